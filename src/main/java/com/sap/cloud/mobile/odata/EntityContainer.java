package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * A {@code EntityContainer} instance represents an Entity Container element of an OData EDM model.
 */
public class EntityContainer {
	private AnnotationMap _annotations_;
	private EntityContainer baseContainer_;
	private String localName_;
	private String qualifiedName_;
	private boolean isDefault_;
	private int sourceLine_;

	private DataMethodMap dataMethods_;
	private EntitySetMap entitySets_;
	private EntitySetMap singletons_;

	public EntityContainer() {
		localName_ = "";
		qualifiedName_ = "";
		isDefault_ = false;
		sourceLine_ = 0;

		dataMethods_ = new DataMethodMap();
		entitySets_ = new EntitySetMap();
		singletons_ = new EntitySetMap();
	}

	/**
	 * The first annotation associated with the EntityContainer with the given
	 * QualifiedName parameter.
	 * 
	 * @param name the QualifiedName of the annotation term
	 * @return the Annotation associated with the given QualifiedName
	 */
	public Annotation getAnnotation(String name) {
		return getAnnotations().getRequiredForCaller(name, this);
	}

	/**
	 * The List of all Annotations on the EntityContainer
	 * 
	 * @return a List with each Annotation being returned
	 */
	public AnnotationList getAnnotationList() {
		return getAnnotations().values();
	}

	/**
	 * The Map of all Annotations on the EntityContainer
	 * 
	 * @return a Map of the Annotations keyed by QualifiedName
	 */
	public AnnotationMap getAnnotationMap() {
		return getAnnotations();
	}

	/**
	 * A map of all Annotations associated with this EntityContainer instance.
	 */
	public AnnotationMap getAnnotations() {
		// The map is created lazily on first access, and reads and writes are synchronized on this
		// container.
		AnnotationMap result = get_annotations();
		if (result == null) {
			result = new AnnotationMap();
			set_annotations(result);
		}
		return result;
	}

	/** An optional base EntityContainer. */
	public final EntityContainer getBaseContainer() {
		// Throws through the property check when no base container has been set.
		return (EntityContainer) CheckProperty.isDefined(this, "baseContainer", baseContainer_);
	}

	public final DataMethodMap getDataMethods() {
		return dataMethods_;
	}

	/** A map of all EntitySets associated with this EntityContainer. */
	public final EntitySetMap getEntitySets() {
		return entitySets_;
	}

	/** The LocalName of this EntityContainer. */
	public final String getLocalName() {
		return localName_;
	}

	/**
	 * The name of this EntityContainer, which is its LocalName.
	 */
	public String getName() {
		return getLocalName();
	}

	/**
	 * The namespace qualified name of this EntityContainer.
	 */
	public final String getQualifiedName() {
		return qualifiedName_;
	}

	public final EntitySetMap getSingletons() {
		return singletons_;
	}

	/**
	 * The line number in the model source file where the EntityContainer is defined
	 */
	public final int getSourceLine() {
		return sourceLine_;
	}

	private final AnnotationMap get_annotations() {
		synchronized (this) {
			return _annotations_;
		}
	}

	/**
	 * Whether this EntityContainer is the entity model's default container.
	 */
	public final boolean isDefault() {
		return isDefault_;
	}

	public final void setBaseContainer(EntityContainer v) {
		baseContainer_ = v;
	}

	public final void setDefault(boolean v) {
		isDefault_ = v;
	}

	public final void setLocalName(String v) {
		localName_ = v;
	}

	public final void setQualifiedName(String v) {
		qualifiedName_ = v;
	}

	public final void setSourceLine(int v) {
		sourceLine_ = v;
	}

	private final void set_annotations(AnnotationMap v) {
		synchronized (this) {
			_annotations_ = v;
		}
	}

}
