package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * A select item in an HTTP request.
 * <p>
 * SelectItem objects are created when introspecting the select items of a query.
 * <p>
 * A client shall not create an instance of this class, but shall assume that
 * it will be supplied with a select item instance when required.  A client
 * shall create a DataQuery object to specify a select item with a path expression.
 */
public class SelectItem {

    private DataPath path;
    private boolean isHidden = false;
    private boolean isInline = false;
    private boolean isStream = false;
    // property getters
    public final DataPath getPath() {
        return (DataPath) CheckProperty.isDefined(this, "path", this.path);
    }
    public final boolean isHidden() {
        return this.isHidden;
    }
    final boolean isInline() {
        return this.isInline;
    }
    final boolean isStream() {
        return this.isStream;
    }
    // property setters (public)
    public final void setHidden(boolean hiddenY) {
        this.isHidden = hiddenY;
    }
    // property setters (package private)
    final void setInline(boolean isInline) {
         this.isInline = isInline;
    }
    public final void setPath(DataPath path) {
        this.path = path;
    }
    final void setStream(boolean isStream) {
         this.isStream = isStream;
    }

    /**
     * Create select item with path expression.
     *
     * @param   path
     *          Simple PropertyPath.
     *
     * @return  New SelectItem.
     */
    public static SelectItem of(PropertyPath path) {
        // Wraps the property path as a DataPath. toProperty then returns that property, because
        // the resulting path has no parent.
        return SelectItem.newSelectItem(path.toPath());
    }

    private static SelectItem newSelectItem(DataPath path) {
        SelectItem newSelectItem_object = new SelectItem();
        SelectItem object = newSelectItem_object;
        object.setPath(path);
        return object;
    }

    /**
     * Return Property for simple selection.
     *
     * @return  Property for simple selection, or null if the path has a parent path.
     */
    public Property toProperty() {
        Property property;
        DataPath path = this.getPath();
        // Only a single-step path maps to a property. Nested paths return null instead of their
        // leaf property.
        if (path.getParentPath() == null) {
            property = path.getDefinedProperty();
        } else {
            property = null;
        }
        return property;
    }

    /**
     * Return Property for simple selection.
     *
     * @return  Property for simple selection.
     */
    public Property toRequiredProperty() {
        Property property = this.toProperty();
        // Turns a null from toProperty into an UndefinedException that names this item.
        if (property == null) {
            throw UndefinedException.withMessage(
                CharBuffer.join2("Select item does not reference a simple property path: ", 
                    ObjectFunction.toString(this)));
        }
        return property;
    }

    /**
     * Return string representation of SelectItem.
     *
     * @return String representation of SelectItem.
     */
    @Override
    public String toString() {
        AnyMap m = new AnyMap();
        m.set("@type", StringValue.of("SelectItem"));
        // Throws through getPath when no path has been set.
        m.set("path", StringValue.of(this.getPath().toString()));
        String str = m.toString();
        return str;
    }

}
