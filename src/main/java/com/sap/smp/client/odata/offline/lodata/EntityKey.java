package com.sap.smp.client.odata.offline.lodata;

/**
 * EntityKey a class representing the Entity Key.
 * <p/>
 * An Entity Key identifies an Entity object represented by a EntityTypeInstance object.
 * An EntityKey is contained in the EntityType.
 */
public class EntityKey {
	/**
	 * Native handle set only by the package-private constructor.
	 */
	private long handle;

	/**
	 * Returns the type of this EntityKey.
	 * <p/>
	 * A Entity Key can be of one of the following types
	 * {@link EntityKeyType#SIMPLE_KEY},
	 * {@link EntityKeyType#COMPLEX_KEY},
	 * {@link EntityKeyType#NAVIGATION_KEY}.
	 *
	 * @return  Return a EntityKeyType identifying the type of this EntityKey.
	 */
	public EntityKeyType getKeyType() {
		// Returns null if the native type ID is not 0, 1 or 2.
		return EntityKeyType.fromID(jniGetType());
	}

	EntityKey(long handle) {
		this.handle = handle;
	}

	/**
	 * Returns the index number for the property within the Entity that makes reference to
	 * the current key.
	 *
	 * @return  The index number for the property.
	 */
	public native int getIndex();

    /**
     * Returns the property of the current key or @{code null}.
     *
     * @return  An @{link Property} or @{code null}.
     */
    public native Property getEndProperty();

	/**
	 * Returns the name path of the current key.
	 *
	 * @return  The name path.
	 */
	public native String getNamePath();

	/**
	 * Returns the alias of the current Key or @{code null}.
	 * <p/>
	 * The getType() method should be used to determine the type of the Key.
	 *
	 * @return  An alias String or @{code null}.
	 */
	public native String getAlias();

	/**
	 * Gets the native EnumType of the current key.
	 */
	public native EnumType getEnumType();

	/**
	 * Checks if the current key is an EnumType.
	 */
	public native boolean isEnumKey();


	/**
	 * This raw native ID is public, but getKeyType is the typed form.
	 */
	public native int jniGetType();
}
