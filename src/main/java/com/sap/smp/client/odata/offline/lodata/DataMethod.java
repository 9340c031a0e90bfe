package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/**
 * The handle is protected so that subclasses such as Action can pass it to native calls.
 */
public class DataMethod {
	protected long handle;

	DataMethod(long handle) {
		this.handle = handle;
	}

	/**
	 * Returns the ID of this DataMethod.
	 *
	 * @return  The ID of this Data Method.
	 */
	public native int getID();

	/**
	 * Returns the name of this data method.
	 *
	 * @return  The name of this DataMethod.
	 */
	public native String getName();

	/**
	 * Returns the return type of this data method.
	 *
	 * @return  The return type of this data method.
	 */
	public native String getReturnTypeName();

    /**
     * Returns the number of parameters this data method has.
     * @return  The number of parameters this data method has.
     */
	public native int getNumberOfParameters();

    /**
     * Returns the parameter of this data method with the given name.
     * @return  The parameter of this data method.
     */
	public native Parameter getParameter(String name);

	/**
	 * Returns the parameters of this data method as a List.
	 * <p/>
	 * For methods without parameters an empty List is returned.
	 * <p/>
	 * The resulting List may be immutable.
	 *
	 * @return  The parameters of this DataMethod.
	 */
	public native List<Parameter> getParameters();

	/**
	 * Adds a parameter instance to the native method; clear removes what was added.
	 */
	public native void addParameter(Parameter parameterInstance);

    public native void clear();
}
