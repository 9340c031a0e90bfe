/*
 * Maps an entity's property names to their storage: plain properties to columns of the entity's
 * table, complex-typed properties to their own mappers and stream properties to stream mappers.
 * Adding a name again replaces its entry, and looking up an unknown name returns null.
 */
package com.sap.odata.offline.metadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Metadata mapping container for an entity.
 */
public class TypeMapper {
	private Table table;
	private Map<String, Column> propMapper;
	private Map<String, ComplexTypeMapper> cTypePropMapper;
	private Map<String, StreamPropertyMapper> streamPropMapper;

	public TypeMapper(Table table) {
		this.table = table;
		propMapper = new HashMap<String, Column>();
		cTypePropMapper = new HashMap<String, ComplexTypeMapper>();
		streamPropMapper = new HashMap<String, StreamPropertyMapper>();
	}

	public Table getTable() {
		return table;
	}

	public void addPropertyMapping(String propertyName, Column column) {
		propMapper.put(propertyName, column);
	}

	public Column getPropertyMapping(String propertyName) {
		return propMapper.get(propertyName);
	}

	public void addComplexTypePropertyMapping(String propertyName, ComplexTypeMapper mapper) {
		cTypePropMapper.put(propertyName, mapper);
	}

	public ComplexTypeMapper getComplexTypePropertyMapper(String propertyName) {
		return cTypePropMapper.get(propertyName);
	}

	public void addStreamPropertyMapping(String propertyName, StreamPropertyMapper mapper) {
		streamPropMapper.put(propertyName, mapper);
	}

	public StreamPropertyMapper getStreamPropertyMapper(String propertyName) {
		return streamPropMapper.get(propertyName);
	}
}
