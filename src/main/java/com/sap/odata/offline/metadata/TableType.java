/*
 * Tells entity-set tables from association-set tables; each kind has a fixed numeric ID.
 */
package com.sap.odata.offline.metadata;

/**
 * Table type.
 */
public enum TableType {
	ENTITY_SET_TABLE(0),
	ASSOCIATION_SET_TABLE(1);
	
	private final int id;
	
	private TableType(int val){
		this.id = val;
	}
	
	public int getID(){
		return this.id;
	}

}
