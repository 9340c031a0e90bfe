/*
 * Defines single-bit flags for create and update operations, including deep, delta, parent and
 * child variants, to be combined with OR and tested with AND.
 */
package com.sap.cloud.mobile.odata;

/**
 * Bit flags for change operations on entity values.
 */
public abstract class ChangeFlags {
	/**
	 * Each flag is a distinct power of two from 1 to 512, so for example FOR_CREATE | DEEP_CREATE
	 * is 17 and each bit can still be tested alone.
	 */
	public static final int FOR_CREATE = 1;

	public static final int FOR_UPDATE = (1 << 1);

	public static final int WITH_CREATE = (1 << 2);

	public static final int WITH_UPDATE = (1 << 3);

	public static final int DEEP_CREATE = (1 << 4);

	public static final int DEEP_UPDATE = (1 << 5);

	public static final int DEEP_UPDATE_DELTA = (1 << 6);

	public static final int DEEP_UPDATE_PARENT = (1 << 7);

	public static final int DEEP_UPDATE_CHILD = (1 << 8);

	public static final int UNBOUND_AND_DELETED = (1 << 9);

	/*
	 * The whole range of flags
	 */
	public static final int ALL_FLAGS = 0x7FFFFFFF;
}
