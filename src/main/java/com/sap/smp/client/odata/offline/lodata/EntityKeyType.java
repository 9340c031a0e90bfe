package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;

/**
 * The enum @{code EntityKeyType} identifies the type of the Entity Key.
 */
public enum EntityKeyType {
	/**
	 * The numeric IDs must match those returned by the native jniGetType.
	 */
	SIMPLE_KEY(0),
	COMPLEX_KEY(1),
	NAVIGATION_KEY(2);

	private static final HashMap<Integer, EntityKeyType> FROM_ID = new HashMap<Integer, EntityKeyType>();
	private final int value;

	static {
		// Build lookup map from ID to enum value
		for (EntityKeyType value : EntityKeyType.values()) {
			FROM_ID.put(value.getValue(), value);
		}
	}

	/**
	 * Returns null for an unknown ID.
	 */
	public static EntityKeyType fromID(int id) {
		return FROM_ID.get(id);
	}

	EntityKeyType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
