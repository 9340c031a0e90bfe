/*
 * Adapts a typed two-argument comparison function to the untyped Comparer base class so that
 * untyped list sorting can call it. The constructor stores the function once. Each compare call
 * casts both arguments to XmlMutableIntMap.Entry and returns the function's integer result
 * unchanged, so the function alone fixes the order. The function is read back on every comparison
 * through CheckProperty.isDefined under the property name "fun".
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function2;

class List_sort_XmlMutableIntMap_EntryList_ItemComparer extends Comparer
{
    public List_sort_XmlMutableIntMap_EntryList_ItemComparer(Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer> fun)
    {
        setFun(fun);
    }

    @Override
    public int compare(Object a, Object b)
    {
        // If either argument is not an Entry, including null, the cast throws CastException before
        // the function runs.
        XmlMutableIntMap.Entry ae = Any_as_xml_XmlMutableIntMap_Entry.cast(a);
        XmlMutableIntMap.Entry be = Any_as_xml_XmlMutableIntMap_Entry.cast(b);
        return getFun().call(ae, be);
    }

    @SuppressWarnings("unchecked")
    private Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer> getFun()
    {
        return (Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer>) CheckProperty.isDefined(this, "fun", fun_);
    }

    private void setFun(Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer> value)
    {
        fun_ = value;
    }
    private Function2<XmlMutableIntMap.Entry, XmlMutableIntMap.Entry, Integer> fun_;
}
