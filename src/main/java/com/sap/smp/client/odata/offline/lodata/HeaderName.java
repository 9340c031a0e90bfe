package com.sap.smp.client.odata.offline.lodata;

/**
 * Http headers.
 */
public class HeaderName {
	/**
	 * Used to parse an entity for ETag.
	 */
	public static final String ETAG = "ETag";

	/**
	 * Used for updates or deletes
	 */
	public static final String IF_MATCH = "If-Match";

	/**
	 * Used to parse an entity for Location.
	 */
	public static final String LOCATION = "Location";

	/**
	 * Standard HTTP request header that lets the client state preferences.
	 */
	public static final String PREFER = "Prefer";

	/**
	 * Header name carried as a plain string constant.
	 */
	public static final String SAP_PASSPORT = "SAP-PASSPORT";

	/**
	 * Contains the length of the message in bytes.
	 */
	public static final String CONTENT_LENGTH = "Content-Length";

	/**
	 * Standard HTTP header that gives the media type of the body.
	 */
	public static final String CONTENT_TYPE  = "Content-Type";

	/**
	 * Header name to identify individual items of an offline OData changeset. The content of the
	 * header is the transaction ID.
	 */
	public static final String TRANSACTION_ID = "OfflineOData.TransactionID";
    
    
    /**
     * Header name to mark requests to be removed after upload.
     */
    
    public static final String REMOVE_AFTER_UPLOAD = "OfflineOData.RemoveAfterUpload";
    
    /**
    * Identifies the header format of a request
    */
    public static final String HEADER_FORMAT = "OfflineOData.HeaderFormat";
    

	/**
	 * Header name to identify the upload category of a request.
	 */
	public static final String UPLOAD_CATEGORY = "OfflineOData.UploadCategory";


	/**
	 * Header name to identify requests which should not be merged with other requests.
	 */
	public static final String NON_MERGEABLE = "OfflineOData.NonMergeable";

	/**
	 * Used for notes on a request in the send store
	 */
	public static final String SEND_STORE_NOTE = "OfflineOData.StoreNote";

	/**
	 * Header name for sending a patch even when it carries no changes.
	 */
	public static final String SEND_EMPTY_PATCH = "OfflineOData.SendEmptyPatch";

    /**
     * Names a part inside a batch so later parts can refer to it.
     */
    public static final String CONTENT_ID = "Content-ID";
}
