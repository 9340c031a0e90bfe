package com.sap.smp.client.odata.offline.lodata;

/**
 * A bound Action reports its binding Parameter; the handle is passed to DataMethod, which owns it.
 */
public class Action extends DataMethod {

	public Action(long handle) {
		super(handle);
	}

	/**
	 * Returns the type of Action.
	 *
	 * @return  The type of Action.
	 */
	public native int getType();

	/**
	 * Test to determine whether this Action is a bound Action.
	 *
	 * @return  {@code true} if this action is bound.
	 */
	public native boolean getIsBound();

	/**
	 * Returns the binding Parameter of this Action if the Action is a bound Action.
	 *
	 * @return  The binding Parameter of this Action.
	 */
	public native Parameter getBindingParameter();

	/**
	 * Returns the HTTP Method of this Action.
	 *
	 * @return  The HTTP Method of this Action.
	 */
	public native Method getHttpMethod();

}
