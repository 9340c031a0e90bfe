/*
 * Pairs a function import Parameter with a value held in native memory. initNew allocates the
 * instance from the given arena, then the simple, complex or entity setter fills in a value. An
 * array of these is what RequestSingle.setParameterInstancesPayload takes.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ParameterInstance {

    private long handle;

    ParameterInstance(final long _handle) {
        handle = _handle;
    }

    public static ParameterInstance initNew(ArenaAllocator alloc, Parameter parm) {
        return new ParameterInstance(jniNew(alloc, parm));
    }

    public static native long jniNew(ArenaAllocator alloc, Parameter parm);

    public native Parameter getParameter();

    public native void setParameter(Parameter parm);

    public native void setSimpleValue(Value value);

    public native Value getSimpleValue();

    public native void setComplexValue(ComplexTypeInstance complex);

    public native ComplexTypeInstance getComplexValue();

    public native void setEntityValue(ModifiedEntityTypeInstance entity);

    public native ModifiedEntityTypeInstance getEntityValue();
}
