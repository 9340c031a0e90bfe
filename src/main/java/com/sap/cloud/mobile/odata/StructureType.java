package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntArray;
import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * A structure type represents a data type that is a named aggregation of other
 * data types.
 */
public abstract class StructureType extends DataType {

    /**
     * Get the annotation with the name specified.
     *
     * @param name The annotation name
     * @return The annotation
     */
    public Annotation getAnnotation(String name) {
        // Throws rather than returning null when the annotation is missing, with this type passed
        // along so the caller appears in the error.
        return getAnnotations().getRequiredForCaller(name, this);
    }

    /**
     * Get list of all annotations defined for this type.
     *
     * @return The list of annotations
     */
    public AnnotationList getAnnotationList() {
        // Returns the values of the lazily created map, so the list is empty, not null, for a type
        // with no annotations.
        return getAnnotations().values();
    }

    /**
     * Get all annotations defined for this type and build a map from their names.
     *
     * @return The map of annotations
     */
    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    /**
     * Get all annotations defined for this type and build a map from their names.
     *
     * @return The map of annotations
     */
    public AnnotationMap getAnnotations() {
        // The annotation map is created lazily on first request and stored, so every later call
        // returns the same map and changes made through it persist on this type.
        AnnotationMap x = readAnnotations();
        if (x == null) {
            x = new AnnotationMap();
            writeAnnotations(x);
        }
        return x;
    }

    /**
     * Determines if this type can be removed or not.
     */
    public final boolean getCanBeRemoved()
    { return canBeRemoved_; }

    /**
     * The collection properties defined by this type only.
     */
    public final PropertyList getCollectionProperties()
    { return collectionProperties_; }

    /**
     * The complex properties defined by this type only.
     */
    public final PropertyList getComplexProperties()
    { return complexProperties_; }

    /**
     * The extension properties defined by this type only.
     */
    public final PropertyList getExtensionProperties()
    { return extensionProperties_; }

    /**
     * The JSON fields defined by this type only.
     */
    public final PropertyMap getJsonFieldMap()
    { return jsonFieldMap_; }

    /**
     * The local name for this type.
     */
    public final String getLocalName()
    { return localName_; }

    /**
     * @see DataType#getName()
     */
    public String getName() {
        // A structure type is always named by its qualified name, never its local name, so sorting
        // and error messages use the full name.
        return getQualifiedName();
    }

    /**
     * The navigation properties defined by this type only.
     */
    public final PropertyList getNavigationProperties()
    { return navigationProperties_; }

    /**
     * Gets the object factory for this type.
     */
    public final ObjectFactory getObjectFactory()
    { return objectFactory_; }

    /**
     * The persistent properties defined by this type only.
     */
    public final PropertyList getPersistentProperties()
    { return persistentProperties_; }

    /**
     * Get the property with the name specified.
     *
     * @param name The property name
     * @return The property
     * @throws UndefinedException if the property is undefined.
     */
    public Property getProperty(String name) {
        // Lookup order matters: names in the property map win first, then key properties by exact
        // name, then key properties by key path.
        Property x = getPropertyMap().get(name);
        if (x != null) return x;
        // Only entity types have key properties, so a complex type whose name is not in the
        // property map goes straight to the exception.
        if (this instanceof EntityType) {
            EntityType self = (EntityType) this;
            int k, countk;

            PropertyList a = self.getKeyProperties();

            for (k = 0, countk = a.length(); k < countk; ++k) {
                Property key = a.get(k);
                if (StringOperator.equal(key.getName(), name)) return key;
            }

            // The key-path pass runs only when the name contains a slash, since a key path through
            // complex properties always has one and a plain name never needs that pass.
            if (StringFunction.includes(name, "/")) {
                PropertyList b = self.getKeyProperties();
//              The case of key using complex properties where the key property name is a key path.
                for (k = 0, countk = b.length(); k < countk; ++k) {
                    Property key = b.get(k);
                    if (key.hasKeyPath() && StringOperator.equal(key.getKeyPath().toString(), name)) return key;
                }
            }
        }
        // The message names the kind of type, for example "Property 'x' not found in entity type
        // 'NS.Order'.", so callers can tell which lookup failed.
        throw UndefinedException.withMessage(CharBuffer.join8("Property '", name, "' not found in", (isComplex() ? " complex" : ""), (isEntity() ? " entity" : ""), " type '", getQualifiedName(), "'."));
    }

    /**
     * The properties of this type indexed by their ID.
     */
    public final PropertyArray getPropertyArray()
    { return propertyArray_; }

    /**
     * Gets list of properties or empty if no properties.
     *
     * @return The list of properties.
     */
    public final PropertyList getPropertyList()
    { return propertyList_; }

    /**
     * The property map for named properties defined by this type only.
     */
    public final PropertyMap getPropertyMap()
    { return propertyMap_; }

    /**
     * The qualified name for this type.
     */
    public final String getQualifiedName()
    { return qualifiedName_; }

    /**
     * The source line number.
     */
    public final int getSourceLine()
    { return sourceLine_; }

    /**
     * The stream properties defined by this type only.
     */
    public final PropertyList getStreamProperties()
    { return streamProperties_; }

    /**
     * The structural properties defined by this type only.
     */
    public final PropertyList getStructuralProperties()
    { return structuralProperties_; }

    /**
     * IDs of the structural properties of this type.
     */
    final IntArray getStructuralPropertyIDs()
    { return structuralPropertyIDs_; }

    /**
     * Annotation field access is guarded by this type's monitor so a map written by one thread is
     * visible to readers on another.
     */
    private final AnnotationMap readAnnotations()
    { synchronized (this) { return _annotations_; } }

    /**
     * Indicates that this type is abstract and cannot be directly instantiated.
     */
    public final boolean isAbstract()
    { return isAbstract_; }

    /**
     * @see StructureType#getAnnotations()
     */
    public boolean isAspect()
    { return _isAspect; }

    /**
     * Indicates that this type is an client only implementation used by a service but not defined by it.
     */
    public final boolean isClientOnly()
    { return isClientOnly_; }

    /**
     * @see StructureType#getAnnotations()
     */
    public boolean isEvent()
    { return _isEvent; }

    /**
     * Indicates that this type is defined in an extension.
     */
    public final boolean isExtension()
    { return isExtension_; }

    /**
     * Is this type is inferred by a parser from a class or value definition.
     */
    public final boolean isInferred()
    { return isInferred_; }

    /**
     * Indicates that this type is an open type and allows dynamic properties not defined in the service metadata.
     */
    public final boolean isOpenType()
    { return isOpenType_; }

    /**
     * Indicates if this type has been removed or not.
     */
    public final boolean isRemoved()
    { return isRemoved_; }

    /**
     * Returns true if this type has any subtypes that derive from it, else false.
     */
    public abstract boolean hasSubtypes();

    /**
     * Returns true if this type has a supertype that it derives from, else false.
     */
    public abstract boolean hasSupertype();

    /**
     * Indicates that this type is abstract and cannot be directly instantiated.
     */
    public final void setAbstract(boolean isAbstract) {
        isAbstract_ = isAbstract;
    }

    /**
     * @see StructureType#getAnnotations()
     */
    public void setAspect(boolean isAspect) {
        // Only a real change of flag does anything, so setting the same value twice leaves the
        // annotations untouched.
        if (_isAspect != isAspect) {
            _isAspect = isAspect;
            if (!isAspect) {
                // Clearing the flag also drops the matching annotation so the flag and the
                // annotation map cannot disagree; setting the flag does not add one.
                Ignore.valueOf_boolean(getAnnotations().remove("com.sap.cloud.server.odata.cds.v1.Aspect"));
            }
        }
    }

    /**
     * Determines if this type can be removed or not.
     */
    public final void setCanBeRemoved(boolean canBeRemoved) {
        canBeRemoved_ = canBeRemoved;
    }

    /**
     * Indicates that this type is an client only implementation used by a service but not defined by it.
     */
    public final void setClientOnly(boolean isClientOnly) {
        isClientOnly_ = isClientOnly;
    }

    /**
     * The collection properties defined by this type only.
     */
    public final void setCollectionProperties(PropertyList collectionProperties) {
        collectionProperties_ = collectionProperties;
    }

    /**
     * The complex properties defined by this type only.
     */
    public final void setComplexProperties(PropertyList complexProperties) {
        complexProperties_ = complexProperties;
    }

    /**
     * @see StructureType#getAnnotations()
     */
    public void setEvent(boolean isEvent) {
        // Same rule as setAspect: only a change of value acts, and clearing the flag removes the
        // matching annotation.
        if (_isEvent != isEvent) {
            _isEvent = isEvent;
            if (!isEvent) {
                Ignore.valueOf_boolean(getAnnotations().remove("com.sap.cloud.server.odata.cds.v1.Event"));
            }
        }
    }

    /**
     * Indicates that this type is defined in an extension.
     */
    public final void setExtension(boolean isExtension) {
        isExtension_ = isExtension;
    }

    /**
     * The extension properties defined by this type only.
     */
    public final void setExtensionProperties(PropertyList extensionProperties) {
        extensionProperties_ = extensionProperties;
    }

    /**
     * Is this type is inferred by a parser from a class or value definition.
     */
    public final void setInferred(boolean isInferred) {
        isInferred_ = isInferred;
    }

    /**
     * The JSON fields defined by this type only.
     */
    public final void setJsonFieldMap(PropertyMap jsonFieldMap) {
        jsonFieldMap_ = jsonFieldMap;
    }

    /**
     * The local name for this type.
     */
    public final void setLocalName(String localName) {
        localName_ = localName;
    }

    /**
     * The navigation properties defined by this type only.
     */
    public final void setNavigationProperties(PropertyList navigationProperties) {
        navigationProperties_ = navigationProperties;
    }

    /**
     * Sets the object factory for this type.
     */
    public final void setObjectFactory(ObjectFactory objectFactory) {
        objectFactory_ = objectFactory;
    }

    /**
     * Indicates that this type is an open type and allows dynamic properties not defined in the service metadata.
     */
    public final void setOpenType(boolean isOpenType) {
        isOpenType_ = isOpenType;
    }

    /**
     * The persistent properties defined by this type only.
     */
    public final void setPersistentProperties(PropertyList persistentProperties) {
        persistentProperties_ = persistentProperties;
    }

    /**
     * The properties of this type indexed by their ID.
     */
    public final void setPropertyArray(PropertyArray propertyArray) {
        propertyArray_ = propertyArray;
    }

    /**
     * Sets list of properties.
     *
     * @param propertyList The list of properties.
     */
    public final void setPropertyList(PropertyList propertyList) {
        propertyList_ = propertyList;
    }

    /**
     * The property map for named properties defined by this type only.
     */
    public final void setPropertyMap(PropertyMap propertyMap) {
        propertyMap_ = propertyMap;
    }

    /**
     * The qualified name for this type.
     */
    public final void setQualifiedName(String qualifiedName) {
        qualifiedName_ = qualifiedName;
    }

    /**
     * Indicates if this type has been removed or not.
     */
    public final void setRemoved(boolean isRemoved) {
        isRemoved_ = isRemoved;
    }

    /**
     * The source line number.
     */
    public final void setSourceLine(int sourceLine) {
        sourceLine_ = sourceLine;
    }

    /**
     * The stream properties defined by this type only.
     */
    public final void setStreamProperties(PropertyList streamProperties) {
        streamProperties_ = streamProperties;
    }

    /**
     * The structural properties defined by this type only.
     */
    public final void setStructuralProperties(PropertyList structuralProperties) {
        structuralProperties_ = structuralProperties;
    }

    /**
     * See structuralPropertyIDs_.
     */
    final void setStructuralPropertyIDs(IntArray structuralPropertyIDs) {
        structuralPropertyIDs_ = structuralPropertyIDs;
    }

    /**
     * Set up structuralPropertyIDs_ from the IDs of the structural properties.
     */
    void setStructuralPropertyIDs() {
        // Builds an array parallel to the structural property list, so position i holds the ID of
        // structural property i; an empty list gives an empty array.
        PropertyList properties = getStructuralProperties();
        int propertyCount = properties.length();
        IntArray propertyIDs = new IntArray(propertyCount);
        for (int i = 0; i < propertyCount; i++) {
            Property property = properties.get(i);
            propertyIDs.set(i, property.getId());
        }
        setStructuralPropertyIDs(propertyIDs);
    }

    /**
     * Paired with readAnnotations; both lock on this type.
     */
    private final void writeAnnotations(AnnotationMap annotations)
    { synchronized (this) { _annotations_ = annotations; } }

    /**
     * Map for fast lookup of named annotations.
     */
    private AnnotationMap _annotations_;

    /**
     * True if annotated with com.sap.cloud.server.odata.cds.v1.Aspect else false.
     */
    private boolean _isAspect = false;

    /**
     * True if annotated with com.sap.cloud.server.odata.cds.v1.Event else false.
     */
    private boolean _isEvent = false;

    /**
     * Determines if this type can be removed or not.
     */
    private boolean canBeRemoved_ = false;

    /**
     * Indicates if this type has been removed or not.
     */
    private boolean isRemoved_ = false;

    /**
     * Get the logical object factory for creating instances at runtime from values in databases and byte streams such
     * as JSON and XML.
     */
    private ObjectFactory objectFactory_;

    /**
     * Local name for this type.
     */
    private String localName_ = "";

    /**
     * Qualified name for this type.
     */
    private String qualifiedName_ = "";

    /**
     * Indicates that this type is abstract and cannot be directly instantiated.
     */
    private boolean isAbstract_ = false;

    /**
     * Indicates that this type is an client only implementation used by a service but not defined by it.
     */
    private boolean isClientOnly_ = false;

    /**
     * Indicates that this type is an open type and allows dynamic properties not defined in the service metadata.
     */
    private boolean isOpenType_ = false;

    /**
     * The source line number or 0 if unknown.
     */
    private int sourceLine_ = 0;

    /**
     * The properties of this type indexed by their ID.
     */
    private PropertyArray propertyArray_ = PropertyArray.empty;

    /**
     * The property list for this type.
     */
    private PropertyList propertyList_ = PropertyList.empty;

    /**
     * The property map for named properties defined by this type only.
     */
    private PropertyMap propertyMap_ = PropertyMap.empty;

    /**
     * The JSON fields defined by this type only.
     */
    private PropertyMap jsonFieldMap_ = PropertyMap.empty;

    /**
     * The stream properties defined by this type only.
     */
    private PropertyList streamProperties_ = PropertyList.empty;

    /**
     * The complex properties defined by this type only.
     */
    private PropertyList complexProperties_ = PropertyList.empty;

    /**
     * The collection properties defined by this type only.
     */
    private PropertyList collectionProperties_ = PropertyList.empty;

    /**
     * The persistent properties defined by this type only.
     */
    private PropertyList persistentProperties_ = PropertyList.empty;

    /**
     * The structural properties defined by this type only.
     */
    private PropertyList structuralProperties_ = PropertyList.empty;

    /**
     * The navigation properties defined by this type only.
     */
    private PropertyList navigationProperties_ = PropertyList.empty;

    /**
     * The extension properties defined by this type only.
     */
    private PropertyList extensionProperties_ = PropertyList.empty;

    /**
     * Indicates that this type is defined in an extension.
     */
    private boolean isExtension_ = false;

    /**
     * Is this type is inferred by a parser from a class or value definition.
     */
    private boolean isInferred_ = false;

    /**
     * IDs of the structural properties of this type.
     */
    private IntArray structuralPropertyIDs_ = IntArray.empty;

} // StructureType
