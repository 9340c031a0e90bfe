// Stand-in for the SDK's core class AsyncResult (missing from the tree): the outcome of an
// asynchronous call, a result or an exception, handed to its Handler.
package com.sap.cloud.mobile.odata.core;

public class AsyncResult<T> {

    public interface Handler<T> {
        void call(AsyncResult<T> result);
    }

    private AsyncResult(T result, RuntimeException error) {
        _result = result;
        _error = error;
    }

    public static <T> AsyncResult<T> success(T result) {
        return new AsyncResult<T>(result, null);
    }

    public static <T> AsyncResult<T> failure(RuntimeException error) {
        return new AsyncResult<T>(null, error);
    }

    private final T _result;

    private final RuntimeException _error;
}
