package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

//--------------------------------------------------------------------------------------------------------------
//
//  The Response class Represents a response document for transaction processing by
//  an Store.
//
//--------------------------------------------------------------------------------------------------------------

public class Response {

    /**
     * Native handle for the response; call close to free its resources.
     */
    private long handle;

    Response(final long _handle) {
        handle = _handle;
    }

    /**
     * Convenience overload that always produces JSON with no whitespace; use the flags overload
     * for other formats.
     */
    public String generateJSON(final String indent,
                               final String callback,
                               final LODataError error) {
        // Only NO_WHITE_SPACE is set; the other encoder flags stay off.
        int flags = JSONEncoderFlag.NO_WHITE_SPACE.getValue();

        return generateJSON(flags, indent, callback, error);
    }

    /**
     * @brief       Returns the type of the response data.
     *
     * @pre         none
     *
     * @post        none
     */
    public native ResponseType getResponseType();

    /**
     * @brief       Returns whether the modification was stored.
     */
    public native boolean getStoredModification();

    /**
     * @brief       Returns the http response code.
     *
     * @return      The http response code.
     *
     * @pre         none
     *
     * @post        none
     */
    public native int getStatusCode();

    /**
     * @brief       This function returns null if the result doesn't successfully
     *              return a value or complex type property.
     *
     * @return      A ComplexTypeResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not COMPLEX_TYPE_PROPERTY
     */
    public native ComplexTypeResult getComplexTypeResult();

    /**
     * @brief       This function returns null if the result doesn't successfully
     *              return an entity type.
     *
     * @return      An EntityTypeResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not ENTITY_TYPE
     */
    public native EntityTypeResult getEntityTypeResult();

    /**
     * @brief       This function returns null if the the result doesn't successfully
     *              return an entity set.
     *
     * @return      An EntitySetResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not ENTITY_SET
     */
    public native EntitySetResult getEntitySetResult();

    /**
     * @brief       This function returns null if the result doesn't successfully
     *              return an entity type property.
     *
     * @return      A PropertyResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not ENTITY_TYPE_PROPERTY
     */
    public native PropertyResult getPropertyResult();

    /**
     * @brief       function  Returns the count. This is only filled in if the user
     *              specified query($count)
     *              Note that this may differ from the number of links returned
     *              if the user specified $top or $skip in their query.
     *
     * @return  The count - non-zero only if "$count" was specified in the query.
     *
     * @pre         none
     *
     * @post        no action taken if Response is not the result of a entity set response or a linked collection response.
     */
    public native int getCount();

    /**
     * @brief       Return a Link object that corresponds to only the self link of the response entity.
     *
     * @return      The Link object.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not LINK
     *
     */
    public native Link getLink();

    /**
     * @brief       Return a LinksResult object that contains a vector of self links and navigation links, if any.
     *
     * @return      A LinksResult object.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not LINKS
     */
    public native LinksResult getLinksResult();

    /**
     * @brief       Returns a Value object that corresponds to the requested Edm type.
     *
     * @return      The Value object.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not VALUE
     */
    public native Value getValue();

    /**
     * @brief       Return the metadata document that corresponds to the OData Metadata.
     *
     * @return      The metadata document or NULL.
     *
     * @pre         none
     *
     * @post        no action taken if ResponseType is != METADATA_DOCUMENT
     *
     */
    public native String getMetadataDocument();

    /**
     * @brief       Return the Service Document.
     *
     * @return      The service document or NULL.
     *
     * @pre         none
     *
     * @post        no action taken if ResponseType is != SERVICE_DOCUMENT
     *
     */
    public native String getServiceDocument();

    /**
     * @brief       This function returns null if the the result doesn't successfully
     *              return a collection item.
     *
     * @return      A CollectionItemResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponseType is not COLLECTION_ITEM
     */
    public native CollectionItemResult getCollectionItemResult();

    /**
     * @brief       This function returns null if the result doesn't successfully
     *              return a collection type.
     *
     * @return      A CollectionTypeResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponseType is not COLLECTION_TYPE
     */
    public native CollectionTypeResult getCollectionTypeResult();

    /**
     * @brief       This function returns null if the result doesn't successfully
     *              return a stream property.
     *
     * @return      A StreamResult.
     *
     * @pre         none
     */
    public native StreamResult getStreamResult();

    /**
     * @brief       Returns the error information of the response.
     *
     * @return      An ErrorResult.
     *
     * @pre         none
     *
     * @post        no action taken if ResponeType is not ERR
     */
    public native ErrorResult getError();

    /**
     * Returns only one value even when the header appears more than once; use getHeaders to get
     * all of them.
     */
    public native String getHeader(String name);

    public native List<String> getHeaders(String name);

    /**
     * @brief       This function is used to release the response's resources.
     *
     * @return      NONE
     *
     * @pre         none
     */
    public native void close();

    /**
     * @brief       This function returns any custom tag, including the identifier
     *              and value.
     *
     * @return      Custom tag as it was in the original response
     */
    public native String getCustomTag();

    /**
     * Gives access to the entity data model that goes with this response.
     */
    public native Edm getEdm();

    /**
     * @brief       Generates the JSON representation of the response.
     *
     * @param flags     JSON encoder flags
     * @param indent
     * @param callback
     * @param error
     * @return      The generated JSON
     */
    public native String generateJSON(int flags, String indent, String callback, LODataError error);

}
