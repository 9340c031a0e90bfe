/*
 * Query value that holds an ordered list of transforms. chain appends to that list and returns
 * this, so calls can be strung together. setItems replaces the list that later chain calls append
 * to.
 */
package com.sap.cloud.mobile.odata;

public class TransformValue extends QueryValue
{
    //--------------------------------------
    // Methods
    //--------------------------------------
    public TransformValue chain(TransformValue item)
    {
        getItems().add(item);
        return this;
    }

    public final TransformValueList getItems()
    {
        return _items;
    }

    public final void setItems(TransformValueList value)
    {
        _items = value;
    }

    //--------------------------------------
    // Members
    //--------------------------------------
    private TransformValueList _items = new TransformValueList();

}
