/*
 * Wraps the character stream of an HTTP response. Reads go to an inner CharStream, after any
 * characters pushed back by undoRead. close() closes the inner stream, releases the HttpRequest
 * through the OnlineODataProvider and adds time and byte counts to the DataMetric objects that
 * were set. optimized() can instead hand the inner CharStreamFromBytes straight to the caller,
 * registering this wrapper's check and close as that stream's actions so cleanup still runs when
 * it is closed.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.http.HttpRequest;

class GetCharStream extends CharStream
{
    public GetCharStream() { _undoStack = new CharBuffer(2); }

    @Override
    public void check() { }

    public @Override void close()
    {
        // Keeps the body to a single run, whether close is called directly or through the close
        // action registered by optimized().
        if (_closing)
            return;
        _closing = true;
        try
        {
            check();
            // After optimized(), the inner stream is CharStream.empty and the real stream is
            // closed by its holder, so it is skipped here.
            if (!_optimized)
                getInnerStream().close();
        }
        finally
        {
            // In a finally block so the request is released and metrics recorded even if check()
            // or the inner close throws.
            HttpRequest request = getHttpRequest();
            getDataService().closeHttpRequest(request);
            // -1 marks metrics as already recorded; setting it below prevents a second close from
            // counting them again.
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

    public final CharStream getInnerStream() { return innerStream_; }

    public @Override boolean getCanUndo()
    {
        return true;
    }

    public final long getStartTime() { return startTime_; }

    public final DataMetric getTimeTaken() { return timeTaken_; }

    public CharStream optimized()
    {
        CharStream result = getInnerStream();
        // Only a CharStreamFromBytes is handed out; for any other inner stream this wrapper is
        // returned and nothing changes.
        if (result instanceof CharStreamFromBytes)
        {
            CharStreamFromBytes optimized = (CharStreamFromBytes)result;
            // Setting _optimized and swapping in CharStream.empty detaches the real stream; the
            // registered actions route check and close back here, so closing the returned stream
            // still releases the request and records metrics.
            _optimized = true;
            setInnerStream(CharStream.empty);
            optimized.addCheckAction(() -> check());
            optimized.addCloseAction(() -> close());
            return optimized;
        }
        return this;
    }

    public @Override int readChar()
    {
        // Pushed-back characters come out last-in first-out: after undoRead('a') then
        // undoRead('b'), reads return 'b', then 'a', then inner-stream characters.
        if (_undoCount > 0)
        {
            _undoCount -= 1;
            char result = _undoStack.get(_undoCount); char temporary = result;
            _undoStack.setLength(_undoCount);
            return temporary;
        }
        else
        {
            return getInnerStream().readChar();
        }
    }

    public @Override String readString() { return readString(Integer.MAX_VALUE); }

    public @Override String readString(int maxLength) { return getInnerStream().readString(maxLength); }

    public final void setBytesRead(DataMetric value) { bytesRead_ = value; }

    public final void setDataService(OnlineODataProvider value) { dataService_ = value; }

    public final void setGzipBytes(DataMetric value) { gzipBytes_ = value; }

    public final void setHttpRequest(HttpRequest value) { httpRequest_ = value; }

    public final void setInnerStream(CharStream value) { innerStream_ = value; }

    public final void setStartTime(long value) { startTime_ = value; }

    public final void setTimeTaken(DataMetric value) { timeTaken_ = value; }

    public @Override void undoRead(char value)
    {
        _undoCount += 1;
        _undoStack.add(value);
    }

    private DataMetric bytesRead_;
    private OnlineODataProvider dataService_;
    private DataMetric gzipBytes_;
    private HttpRequest httpRequest_;
    private CharStream innerStream_ = CharStream.empty;
    private long startTime_ = 0L;
    private DataMetric timeTaken_;
    private boolean _closing = false;
    private boolean _optimized = false;
    private int _undoCount = 0;
    private CharBuffer _undoStack;
}
