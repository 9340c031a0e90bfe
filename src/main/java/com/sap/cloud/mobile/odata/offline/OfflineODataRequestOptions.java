package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;

/**
 * Class representing a set of custom request parameters related to Offline OData.
 *
 * Instances of RequestOptions can be passed to offline data requests as options during
 * request execution.
 */
public final class OfflineODataRequestOptions extends RequestOptions {

    /**
     * Controls the template used to create custom header values for a given Offline OData request.
     *
     * Entries of the form {var} can be used to match properties of the entity set being uploaded.
     * These will be substituted into the custom header value for the OData request.
     * For example, with the following httpHeaderFormatTemplate:
     *
     * {"RequestID": { "X-RequestID": "{RequestID}" }, "CustomTag": { "X-Request-Custom-Tag": "tag-{CustomTag}" }}
     *
     * the following header values would be set based on the properties of the current OData entity
     * being uploaded.
     *
     * Mapping EntitySet property "RequestID" to custom header "X-RequestID"
     * Mapping EntitySet property "CustomTag" to custom header "X-Request-Custom-Tag"
     */
    private String customHeaderFormatTemplate;

    /**
     * Controls if the request is marked as unmodifiable or not.
     *
     * Unmodifiable request means that it can not be modified (by merge operation from delta queue) later
     * after it is added to queue.
     */
    private boolean unmodifiableRequest;

    /**
     * Controls if the 'created' entity will be removed from entitySet and request queue after
     * uploading from delta queue is done.
     */
    private boolean removeCreatedEntityAfterUpload;

    /**
     * Sets a TransactionID over the request options.
     *
     * A TransactionID can be created from a StringLiteral, an EntityValue, or the default value.
     */
    public static final class TransactionID {
        /**
         * Set by every constructor, so it is never null, and the value decides which of the fields
         * below is meaningful.
         */
        private TransactionIDType transactionIDType;

        /**
         * Default TransactionID that uses a generated ID.
         */
        public static final TransactionID UseGeneratedIDForTransactionID = new TransactionID();

        /**
         * Only set for the StringLiteral type; null otherwise.
         */
        private String stringLiteral;
        /**
         * Only set for the EntityValue type; null otherwise.
         */
        private EntityValue entityValue;

        /**
         * Private so the generated-ID default can exist only as the shared constant.
         */
        private TransactionID() {
            transactionIDType = TransactionIDType.UseGeneratedIDForTransactionID;
        }

        /**
         * Creates a TransactionID value with a string literal as transactionID when the instance is created.
         */
        public TransactionID(String stringLiteral) {
            // A null, empty or all-whitespace string fails the assertion, so a literal ID always
            // has visible text.
            Assert.isTrue(stringLiteral != null && !stringLiteral.trim().isEmpty(),
                    ErrorCode.INVALID_STRING_TRANSACTION_ID.getMessage());
            this.stringLiteral = stringLiteral;
            transactionIDType = TransactionIDType.StringLiteral;
        }

        /**
         * Creates a TransactionID value with an entity value when the instance is created.
         */
        public TransactionID(EntityValue entityValue) {
            // Unlike the string form, the entity is not checked for null.
            this.entityValue = entityValue;
            transactionIDType = TransactionIDType.EntityValue;
        }

        public TransactionIDType getTransactionIDType() {
            return transactionIDType;
        }

        public  String getStringLiteral() {
            return stringLiteral;
        }

        public EntityValue getEntityValue() {
            return entityValue;
        }
    }

    /**
     * Set the Category of upload operation.
     *
     * Category can be created from a StringLiteral, an EntityValue, or the default value.
     */
    public static final class UploadCategory {
        /**
         * Set by every constructor, so it is never null; it decides which field below holds the
         * category.
         */
        private UploadCategoryType uploadCategoryType;

        /**
         * Default UploadCategory that uses a generated ID.
         */
        public static final UploadCategory useGeneratedIDForUploadCategory = new UploadCategory();

        /**
         * Only set for the StringLiteral type; null otherwise.
         */
        private String stringLiteral;
        /**
         * Only set for the EntityValue type; null otherwise.
         */
        private EntityValue entityValue;

        /**
         * Private so the generated-ID default can exist only as the shared constant.
         */
        private UploadCategory() {
            uploadCategoryType = UploadCategoryType.UseGeneratedIDForUploadCategory;
        }

        /**
         * Creates an UploadCategory value with a string literal as upload category when the instance is created.
         */
        public UploadCategory(String stringLiteral) {
            // Rejects null, empty or whitespace-only strings, just as TransactionID does.
            Assert.isTrue(stringLiteral != null && !stringLiteral.trim().isEmpty(),
                    ErrorCode.INVALID_STRING_UPLOAD_CATEGORY.getMessage());
            this.stringLiteral = stringLiteral;
            uploadCategoryType = UploadCategoryType.StringLiteral;
        }

        /**
         * Creates a UploadCategory value with an entity value when the instance is created.
         */
        public UploadCategory(EntityValue entityValue) {
            // The entity is stored without a null check.
            this.entityValue = entityValue;
            uploadCategoryType = UploadCategoryType.EntityValue;
        }

        public UploadCategoryType getUploadCategoryType() {
            return uploadCategoryType;
        }

        public  String getStringLiteral() {
            return stringLiteral;
        }

        public EntityValue getEntityValue() {
            return entityValue;
        }
    }

    /**
     * Null until set; it is not defaulted to UseGeneratedIDForTransactionID.
     */
    private TransactionID transactionID;

    /**
     * Null until set; it is not defaulted to useGeneratedIDForUploadCategory.
     */
    private UploadCategory uploadCategory;

    /********************************************
          API Methods
     *******************************************/
    public String getCustomHeaderFormatTemplate() {
        // Null unless set; the template is stored as given and not validated here.
        return customHeaderFormatTemplate;
    }

    public void setCustomHeaderFormatTemplate(String customHeaderFormatTemplate) {
        this.customHeaderFormatTemplate = customHeaderFormatTemplate;
    }

    /**
     * Returns a flag that indicates whether a request is "unmodifiable". Defaults to false.
     * @return boolean; true means the request is unmodifiable.
     */
    public boolean isUnmodifiableRequest() {
        return unmodifiableRequest;
    }

    /**
     * Sets a flag that indicates whether a request is "unmodifiable". Defaults to false.
     * @param unmodifiableRequest  boolean; true means the request is unmodifiable.
     */
    public void setUnmodifiableRequest(boolean unmodifiableRequest) {
        this.unmodifiableRequest = unmodifiableRequest;
    }

    /**
     * Returns a flag that indicates whether the entity created needs to be removed from
     * request queue after upload is successful.
     * @return boolean; true means the created entity is removed after upload. Defaults to false.
     */
    public boolean isRemoveCreatedEntityAfterUpload() {
        return removeCreatedEntityAfterUpload;
    }

    /**
     * Sets a flag that indicates whether the entity created needs to be removed from
     * request queue after upload is successful.
     * @param removeCreatedEntityAfterUpload boolean; true means the created entity is removed after upload.
     *            Defaults to false.
     */
    public void setRemoveCreatedEntityAfterUpload(boolean removeCreatedEntityAfterUpload) {
        this.removeCreatedEntityAfterUpload = removeCreatedEntityAfterUpload;
    }

    /**
     * Returns a TransactionID instance.
     *
     * @return The TransactionID object assigned to these options.
     */
    public TransactionID getTransactionID() {
        return transactionID;
    }

    /**
     * Sets a TransactionID instance.
     *
     * This function is used to set a transactionID identifier to Request Options. It acts to mark any
     * delta requests as belonging to an atomic update stream. The `TransactionID` is an opaque value
     * used for correlating multiple transactions into a single atomic transaction.
     *
     * @param transactionID The transactionID.
     */
    public void setTransactionID(TransactionID transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Gets a `UploadCategory` instance.
     * @return The `UploadCategory` instance assigned to these options.
     */
    public UploadCategory getUploadCategory() {
        return uploadCategory;
    }

    /**
     * Sets a `UploadCategory` instance.
     *
     * @param uploadCategory The `UploadCategory` instance which will act as upload category for this request.
     */
    public void setUploadCategory(UploadCategory uploadCategory) {
        this.uploadCategory = uploadCategory;
    }

    /**
     * The `TransactionIDType` enumeration identifies the `TransactionID` type.
     */
    public enum TransactionIDType {
        StringLiteral,
        EntityValue,
        UseGeneratedIDForTransactionID,
    }

    /**
     * The `UploadCategoryType` enumeration identifies the `UploadCategory` type.
     */
    public enum UploadCategoryType {
        StringLiteral,
        EntityValue,
        UseGeneratedIDForUploadCategory,
    }
}
