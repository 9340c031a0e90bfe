/*
 * Orders JSON object entries by their keys. Each element is cast to an entry, and both keys are
 * wrapped as string values. The comparer set through setComparer then decides their order.
 */
package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;

class Map_sortedEntries_JsonObject_CompareKeys extends Comparer
{
    @Override
    public int compare(Object element1, Object element2)
    {
        JsonObject.Entry entry1 = Any_as_json_JsonObject_Entry.cast(element1);
        JsonObject.Entry entry2 = Any_as_json_JsonObject_Entry.cast(element2);
        return getComparer().compare(StringValue.of(entry1.getKey()), StringValue.of(entry2.getKey()));
    }

    public final Comparer getComparer()
    {
        // setComparer must be called before compare, because every compare reads the comparer
        // through this getter, which passes the field to CheckProperty.isDefined.
        return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
    }
    private Comparer comparer_;
    public final void setComparer(Comparer value)
    {
        comparer_ = value;
    }
}
