/*
 * Operations an OData service backend supplies: create, update and delete of entities and links,
 * media and stream upload, download and delete, query and method execution, delete by query, batch
 * processing, a server ping, and metadata handling. All operations take request HttpHeaders and
 * RequestOptions except getMetadata, setMetadata, hasMetadata, unloadMetadata and getServiceName.
 * Metadata is held as a CsdlDocument that can be fetched, loaded, set, read or unloaded.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * The interface implemented by any service provider that supports the OData data service protocol.
 */
public interface DataServiceProvider
{
	void createEntity(EntityValue entity, HttpHeaders headers, RequestOptions options);

	/**
	 * Link operations name the source entity, the navigation property used as association end, and
	 * the target entity.
	 */
	void createLink(EntityValue source, Property associationEnd, EntityValue target, HttpHeaders headers, RequestOptions options);

	void createMedia(EntityValue entity, StreamBase data, HttpHeaders headers, RequestOptions options);

	void deleteByQuery(DataQuery query, HttpHeaders headers, RequestOptions options);

	void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options);

	void deleteLink(EntityValue source, Property associationEnd, EntityValue target, HttpHeaders headers, RequestOptions options);

	void deleteStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options);

	ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options);

	ByteStream downloadStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options);

	DataValue executeMethod(DataMethod method, ParameterList parameters, HttpHeaders headers, RequestOptions options);

	QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options);

	/**
	 * fetchMetadata returns the document, whereas loadMetadata returns nothing.
	 */
	CsdlDocument fetchMetadata(HttpHeaders headers, RequestOptions options);

	CsdlDocument getMetadata();

	String getServiceName();

	boolean hasMetadata();

	void loadMetadata(HttpHeaders headers, RequestOptions options);

	void pingServer(HttpHeaders headers, RequestOptions options);

	void processBatch(RequestBatch batch, HttpHeaders headers, RequestOptions options);

	void setMetadata(CsdlDocument metadata);

	void unloadMetadata();

	void updateEntity(EntityValue entity, HttpHeaders headers, RequestOptions options);

	void updateLink(EntityValue source, Property associationEnd, EntityValue target, HttpHeaders headers, RequestOptions options);

	void uploadMedia(EntityValue entity, StreamBase data, HttpHeaders headers, RequestOptions options);

	/**
	 * Takes both the stream link to write to and the data to send.
	 */
	void uploadStream(EntityValue entity, StreamLink stream, StreamBase data, HttpHeaders headers, RequestOptions options);
}
