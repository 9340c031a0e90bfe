/*
 * Tests objects for equality by their string forms ignoring case; StringEquality.ignoreCase holds
 * the shared instance.
 */
package com.sap.cloud.mobile.odata.core;

@SuppressWarnings({"WeakerAccess", "unused"})
class StringEqualityIgnoreCase extends Equality
{
    @Override
    public boolean equal(Object x, Object y) {
        return StringOperator.equalIgnoreCase(NullableObject.toString(x), NullableObject.toString(y));
    }
}
