/*
 * Reads and writes one column's value inside a StructureBase by following its PropertyPath, which
 * is either a single Property or a nested DataPath that steps through complex values. Reading
 * resolves the path from the root step down and yields null when an intermediate complex value is
 * missing. Writing creates any missing intermediate ComplexValue and attaches it to its parent.
 * The property path must be set before any value access, because every access starts from
 * getPropertyPath.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;

class ColumnPath {

    /**
     * These descriptive strings and flags are only stored and returned; none of the value methods
     * in this class read them.
     */
    private java.lang.String name_ = "";

    private java.lang.String column_ = "";

    private java.lang.String columnType_ = "";

    private boolean complexNull_ = false;

    private boolean leafNullable_ = false;

    private java.lang.String pathString_ = "";

    public final java.lang.String getColumn() {
        return column_;
    }

    public final java.lang.String getColumnType() {
        return columnType_;
    }

    public final boolean getComplexNull() {
        return complexNull_;
    }

    // polymorph value of any path (single property or nested path)
    public DataValue getDataValue(StructureBase structure) {
        // A bare Property is read straight from the structure; any other path is cast to DataPath
        // and resolved step by step in getPathValue.
        PropertyPath path2 = getPropertyPath();
        if (path2 instanceof Property) {
            return structure.getOptionalValue((Property)path2);
        }
        else {
            return getPathValue(com.sap.cloud.mobile.odata.Any_as_data_DataPath.cast(path2), structure);
        }
    }

    public final boolean getLeafNullable() {
        return leafNullable_;
    }

    // get leaf property of any path (single property or nested path)
    public Property getLeafProperty() {
        PropertyPath path2 = getPropertyPath();
        if (path2 instanceof Property) {
            return (Property)path2;
        }
        else {
            // For a nested path the leaf is the DataPath's own defined property, its last step:
            // for a/b/c that is c.
            return (Property)NullableObject.getValue(com.sap.cloud.mobile.odata.Any_as_data_DataPath.cast(path2).getDefinedProperty());
        }
    }

    public final java.lang.String getName() {
        return name_;
    }

    public final java.lang.String getPathString() {
        return pathString_;
    }

    /**
     * Recurses to the root step first, then reads each lower step from the complex value above it.
     * For a/b/c the deepest call reads a from the structure, then b is read from a's complex value
     * and c from b's; if a or b is null the result is null.
     */
    private DataValue getPathValue(DataPath path2, StructureBase structure) {
        DataPath parentPath = path2.getParentPath();
        Property property = (Property)NullableObject.getValue(path2.getDefinedProperty());
        if (parentPath == null) {
            return structure.getOptionalValue(property);
        }
        else {
            DataValue parentValue = getPathValue(parentPath, structure);
            if (parentValue != null) {
                return com.sap.cloud.mobile.odata.Any_as_data_ComplexValue.cast(parentValue).getOptionalValue(property);
            }
            else {
                return null;
            }
        }
    }

    public final PropertyPath getPropertyPath() {
        // propertyPath_ is passed through CheckProperty.isDefined under the name propertyPath
        // before it is returned.
        return (PropertyPath)CheckProperty.isDefined(this, "propertyPath", propertyPath_);
    }

    private PropertyPath propertyPath_;

    public final DataType getType() {
        return (DataType)CheckProperty.isDefined(this, "type", type_);
    }

    private DataType type_;

    public final void setColumn(java.lang.String column) {
        column_ = column;
    }

    public final void setColumnType(java.lang.String columnType) {
        columnType_ = columnType;
    }

    public final void setComplexNull(boolean complexNull) {
        complexNull_ = complexNull;
    }

    // set value (typed as any) for any path (single property or nested path)
    public void setDataValue(StructureBase structure, DataValue value) {
        PropertyPath path2 = getPropertyPath();
        if (path2 instanceof Property) {
            Property property = (Property)path2;
            // A null value is written only to a nullable property; for a non-nullable one the call
            // does nothing and the old value stays.
            if (value != null || property.isNullable()) {
                structure.setDataValue(property, value);
            }
        }
        else {
            DataPath leafPath = com.sap.cloud.mobile.odata.Any_as_data_DataPath.cast(path2);
            DataPath parentPath = (DataPath)NullableObject.getValue(leafPath.getParentPath());
            Property property = (Property)NullableObject.getValue(leafPath.getDefinedProperty());
            // The parent is found with the same read walk as getDataValue, so any missing ancestor
            // makes parentValue null.
            DataValue parentValue = getPathValue(parentPath, structure);
            if (parentValue != null) {
                ComplexValue complexValue = com.sap.cloud.mobile.odata.Any_as_data_ComplexValue.cast(parentValue);
                if (value != null || property.isNullable()) {
                    complexValue.setDataValue(property, value);
                }
            }
            else {
                // Missing parent: a new complex value of the parent property's type receives the
                // leaf and is then stored one level up. For a/b/c with a present and b null, this
                // builds b, sets c in it, and the recursive call stores b into a; if a is missing
                // too, that call repeats the step for a. The new complex value is attached even
                // when the leaf write was skipped.
                Property parentProperty = (Property)NullableObject.getValue(parentPath.getDefinedProperty());
                ComplexValue complexValue2 = ComplexValue.ofType(parentProperty.getComplexType());
                if (value != null || property.isNullable()) {
                    complexValue2.setDataValue(property, value);
                }
                if (parentPath.getParentPath() != null) {
                    createColumnPath(parentPath).setDataValue(structure, complexValue2);
                }
                else {
                    structure.setDataValue(parentProperty, complexValue2);
                }
            }
        }
    }

    public final void setLeafNullable(boolean leafNullable) {
        leafNullable_ = leafNullable;
    }

    public final void setName(java.lang.String name) {
        name_ = name;
    }

    public final void setPathString(java.lang.String pathString) {
        pathString_ = pathString;
    }

    public final void setPropertyPath(PropertyPath propertyPath) {
        propertyPath_ = propertyPath;
    }

    public final void setType(DataType type) {
        type_ = type;
    }

    /**
     * Only the property path is set, which is all setDataValue reads when it recurses on a parent
     * path.
     */
    private static ColumnPath createColumnPath(PropertyPath path2) {
        ColumnPath result = new ColumnPath();
        result.setPropertyPath(path2);
        return result;
    }

}
