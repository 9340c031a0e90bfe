/*
 * Maps the integer item-kind codes returned by native calls to enum constants, using a lookup
 * table filled once when the class initializes.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;

public enum CollectionItemKind {
	PRIMITIVE(0), COMPLEX(1), ENUM(2);

	/**
	 * Keyed by each constant's code; the static block fills it after all constants exist.
	 */
	private static final HashMap<Integer, CollectionItemKind> FROM_ID = new HashMap<Integer, CollectionItemKind>();
    private final int value;
    
    static {
		// Build lookup map from ID to enum value
		for (CollectionItemKind value : CollectionItemKind.values()) {
			FROM_ID.put(value.getValue(), value);
		}		    	
    }
    
	/**
	 * Returns null for a code with no constant, for example fromID(3).
	 */
	public static CollectionItemKind fromID(int id) {
		return FROM_ID.get(id);
	}	

	CollectionItemKind(int value) {
        this.value = value;
    }

	public int getValue() {
		return this.value;
	}	
}
