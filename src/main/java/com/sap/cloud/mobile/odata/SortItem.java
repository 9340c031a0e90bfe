package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Represents a value used for sorting, with its sort order.
 */
public class SortItem
{
    public SortItem() { }

    @Override
    public String toString()
    {
        AnyMap o = new AnyMap();
        QueryValue p = this.getValue();
        SortOrder d = this.getOrder();
        o.set("@type", StringValue.of("SortItem"));
        // The value's own toString is embedded as a string, so the output shows it as text rather
        // than as nested structure.
        o.set("value", StringValue.of(p.toString()));
        // Any order other than ASCENDING, including null, is printed as "descending".
        o.set("order", StringValue.of(d == SortOrder.ASCENDING ? "ascending" : "descending"));
        return o.toString();
    }

    /**
     * For convenience, method to create a SortItem from a QueryValue.
     *
     * @param expression a query value to be converted to a SortItem.
     * @return new object referring to the same value as expression.
     */
    static public SortItem of(QueryValue expression)
    {
        // The order is left at the ASCENDING default.
        return newSortItem(expression);
    }

    private static SortItem newSortItem(QueryValue value)
    {
        SortItem result = new SortItem();
        result.setValue(value);
        return result;
    }

    /**
     * Get the order property.
     *
     * @return the order property
     */
    public final SortOrder getOrder()
    {
        return this.order_;
    }

    /**
     * Get the path property.
     *
     * Returns null for complex sort items.
     *
     * @return path
     */
    public DataPath getPath()
    {
        // A Property is wrapped in a new DataPath on each call; any other kind of value returns
        // null.
        QueryValue expression = getValue();
        if (expression instanceof DataPath) {
            return (DataPath)expression;
        }
        else if (expression instanceof Property) {
            return DataPath.of((Property)expression);
        }
        return null;
    }

    /**
     * Get the value property.
     *
     * @return value
     */
    public final QueryValue getValue()
    {
        // Fails if the value was never set, rather than returning null.
        return (QueryValue)CheckProperty.isDefined(this, "value", this.value_);
    }

    /**
     * Set the order property to a new value.
     *
     * @param value the new value of the order property
     */
    public final void setOrder(SortOrder value)
    {
        this.order_ = value;
    }

    /**
     * Set the value property to a new value.
     *
     * @param value the new value of the value property
     */
    public final void setValue(QueryValue value)
    {
        this.value_ = value;
    }

    /**
     * Convenience method to convert a PropertyPath value to a DataPath.
     *
     * @return null if value is not a PropertyPath
     */
    public DataPath toPath()
    {
        QueryValue queryValue = getValue();
        if (queryValue instanceof PropertyPath) {
            PropertyPath propertyPath = (PropertyPath)queryValue;
            return propertyPath.toPath();
        }
        return null;
    }

    /**
     * Convenience method to convert to a Property.
     *
     * @return null if value is not a Property or a path without parent
     */
    public Property toProperty()
    {
        QueryValue queryValue = getValue();
        if (queryValue instanceof Property) {
            return (Property)queryValue;
        }
        else if (queryValue instanceof DataPath) {
            DataPath dp = (DataPath)queryValue;
            // Only a path with no parent maps to a single property; a longer path gives null.
            return (dp.getParentPath() == null) ? dp.getDefinedProperty() : null;
        }
        return null;
    }

    /**
     * Convenience method to convert to a required Property.
     *
     * @return required property
     */
    public Property toRequiredProperty()
    {
        Property property = toProperty();
        if (property != null) {
            return property;
        }
        // Fails with a message that includes this item's text form, so the offending sort value
        // can be seen.
        throw UndefinedException.withMessage(CharBuffer.join2("Sort item does not reference a simple property path: ", ObjectFunction.toString(this)));
    }

    private QueryValue value_;
    /**
     * Items sort ascending unless setOrder is called.
     */
    private SortOrder order_ = SortOrder.ASCENDING;
}
