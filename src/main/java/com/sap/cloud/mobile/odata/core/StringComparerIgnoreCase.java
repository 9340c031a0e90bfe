/*
 * Orders objects by their string forms ignoring case; StringComparer.caseInsensitive holds the
 * shared instance.
 */
package com.sap.cloud.mobile.odata.core;

@SuppressWarnings({"WeakerAccess", "unused"})
class StringComparerIgnoreCase extends Comparer
{
    @Override
    public int compare(Object x, Object y) {
        return StringOperator.compareIgnoreCase(NullableObject.toString(x), NullableObject.toString(y));
    }
}
