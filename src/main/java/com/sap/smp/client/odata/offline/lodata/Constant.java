package com.sap.smp.client.odata.offline.lodata;

public class Constant {

	/**
	 * Prefix of generated IDs. Referencing a generated ID needs an extra leading character,
	 * hence the separate REFERENCE_GENERATED_ID_PREFIX definition.
	 */

	public static final String GENERATED_ID_PREFIX = "OfflineOData.NewID";

	/**
	 * Same as GENERATED_ID_PREFIX with a leading "$", so both must change together.
	 */
	public static final String REFERENCE_GENERATED_ID_PREFIX = "$OfflineOData.NewID";

}
