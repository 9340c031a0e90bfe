/*
 * Enumerates Edm types with integer codes that match the codes used by native calls. Codes are
 * turned back into constants through a map built when the class initializes.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;

/**
 * Types that are supported in Edm.
 */
public enum EdmType {
	BINARY (1),
	BOOLEAN (2),
	BYTE (3),
	DATETIME (4),
	DATETIME_OFFSET (5),
	DECIMAL (6),
	DOUBLE (7),
	GUID (8),
	INT16 (9),
	INT32 (10),
	INT64 (11),
	SINGLE (12),
	SBYTE (13),
	STRING (14),
	TIME (15),
	TIME_OF_DAY (16),
	DURATION (17),
	DATE (18),
	STREAM (19),
	
	/**
	 * Code 20 has no constant, so fromID(20) returns null.
	 */
	GEOGRAPHY (21),
	GEOGRAPHY_POINT (22),
	GEOGRAPHY_LINE_STRING (23),
	GEOGRAPHY_POLYGON (24),
	GEOGRAPHY_MULTI_POINT (25),
	GEOGRAPHY_MULTI_LINE_STRING (26),
	GEOGRAPHY_MULTI_POLYGON (27),
	GEOGRAPHY_COLLECTION (28),

	GEOMETRY (29),
	GEOMETRY_POINT (30),
	GEOMETRY_LINE_STRING (31),
	GEOMETRY_POLYGON (32),
	GEOMETRY_MULTI_POINT (33),
	GEOMETRY_MULTI_LINE_STRING (34),
	GEOMETRY_MULTI_POLYGON (35),
	GEOMETRY_COLLECTION (36),

	/**
	 * Codes from 2000 upward sit outside both the standard block and the geospatial range.
	 */
	BOOLEAN_BYTE (2000), 
	EDM_NULL (2001),
	SBYTE_POSITIVE (2002),
	SBYTE_NEGATIVE (2003);


	/**
	 * Filled from values() in the static block; every code is distinct, so no entry is
	 * overwritten.
	 */
	private static final HashMap<Integer, EdmType> FROM_ID = new HashMap<Integer, EdmType>();
	private final int value;



	static {
		// Build lookup map from ID to enum value
		for (EdmType value : EdmType.values()) {
			FROM_ID.put(value.getValue(), value);
		}		    	
	}

    /**
     * Returns null for any unmapped code.
     */
    public static EdmType fromID(int id) {
        return FROM_ID.get(id);
    }


	EdmType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Relies on the geography and geometry codes running without gaps from 21 to 36.
	 * GEOMETRY_POINT (30) passes, while STREAM (19) and BOOLEAN_BYTE (2000) fail. A null argument
	 * throws NullPointerException.
	 */
	public static boolean isGeospatial(EdmType type) {
		int value = type.value;
		return value >= GEOGRAPHY.value && value <= GEOMETRY_COLLECTION.value;
	}

}
