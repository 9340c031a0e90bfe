/*
 * Holds one schema's metadata: a namespace that starts empty, an optional alias, a source line,
 * and separate keyed maps for annotation terms, data methods, simple, enum, complex and entity
 * types, entity sets, singletons, entity containers and three lookup maps. Every map except
 * annotations is created with the schema and handed out directly by its getter, so callers fill
 * them in place. The annotation map is created on first use by getAnnotations, and the field is
 * read and written only through synchronized helpers. toString renders namespace and alias as a
 * map tagged "DataSchema".
 */
package com.sap.cloud.mobile.odata;

public class DataSchema {
    /**
     * Starts null and is read and written only through getAnnotationsField and
     * setAnnotationsField, so getAnnotations can create it on demand.
     */
    private AnnotationMap annotations;
    private String alias;
    private String namespace = "";
    private int sourceLine = 0;
    private AnnotationTermMap annotationTerms = new AnnotationTermMap();
    private DataMethodMap dataMethods = new DataMethodMap();
    private SimpleTypeMap simpleTypes = new SimpleTypeMap();
    private EnumTypeMap enumTypes = new EnumTypeMap();
    private ComplexTypeMap complexTypes = new ComplexTypeMap();
    private EntityTypeMap entityTypes = new EntityTypeMap();
    private EntitySetMap entitySets = new EntitySetMap();
    private EntitySetMap singletons = new EntitySetMap();
    private EntityContainerMap entityContainers = new EntityContainerMap();
    private DataMethodMap lookupMethods = new DataMethodMap();
    private EntitySetMap lookupSets = new EntitySetMap();
    private EntitySetMap lookupSingletons = new EntitySetMap();

    public final String getAlias() {
        return alias;
    }

    /**
     * Goes through getAnnotations, so the map exists before the lookup, and passes this schema as
     * the caller for the required lookup.
     */
    public Annotation getAnnotation(String term) {
        return getAnnotations().getRequiredForCaller(term, this);
    }

    /**
     * Returns the values of the map from getAnnotations, so it works even before any annotation
     * was added.
     */
    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }

    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    public final AnnotationTermMap getAnnotationTerms() {
        return annotationTerms;
    }

    /**
     * Returns the stored map if there is one; otherwise it creates an empty map, stores it and
     * returns it, so callers never receive null.
     */
    public AnnotationMap getAnnotations() {
        AnnotationMap annotations = getAnnotationsField();
        if (annotations == null) {
            annotations = new AnnotationMap();
            setAnnotationsField(annotations);
        }
        return annotations;
    }

    public final ComplexTypeMap getComplexTypes() {
        return complexTypes;
    }

    public final DataMethodMap getDataMethods() {
        return dataMethods;
    }

    public final EntityContainerMap getEntityContainers() {
        return entityContainers;
    }

    public final EntitySetMap getEntitySets() {
        return entitySets;
    }

    public final EntityTypeMap getEntityTypes() {
        return entityTypes;
    }

    public final EnumTypeMap getEnumTypes() {
        return enumTypes;
    }

    public final DataMethodMap getLookupMethods() {
        return lookupMethods;
    }

    public final EntitySetMap getLookupSets() {
        return lookupSets;
    }

    public final EntitySetMap getLookupSingletons() {
        return lookupSingletons;
    }

    public final String getNamespace() {
        return namespace;
    }

    public final SimpleTypeMap getSimpleTypes() {
        return simpleTypes;
    }

    public final EntitySetMap getSingletons() {
        return singletons;
    }

    public final int getSourceLine() {
        return sourceLine;
    }

    private final AnnotationMap getAnnotationsField() {
        synchronized (this) {
            return annotations;
        }
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public final void setSourceLine(int sourceLine) {
        this.sourceLine = sourceLine;
    }

    private final void setAnnotationsField(AnnotationMap value) {
        synchronized (this) {
            annotations = value;
        }
    }

    @Override
    public String toString() {
        AnyMap map = new AnyMap();
        map.set("@type", StringValue.of("DataSchema"));
        map.set("namespace", StringValue.of(this.getNamespace()));
        if (this.getAlias() != null) {
            // The alias key is written only when an alias is set, while namespace is always
            // written, even when it is still the empty default.
            map.set("alias", StringValue.ofNullable(this.getAlias()));
        }
        return map.toString();
    }
}
