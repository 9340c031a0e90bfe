/*
 * Describes one SQL table: its names, its columns in insertion order, its key columns in key
 * order, its foreign keys by name, its indexes and a version mask. Adding columns, key columns and
 * foreign keys also assigns their positions.
 */
package com.sap.odata.offline.metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * SQL table info.
 */
public class Table  {
	/**
	 * A version of 0 means no mask, so the table counts for every version.
	 */
	private static final long ALL_VERSIONS = 0L;
	private static final int UNSET_ID = -1;

	private volatile Column[] columnsByID;
	private long id = UNSET_ID;
	private String name;
	private String displayName;
	private Map<String, Column> columns;
	private ArrayList<Column> keyCols;
	private Map<String, ForeignKey> fkeys;
	private List<Index> indexes;
	private long version;
	
	public Table(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
		columns = new LinkedHashMap<String, Column>();
		keyCols = new ArrayList<Column>();
		fkeys = new LinkedHashMap<String, ForeignKey>();
		indexes = new LinkedList<Index>();
		version = ALL_VERSIONS;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Iterator<ForeignKey> getForeignKeys() {
		return fkeys.values().iterator();
	}

	public Iterator<Column> getColumns() {
		return columns.values().iterator();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public void addIndex(Index index) {
		indexes.add(index);
	}

	public int getNumberOfIndexes() {
		return indexes.size();
	}

	public Iterator<Index> getIndexes() {
		return indexes.iterator();
	}

	public long getID() { return id; }

	public void setID(long id) {
		// The ID can be set only once; later calls do nothing.
		if(this.id != UNSET_ID)
			return;
		this.id = id;
	}

	public void addForeignKey(ForeignKey fkey){
		fkeys.put(fkey.getName(), fkey);
		// The ID is the map size after the put, so numbering starts at 1.
		fkey.setID(fkeys.size());
	}
	
	public Column getColumn(int id){
		// Built once, from the columns present at the first call, and indexed by each column's
		// getID(); that ID must lie between 0 and the column count minus one.
		if(columnsByID == null){
			synchronized(this){
				if(columnsByID == null){
					columnsByID = new Column[columns.size()];
					Iterator<Column> iterator = columns.values().iterator();
					while(iterator.hasNext()){
						Column col = iterator.next();
						columnsByID[col.getID()] = col;
					}
				}
			}
		}
		
		return columnsByID[id];
	}
	
	public Column getColumn(String colName){
		return columns.get(colName);
	}

	public Iterator<Column> getPrimaryKeyColumns() {
		return keyCols.iterator();
	}

	public void addColumn(Column col) {
		columns.put(col.getName(), col);
		// The index is the count after insertion, so the first column gets 1.
		col.setColumnIndex(columns.size());
	}
	
	public void addKeyColumn(String colName) {
		// The column must already be added; its key index is its 0-based place among the key
		// columns.
		Column col = columns.get(colName);
		col.setKeyIndex(keyCols.size());
		keyCols.add(col);
	}
	
	@Override
	public String toString()
	{

		StringBuilder sb = new StringBuilder();
		sb.append(name + ":\n");
		sb.append("{\n");

		for (Iterator<Column> i = columns.values().iterator(); i.hasNext();)
			sb.append("\t" + ((Column) i.next()).toString() + "\n");

		sb.append("}\n");

		return sb.toString();
	}

	public void setSupportedVersion(long version){
		this.version = version;
	}

	public boolean isSupportedVersion(long mask){
		// Version 6 (binary 110) with mask 2 gives true; with mask 8 it gives false.
		return version == ALL_VERSIONS ||  ALL_VERSIONS != (mask&version);
	}

}
