package com.sap.smp.client.odata.offline.lodata;

/**
 * One request, either owned by this object or borrowed from a batch.
 */
public class RequestSingle {

    private long handle;

    /**
     * True only when this object allocated the native request; borrowed requests are freed by
     * their batch.
     */
    private boolean shouldDelete;

    RequestSingle(final long _handle) {
        handle = _handle;
        // A request from a batch, so fini must not free it.
        shouldDelete = false;
    }

    public RequestSingle() {
        handle = jniNew();
        // Created standalone, so fini frees it.
        shouldDelete = true;
    }

    /**
     * Java-side copy of the method, because the native side receives only its int value.
     */
    private Method method;

    /**
     * Initializes an HTTP request value object.
     *
     * @param path The relative path for the request, commencing with a forward slash '/'.
     * @param method The Method of the request.
     * @note This method DOES NOT ensure validity of the inputs.
     *         If the user provides an inappropriate path and method,
     *         or inappropriate payload and headers, then they will be
     *         silently ignored.
     * @sideeffect clears any previous request type setting. Payloads should be re-set.
     * @pre requires base request object instance
     * @post updates internal state based on path as URI resource type
     */
    public void init(String path, Method method) {
        // Clears any earlier request type, so set the payload after init, not before.
        jniInit(path, method.getValue());
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Does nothing for borrowed requests, which avoids freeing memory the batch still owns.
     */
    public void fini() {
        if (shouldDelete && handle != 0) {
            jniFini();
            // Zeroing the handle makes a second fini a no-op.
            handle = 0;
        }
    }

    private native void jniInit(String uri, int method);
    private native void jniFini();
    private native long jniNew();

    public native void setHeader(String key, String value, LODataError error);

    /**
     * @brief       Prepare the ParameterInstances so they can be passed to a parameterized
     *              execute.  The XML is prepared based on the type of the parameter. Complex
     *              and entity type parameters use their property representations as
     *              <parameter> elements while simple type parameters use their text
     *              representation. This process is based on the XML rules for dispatch
     *              functions.
     *
     * @param       params ParameterInstances to make as described above
     *
     * @post        If method type is POST;  parameter is set into its XML format based on its datatype.
     *              If method type is GET;   parameter is appended to the resource path as a query string argument.
     */
    public native void setParameterInstancesPayload(ParameterInstance[] params);

    public native void setEntityPayload(ModifiedEntityTypeInstance value);

    public native void setCustomTag(String customTag);

    public native void setLinkPayload(String link);

    /**
     * Marks the request as local to the client, so it is not meant to be sent to the server.
     */
    public native void setClientOnly(final boolean value);

    /**
     * @brief       Get the available memory allocator.
     *
     * @return      A memory allocator.
     *
     * @pre         none
     *
     * @post        none
     */
    public native ArenaAllocator getAllocator();
}
