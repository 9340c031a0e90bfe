/*
 * Wraps the byte stream of an HTTP response so that finishing the read also cleans up. Reads go to
 * an inner ByteStream, with bytes pushed back by undoRead returned first. close() closes the inner
 * stream, hands the HttpRequest back to the OnlineODataProvider and adds elapsed time and byte
 * counts to whichever DataMetric objects were set. The service, request, inner stream and start
 * time come in through setters.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.http.HttpRequest;

class GetByteStream extends ByteStream
{
    public GetByteStream() { _undoStack = new ByteBuffer(2); }

    /**
     * No-op here; close() calls it before closing the inner stream.
     */
    @Override
    public void check() { }

    public @Override void close()
    {
        // The _closing flag lets the body of close run at most once, however often close is
        // called.
        if (_closing)
            return;
        _closing = true;
        try
        {
            check();
            if (!_optimized)
                getInnerStream().close();
        }
        finally
        {
            // In the finally block, so the request is released and metrics are recorded even when
            // check() or closing the inner stream throws.
            HttpRequest request = getHttpRequest();
            getDataService().closeHttpRequest(request);
            // A start time of -1 means metrics were already recorded; resetting it to -1 below
            // keeps them from being added twice.
            if (getStartTime() != -1L)
            {
                long timeTaken = SystemClock.microTime() - getStartTime();
                DataMetric timeMetric = getTimeTaken();
                if (timeMetric != null)
                    timeMetric.add(timeTaken);
                DataMetric bytesReadMetric = getBytesRead();
                if (bytesReadMetric != null)
                    bytesReadMetric.add(request.getResponseDataCount());
                DataMetric gzipBytesMetric = getGzipBytes();
                // The gzip metric is fed only when the response reported a nonzero gzip count.
                if ((gzipBytesMetric != null) && (request.getResponseGzipCount() != 0L))
                    gzipBytesMetric.add(request.getResponseGzipCount());
                setStartTime(-1L);
            }
        }
    }

    public final DataMetric getBytesRead() { return bytesRead_; }

    public final OnlineODataProvider getDataService() { return (OnlineODataProvider) CheckProperty.isDefined(this, "dataService", dataService_); }

    public final DataMetric getGzipBytes() { return gzipBytes_; }

    public final HttpRequest getHttpRequest() { return (HttpRequest) CheckProperty.isDefined(this, "httpRequest", httpRequest_); }

    public final ByteStream getInnerStream() { return innerStream_; }

    public @Override boolean getCanUndo()
    {
        return true;
    }

    public final long getStartTime() { return startTime_; }

    public final DataMetric getTimeTaken() { return timeTaken_; }

    public @Override byte[] readBinary() { return readBinary(Integer.MAX_VALUE); }

    public @Override byte[] readBinary(int maxLength) { return getInnerStream().readBinary(maxLength); }

    public @Override int readByte()
    {
        // Pushed-back bytes come out last-in first-out: after undoRead(1) then undoRead(2), reads
        // return 2, then 1, then inner-stream bytes. Masking with 0xFF maps a signed byte to
        // 0..255, so byte -1 is returned as 255.
        if (_undoCount > 0)
        {
            _undoCount -= 1;
            byte result = _undoStack.get(_undoCount); byte temporary = result;
            _undoStack.setLength(_undoCount);
            return temporary & 0xFF;
        }
        else
        {
            return getInnerStream().readByte();
        }
    }

    public final void setBytesRead(DataMetric value) { bytesRead_ = value; }

    public final void setDataService(OnlineODataProvider value) { dataService_ = value; }

    public final void setGzipBytes(DataMetric value) { gzipBytes_ = value; }

    public final void setHttpRequest(HttpRequest value) { httpRequest_ = value; }

    public final void setInnerStream(ByteStream value) { innerStream_ = value; }

    public final void setStartTime(long value) { startTime_ = value; }

    public final void setTimeTaken(DataMetric value) { timeTaken_ = value; }

    public @Override void undoRead(byte value)
    {
        _undoCount += 1;
        _undoStack.add(value);
    }

    private DataMetric bytesRead_;
    private OnlineODataProvider dataService_;
    private DataMetric gzipBytes_;
    private HttpRequest httpRequest_;
    private ByteStream innerStream_ = ByteStream.empty;
    private long startTime_ = 0L;
    private DataMetric timeTaken_;
    private boolean _closing = false;
    private boolean _optimized = false;
    private int _undoCount = 0;
    private ByteBuffer _undoStack;
}
