package com.sap.smp.client.odata.offline.lodata;

/**
 * Read-only metadata for one function import parameter, backed by a native handle.
 */
public class Parameter {
    private long handle;

    Parameter(final long _handle) {
        handle = _handle;
    }

    /**
     * Returns the function import parameter name.
     * @return String name
     */
    public native String getName();

    /**
     * Returns the function import parameter mode.
     * @return ParameterMode mode
     */
    public native ParameterMode getMode();

    /**
     * Returns the function import parameter Edm type.
     * @return Edm type
     */
    public native EdmType getEdmType();

    /**
     * Returns the function import parameter isNullable
     * @return boolean
     */
    public native boolean getIsNullable();

    /**
     * Returns the function import parameter maxLength
     * @return int
     */
    public native int getMaxLength();

    /**
     * Returns the function import parameter precision
     * @return int
     */
    public native int getPrecision();

    /**
     * Returns the function import parameter scale
     * @return int
     */
    public native int getScale();

    /**
     * Returns the function import parameter isComplex
     * @return boolean
     */
    public native boolean getIsComplex();

    /**
     * Returns the ComplexType of the parameter
     * @return ComplexType
     */
    public native ComplexType getComplexType();

    /**
     * Returns the function import parameter isEntity
     * @return boolean
     */
    public native boolean getIsEntity();

    /**
     * Returns the EntityType of the parameter
     * @return EntityType
     */
    public native EntityType getEntityType();

    /**
     * Returns the function import parameter isCollection
     * @return boolean
     */
    public native boolean getIsCollection();

    /**
     * Returns the function import parameter isSimple
     * @return boolean
     */
    public native boolean getIsSimple();

    /**
     * Returns the function import parameter index in the vector of parameters
     * @return int zero based
     */
    public native int getParameterIndex();
}
