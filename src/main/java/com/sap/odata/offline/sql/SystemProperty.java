/*
 * Enumerates the system properties, each with a fixed numeric ID and a text name.
 * getPropertyFromID maps a stored ID back to its constant, and toString returns the name. IDs run
 * from 0 to 22 without gaps, and UNKNOWN uses Integer.MAX_VALUE. Any ID the switch doesn't match,
 * including MAX_VALUE itself, resolves to UNKNOWN.
 */
package com.sap.odata.offline.sql;

/**
 * An enumeration of the known system properties.
 */
public enum SystemProperty {
	HASH_FORMAT(0, "HASH_FORMAT"),
	REFRESH_INDEX(1, "REFRESH_INDEX"),
	STORE_VERSION( 2, "STORE_VERSION"),
	SERVICE_ROOT(3, "SERVICE_ROOT"),
	METADATA_ETAG(4, "METADATA_ETAG"),
	REMOTE_STATE(5, "REMOTE_STATE"),
	MAXIMUM_STORE_VERSION(6, "MAXIMUM_STORE_VERSION"),
	JSON_DATETIMEOFFSET_IN_UTC(7, "JSON_DATETIMEOFFSET_IN_UTC"),
	METADATA_HASH(8, "METADATA_HASH"),
	LOCAL_CHANGE_EXPIRY(9, "LOCAL_CHANGE_EXPIRY"),
	CLIENT_FEATURES_VERSION(10, "CLIENT_FEATURES_VERSION"),
	ODATA_VERSION(11, "ODATA_VERSION"),
	RE_BOOTSTRAP_STORE_VERSION( 12, "RE_BOOTSTRAP_STORE_VERSION"),
	CURRENT_USER(13, "CURRENT_USER"),
	CURRENT_USER_IMPERSONATE_TOKEN(14, "CURRENT_USER_IMPERSONATE_TOKEN"),
	BOOTSTRAP_REMOTE_ID(15, "BOOTSTRAP_REMOTE_ID"),
	DEFINING_REQUEST_GROUPS(16, "DEFINING_REQUEST_GROUPS"),
	ADDITION_ORDER_OF_REQUESTS( 17, "ADDITION_ORDER_OF_REQUESTS"),
	REFRESH_IN_ORDER_OF_ADDITION(18, "REFRESH_IN_ORDER_OF_ADDITION"),
	REMOVED_REQUEST_NAMES_AT_MODATA(19, "REMOVED_REQUEST_NAMES_AT_MODATA"),
	CLIENT_STATISTICS(20, "CLIENT_STATISTICS"),
	CLIENT_CORRELATION_INFO(21, "CLIENT_CORRELATION_INFO"),
	SYNC_TYPE(22, "SYNC_TYPE"),
	/**
	 * MAX_VALUE keeps UNKNOWN's ID clear of the consecutive real IDs.
	 */
	UNKNOWN( Integer.MAX_VALUE, "UNKNOWN");

	/**
	 * Kept apart from ordinal(), so the IDs stay fixed if the constants are reordered.
	 */
	private final int propID;
	private final String name;

	private SystemProperty( int id, String s) {
		this.propID = id;
		this.name = s;
	}

	public int getPropertyID() {
		return this.propID;
	}

	/**
	 * Each stored name equals its constant's name, so toString gives the same text as name() for
	 * every constant here.
	 */
	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * The switch must be extended by hand whenever a constant is added; otherwise the new ID
	 * resolves to UNKNOWN. For example, 22 gives SYNC_TYPE, while 23 or -1 gives UNKNOWN.
	 */
	public static SystemProperty getPropertyFromID(int id) {
		switch (id) {
		case 0:
			return SystemProperty.HASH_FORMAT;
		case 1:
			return SystemProperty.REFRESH_INDEX;
		case 2:
			return SystemProperty.STORE_VERSION;
		case 3:
			return SystemProperty.SERVICE_ROOT;
		case 4:
			return SystemProperty.METADATA_ETAG;
		case 5:
			return SystemProperty.REMOTE_STATE;
		case 6:
			return SystemProperty.MAXIMUM_STORE_VERSION;
		case 7:
			return SystemProperty.JSON_DATETIMEOFFSET_IN_UTC;
		case 8:
			return SystemProperty.METADATA_HASH;
		case 9:
			return SystemProperty.LOCAL_CHANGE_EXPIRY;
		case 10:
			return SystemProperty.CLIENT_FEATURES_VERSION;
		case 11:
			return SystemProperty.ODATA_VERSION;
		case 12:
			return SystemProperty.RE_BOOTSTRAP_STORE_VERSION;
		case 13:
			return SystemProperty.CURRENT_USER;
		case 14:
			return SystemProperty.CURRENT_USER_IMPERSONATE_TOKEN;
		case 15:
			return SystemProperty.BOOTSTRAP_REMOTE_ID;
		case 16:
			return SystemProperty.DEFINING_REQUEST_GROUPS;
		case 17:
			return SystemProperty.ADDITION_ORDER_OF_REQUESTS;
		case 18:
			return SystemProperty.REFRESH_IN_ORDER_OF_ADDITION;
		case 19:
			return SystemProperty.REMOVED_REQUEST_NAMES_AT_MODATA;
		case 20:
			return SystemProperty.CLIENT_STATISTICS;
		case 21:
			return SystemProperty.CLIENT_CORRELATION_INFO;
		case 22:
			return SystemProperty.SYNC_TYPE;
		default:
			return SystemProperty.UNKNOWN;
		}
	}
}
