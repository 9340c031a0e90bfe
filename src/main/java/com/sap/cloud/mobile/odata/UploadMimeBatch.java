/*
 * Builds one OData $batch request body as a multipart/mixed MIME document held in memory. The
 * constructor opens an outer multipart writer over a byte buffer. Each add call writes one request
 * part to it, and consecutive requests that share a transaction ID are wrapped in a nested
 * multipart part (a changeset) through an inner writer. batchStream_ always points at the writer
 * that add should target, outer or inner. batchRequest must come last: it closes the writers and
 * wraps the buffered bytes in a POST to the service's $batch resource.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.http.MimePart;
import com.sap.cloud.mobile.odata.http.MimeStreamWriter;

class UploadMimeBatch extends UploadBatch
{
    private String batchBoundary = "";
    /**
     * Transaction ID of the changeset open on the inner writer, or null when parts go straight to
     * the outer writer.
     */
    private String inTransaction;
    private MimeStreamWriter outerStream_;
    private MimeStreamWriter innerStream_;
    private MimeStreamWriter batchStream_;
    private ByteBuffer batchBuffer_;
    
    public UploadMimeBatch()
    {
        // The boundary is "B_" plus the upper-cased toString32 form of a random GUID, and
        // batchRequest repeats the same value in the Content-Type header.
        batchBoundary = CharBuffer.join2("B_", StringFunction.toUpperCase(GuidValue.random().toString32()));
        setBatchBuffer(new ByteBuffer());
        setOuterStream(MimeStreamWriter.newMultipart(batchBoundary, ByteStream.toBuffer(getBatchBuffer())));
        setBatchStream(getOuterStream());
    }
    
    @Override
    public void add(long requestID, HttpRequest request, String transactionID)
    {
        //
        // If we are currently inside a transaction and this request requires a different transaction
        // we need to close the inner stream. The inner stream is used for all requests within a transaction.
        //
        if ((inTransaction != null) && NullableString.notEqual(inTransaction, transactionID))
        {
            getInnerStream().close();
            setBatchStream(getOuterStream());
            inTransaction = null;
        }
        //
        // If this request requires a transaction and we're not currently in the right transaction
        // then we need to start a (possibly new) transaction.
        //
        if ((transactionID != null) && NullableString.notEqual(transactionID, inTransaction))
        {

            MimePart part = createMultipartPart(HttpHeaders.empty, true);
            getOuterStream().writePart(part);
            setInnerStream(getOuterStream().nestedStream());
            setBatchStream(getInnerStream());
            inTransaction = transactionID;
        }
        //
        // Now write the actual request to the appropriate MIME stream.
        //
        MimePart part = createRequestPart(request.getRequestHeaders(), true, LongFunction.toString(requestID), request.getUrl(), request.getMethod());
        MimeStreamWriter batchStream = getBatchStream();
        batchStream.writePart(part);
        // Binary data is used over text when both are set, and text is encoded as UTF-8. With
        // neither, the part carries headers only.
        if (request.getRequestData() != null)
        {
        	batchStream.writeBinary(NullableBinary.getValue(request.getRequestData()));
        }
        else if (request.getRequestText() != null)
        {
            byte[] data = UTF8.toBinary(NullableString.getValue(request.getRequestText()));
            batchStream.writeBinary(data);
        }
    }
    
    @Override
    public HttpRequest batchRequest(OnlineODataProvider provider,  RequestOptions options)
    {
        String batchBoundary = this.batchBoundary;
        ByteBuffer batchBuffer = getBatchBuffer();
        
        String batchURL = CharBuffer.join2(provider.currentServiceRoot(), "$batch");
        HttpRequest batchRequest = provider.getHttpRequest("POST", batchURL, options);
        // The OData continue-on-error preference asks the server to go on with the remaining
        // requests after one fails.
        batchRequest.setRequestHeader("Prefer", "odata.continue-on-error");
        batchRequest.setRequestHeader("Content-Type", CharBuffer.join2("multipart/mixed; boundary=", batchBoundary));
        // The inner writer is closed before the outer one, so the changeset's closing boundary
        // comes before the outer document's final boundary.
        if (inTransaction != null)
        {
            getInnerStream().close();
        }
        getOuterStream().close();        
        setBatchStream(getOuterStream());
        // The bytes are taken only after both writers are closed, so the buffer includes the
        // closing boundaries.
        byte[] data = batchBuffer.toBinary();
        batchRequest.setRequestData(data);
        return batchRequest;
    }
    
    private static MimePart createMultipartPart(HttpHeaders headers, boolean multi)
    {
        MimePart part = new MimePart();
        part.setHeaders(headers);
        part.setMultipart(multi);
        return part;
    }
    
    private static MimePart createRequestPart(HttpHeaders headers, boolean request, String requestID, String url, String method)
    {
        MimePart part = new MimePart();
        part.setHeaders(headers);
        part.setRequest(request);
        part.setContentID(requestID);
        part.setRequestURI(url);
        part.setHttpMethod(method);
        return part;
    }
    
    private final ByteBuffer getBatchBuffer()
    {
        return (ByteBuffer) CheckProperty.isDefined(this, "batchBuffer", batchBuffer_);
    }

    private final MimeStreamWriter getBatchStream()
    {
        return (MimeStreamWriter) CheckProperty.isDefined(this, "batchStream", batchStream_);
    }

    /**
     * Read through CheckProperty.isDefined. The constructor sets the buffer, outer and batch
     * streams, but the inner stream is set only once a changeset has been opened.
     */
    private final MimeStreamWriter getInnerStream()
    {
        return (MimeStreamWriter) CheckProperty.isDefined(this, "innerStream", innerStream_);
    }

    private final MimeStreamWriter getOuterStream()
    {
        return (MimeStreamWriter) CheckProperty.isDefined(this, "outerStream", outerStream_);
    }

    private final void setBatchBuffer(ByteBuffer value)
    {
        batchBuffer_ = value;
    }

    private final void setBatchStream(MimeStreamWriter value)
    {
        batchStream_ = value;
    }

    private final void setInnerStream(MimeStreamWriter value)
    {
        innerStream_ = value;
    }

    private final void setOuterStream(MimeStreamWriter value)
    {
        outerStream_ = value;
    }

}
