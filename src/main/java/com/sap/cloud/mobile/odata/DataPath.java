/*
 * Models a property path as a chain of DataPath nodes linked through parent references. Each node
 * names one segment as a defined Property, a dynamic property name or a lambda variable, or
 * instead stands for an entity set or a list of segments given up front. Instances come only from
 * the static factories and from path and dynamicPath, which append a child node to an existing
 * one. toString walks the parent chain to build a slash-separated string, getPathSegments splits
 * and caches that string, and getPathType derives the type code that getDataType, isNavigation and
 * isStructural build on.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * A path to a defined or dynamic property, optionally nested below a parent path.
 */
public class DataPath extends PropertyPath implements BindingPath {
    /**
     * Changes this node rather than a copy, so every holder of the reference sees the index.
     */
    public DataPath atIndex(final int i) {
        _itemIndex = i;
        return this;
    }

    /**
     * Collects defined properties from this node upward until it reaches a node with no parent or
     * no defined property, then replays them below root from the top down. For a/b/c this gathers
     * [c, b], stops at a and returns root/b/c, so the topmost segment is replaced by root.
     */
    public DataPath changeRoot(final DataPath root) {
        PropertyList list = new PropertyList();
        DataPath e = this;
        while (e.getParentPath() != null && e.getDefinedProperty() != null) {
            list.add((Property) NullableObject.getValue(e.getDefinedProperty()));
            e = (DataPath) NullableObject.getValue(e.getParentPath());
        }
        DataPath r = root;
        while (!list.isEmpty()) {
            r = r.path(list.last());
            list.removeLast();
        }
        return r;
    }

    void clearParentPath() {
        _parent = null;
    }

    public String dotString() {
        return StringFunction.replaceAll(toString(), "/", ".");
    }

    /**
     * The child is backed by a defined property when this node's defined property has a structure
     * type whose property map holds that name. Otherwise the child carries the name only as a
     * dynamic property.
     */
    public DataPath dynamicPath(final String propertyName) {
        Property definedProperty = getDefinedProperty();
        if (definedProperty != null) {
            DataType propertyType = definedProperty.getType();
            if (propertyType instanceof StructureType) {
                StructureType structureType = (StructureType) propertyType;
                Property childProperty = structureType.getPropertyMap().get(propertyName);
                if (childProperty != null) {
                    return path(childProperty);
                }
            }
        }
        return newDynamicChild(this, propertyName);
    }

    @Override
    public DataType getDataType() {
        // Only codes 57 through 62 map through DataType.forCode. Any other code can come only from
        // a type given to withSegments, and it falls back to PathDataType.PATH.
        int code = getPathType();
        switch (code) {
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
                return DataType.forCode(code);
        }
        return PathDataType.PATH;
    }

    final public Property getDefinedProperty() {
        return definedProperty_;
    }

    final public String getDynamicProperty() {
        return dynamicProperty_;
    }

    public EntityKey getEntityKey() {
        return _entityKey;
    }

    public EntitySet getEntitySet() {
        return _entitySet;
    }

    public Integer getItemIndex() {
        return _itemIndex;
    }

    final DataValue getLambdaValue() {
        return lambdaValue_;
    }

    final public String getLambdaVariable() {
        return lambdaVariable_;
    }

    public DataPath getParentPath() {
        return _parent;
    }

    /**
     * The split is computed once from toString and cached in _segments. After that, toString joins
     * the cache and hasSegments reports true.
     */
    public StringList getPathSegments() {
        if (_segments == null) {
            _segments = StringList.split(toString(), "/");
        }

        return (StringList) NullableObject.getValue(_segments);
    }

    public int getPathType() {
        // Zero means no type was given through withSegments.
        int type = _type;
        if (type != 0) {
            return type;
        }

        // Without an explicit type, entity-valued properties are navigations (60), others structural (59).
        final Property prop = getDefinedProperty();
        if (prop != null) {
            final DataType castType = prop.getType();
            return castType.isEntity() || castType.isEntityList() ? 60 : 59;
        }

        // A node with neither a type nor a defined property, such as a dynamic, lambda or
        // entity-set node, gets code 62.
        return 62;
    }

    /**
     * Recurses to the topmost node and returns its defined property, which is null when that node
     * is dynamic, a lambda or an entity set.
     */
    public Property getRootProperty() {
        final DataPath parent = getParentPath();
        return parent != null ? parent.getRootProperty() : getDefinedProperty();
    }

    public int getSegmentCount() {
        final DataPath parent = getParentPath();
        // Counts the nodes in the parent chain, so a/b/c gives 3. Segments set through
        // withSegments are not counted, and such a node reports 1.
        return parent != null ? 1 + parent.getSegmentCount() : 1;
    }

    public boolean hasSegments() {
        return _segments != null;
    }

    public boolean isNavigation() {
        return getDataType().getCode() == 60;
    }

    public boolean isNavigationProperty() {
        return isNavigationProperty(null);
    }

    /**
     * Returns true only for a top-level node whose defined property is a navigation property. When
     * property is non-null, it must also match per NullableObject.hasValue, and any node with a
     * parent gives false.
     */
    public boolean isNavigationProperty(final Property property) {
        if (property == null) {
            if (getParentPath() != null || getDefinedProperty() == null
                    || !((Property) NullableObject.getValue(getDefinedProperty())).isNavigation()) {
                return false;
            }
        } else if (getParentPath() != null || !NullableObject.hasValue(getDefinedProperty(), property)
                || !((Property) NullableObject.getValue(getDefinedProperty())).isNavigation()) {
            return false;
        }
        return true;
    }

    public boolean isProperty() {
        return isProperty(null);
    }

    /**
     * Applies the same top-level rule as isNavigationProperty, without the navigation check.
     */
    public boolean isProperty(final Property property) {
        if (property == null) {
            if (getParentPath() != null || getDefinedProperty() == null) {
                return false;
            }
        } else if (getParentPath() != null || !NullableObject.hasValue(getDefinedProperty(), property)) {
            return false;
        }
        return true;
    }

    public boolean isStructural() {
        return getDataType().getCode() == 59;
    }

    public boolean isStructuralProperty() {
        return isStructuralProperty(null);
    }

    /**
     * Applies the same top-level rule, but requires the defined property to be structural.
     */
    public boolean isStructuralProperty(final Property property) {
        if (property == null) {
            if (getParentPath() != null || getDefinedProperty() == null
                    || !((Property) NullableObject.getValue(getDefinedProperty())).isStructural()) {
                return false;
            }
        } else if (getParentPath() != null || !NullableObject.hasValue(getDefinedProperty(), property)
                || !((Property) NullableObject.getValue(getDefinedProperty())).isStructural()) {
            return false;
        }
        return true;
    }

    public DataPath path(final Property property) {
        return newChild(this, property);
    }

    final void setLambdaValue(final DataValue value) {
        lambdaValue_ = value;
    }

    @Override
    public String toString() {
        // Cached or given segments take precedence over the node's own fields.
        if (_segments != null) return _segments.join("/");

        final DataPath parent = getParentPath();
        // The prefix is the parent's full string plus a slash, so a child named Items under Orders
        // gives "Orders/Items".
        String path = parent != null ? CharBuffer.join2(parent.toString(), "/") : "";

        // A lambda variable takes precedence over a defined property name, and the dynamic
        // property name is the last choice.
        final String var = getLambdaVariable();
        if (var != null) {
            return CharBuffer.join2(path, var);
        }

        final Property property = getDefinedProperty();
        if (property != null) {
            return CharBuffer.join2(path, property.getName());
        }
        return CharBuffer.join2(path, getDynamicProperty());
    }

    @Override
    public DataPath toPath() {
        return this;
    }

    public DataPath withKey(final EntityKey entityKey) {
        _entityKey = entityKey;
        return this;
    }

    private static DataPath newDynamicChild(final DataPath parent, final String dynamicProperty) {
        DataPath result = new DataPath();
        result._parent = parent;
        result.dynamicProperty_ = dynamicProperty;
        return result;
    }

    private static DataPath newForSet(final EntitySet entitySet) {
        DataPath result = new DataPath();
        result._entitySet = entitySet;
        return result;
    }

    private static DataPath newLambda(final String lambdaVariable) {
        DataPath result = new DataPath();
        result.lambdaVariable_ = lambdaVariable;
        return result;
    }

    private static DataPath newProperty(final Property prop) {
        DataPath result = new DataPath();
        result.definedProperty_ = prop;
        return result;
    }

    private static DataPath newDynamic(final String dynamicProperty) {
        DataPath result = new DataPath();
        result.dynamicProperty_ = dynamicProperty;
        return result;
    }

    private static DataPath newChild(final DataPath parent, final Property prop) {
        DataPath result = new DataPath();
        result._parent = parent;
        result.definedProperty_ = prop;
        return result;
    }

    private static DataPath newWithSegments(final int asType, final StringList path) {
        DataPath path1 = new DataPath();
        path1._type = asType;
        path1._segments = path;
        return path1;
    }

    @Override
    public DataValue unwrap() {
        return this;
    }

    public static DataPath castOptional(final DataValue v) {
        return Any_asNullable_data_DataPath.cast(v);
    }

    public static DataPath castRequired(final DataValue v) {
        return Any_as_data_DataPath.cast(v);
    }

    public static DataPath from(final EntitySet entitySet) {
        return newForSet(entitySet);
    }

    public static DataPath lambda(final String variable) {
        return newLambda(variable);
    }

    public static DataPath of(final Property property) {
        return newProperty(property);
    }

    public static DataPath ofDynamic(final String dynamicProperty) {
        return newDynamic(dynamicProperty);
    }

    /**
     * Each further segment goes through dynamicPath, but the first node has no defined property,
     * so every node in the result is dynamic. For example, ["a","b"] gives a dynamic b whose
     * parent is a dynamic a.
     */
    public static DataPath toDynamic(final StringList list) {
        if (list.isEmpty()) {
            throw UsageException.withMessage("No segments in data path");
        }
        final int last = list.length();
        DataPath child = ofDynamic(list.first());
        for (int i = 1; i < last; ++i) {
            child = child.dynamicPath(list.get(i));
        }
        return child;
    }

    public static DataPath withSegments(final int asType, final StringList path) {
        return newWithSegments(asType, path);
    }

    /**
     * The constructor is private, so instances come only from the factory methods.
     */
    private DataPath() {
    }

    private DataPath _parent;
    private EntityKey _entityKey;
    private EntitySet _entitySet;
    /**
     * Stays null until atIndex sets it.
     */
    private Integer _itemIndex;
    private DataValue lambdaValue_;
    private Property definedProperty_;
    private String dynamicProperty_;
    private String lambdaVariable_;
    /**
     * Stays 0 unless set through withSegments.
     */
    private int _type = 0;
    private StringList _segments;
}
