package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * EnumType class.
 */
public class EnumType {
	private long handle;
	private String qualifiedName;
	private Map<String, EnumValue> enumValuesByName;

	// Package private constructor
	EnumType(long handle) {
		this.handle = handle;
		// Calls native getNamespace and getName during construction, so the handle must already be
		// valid here. A null Locale applies no localization, for example "Ns.Color".
		this.qualifiedName = String.format((Locale) null, "%s.%s", this.getNamespace().getName(), this.getName());
		// The enumValuesByName hash table is built upon enumValues
		this.enumValuesByName = new HashMap<String, EnumValue>();
		// This builds the name lookup once, so later native changes are not seen; if two values
		// share a name, the last one wins.
		for (EnumValue value : this.getEnumValues()) {
			this.enumValuesByName.put(value.getName(), value);
		}
	}

	/**
	 * Return the qualified name (fully-qualified name) of this enum type.
	 */
	public String getQualifiedName() {
		return this.qualifiedName;
	}

	/**
	 * Return an enum value of this enum type based on its name.
	 */
	public EnumValue getEnumValueByName(String name) {
		return this.enumValuesByName.get(name);
	}

	public native String getName();

	public native Namespace getNamespace();

	private native List<EnumValue> getEnumValues();
}
