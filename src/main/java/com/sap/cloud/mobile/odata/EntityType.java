/*
 * Describes one OData entity type: its key, stream, structural, complex and navigation properties,
 * its media flag and media property, its supertype and subtypes, and package-level column-path and
 * draft bookkeeping. The private factories create and createAbstract fill a fresh instance through
 * setters inherited from StructureType, and the shared constants undefined and abstractBase are
 * built that way during class initialization. getKeyProperty checks the property map first and the
 * key list second. getSupertype, hasSupertype and inheritsFrom all read the inherited base slot
 * through get_base.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UnexpectedException;

public class EntityType extends StructureType
{

    /**
     * Field initializers run as part of this constructor, so a new instance starts with empty key
     * and column-path collections, its own DraftKey, zero set counters, media false, and null
     * mediaProperty_, subtypes_ and customPaths_.
     */
    public EntityType()
    {
    }

    /** empty entity type */
    public static final EntityType undefined = EntityType.create(
            "undefined",
            PropertyList.empty,
            PropertyList.empty,
            "undefined",
            PropertyList.empty,
            PropertyList.empty,
            PropertyList.empty,
            PropertyList.empty,
            PropertyMap.empty,
            CustomPathList.empty);

    /** the media stream property */
    public final StreamProperty getMediaProperty()
    {
        // mediaProperty_ has no initializer, so it stays null until setMediaProperty is called;
        // the getter passes it through CheckProperty.isDefined with its name instead of returning
        // it directly.
        return (StreamProperty) CheckProperty.isDefined(this, "mediaProperty", mediaProperty_);
    }

    public final void setMediaProperty(StreamProperty value)
    {
        // Setting the media property leaves isMedia_ unchanged; the flag is set separately through
        // setMedia.
        mediaProperty_ = value;
    }
    private StreamProperty mediaProperty_;

    /** entity instances may be media */
    public final boolean isMedia()
    {
        return isMedia_;
    }

    public final void setMedia(boolean value)
    {
        isMedia_ = value;
    }
    private boolean isMedia_ = false;

    /** structural properties that constitute entity key */
    public final PropertyList getKeyProperties()
    {
        return keyProperties_;
    }

    public final void setKeyProperties(PropertyList value)
    {
        keyProperties_ = value;
    }
    /**
     * Defaults to the shared PropertyList.empty; create and createAbstract replace it with the
     * list they are given.
     */
    private PropertyList keyProperties_ = PropertyList.empty;

    /** gets the key property with the specified name from this entity type */
    public Property getKeyProperty(String name)
    {
        // Looks first in the full property map, which can also hold properties that are not keys.
        Property prop = this.getPropertyMap().get(name);

        // Fallback for a name the map lacks: scan the key list and accept only a key property that
        // has a key path and whose name equals the argument; the first match wins.
        if (prop == null)
        {
            PropertyList keyProps = this.getKeyProperties();

            for (int i = 0, n = keyProps.length(); i < n; i += 1)
            {
                Property keyProp = keyProps.get(i);

                if (keyProp.hasKeyPath() && StringOperator.equal(keyProp.getName(), name))
                {
                    prop = keyProp;
                    break;
                }
            }
        }

        // Neither lookup found the name, e.g. asking for "ID" on a type whose map and key list
        // both lack it, so an UndefinedException naming the qualified type is thrown.
        if (prop == null)
        {
            throw UndefinedException.withMessage(CharBuffer.join5("Key property '", name, "' was not found in entity type '", getQualifiedName(), "'."));
        }

        // A name found in the map can still belong to a non-key property; that case is rejected
        // here, so the method only returns a property whose isKey() is true.
        if (!prop.isKey())
        {
            throw UndefinedException.withMessage(CharBuffer.join5("Property '", name, "' is not a key in entity type '", getQualifiedName(), "'."));
        }

        return prop;
    }

    /** the supertype for this type if it exists */
    public EntityType getSupertype()
    {
        DataType type = this.get_base();

        // The base slot may hold a DataType that is not an EntityType; such a base is reported as
        // no supertype.
        return (type instanceof EntityType) ? ((EntityType) type) : null;
    }

    public void setSupertype(EntityType value)
    {
        this.set_base(value);
    }

    /** the subtypes for this type if they exist */
    public final EntityTypeList getSubtypes()
    {
        return subtypes_;
    }

    public final void setSubtypes(EntityTypeList value)
    {
        subtypes_ = value;
    }
    private EntityTypeList subtypes_;

    /** does this type have a supertype */
    @Override
    public boolean hasSupertype()
    {
        // Tests for any base through get_base, so this can be true while getSupertype returns null
        // for a base of another DataType kind.
        return this.get_base() != null;
    }

    /** does this type have a supertype, direct or indirect, that matches the given type */
    public boolean inheritsFrom(EntityType type)
    {
        // Walks up the chain one level per recursive call, comparing by reference; this type
        // itself never counts, and a null argument yields false because a match is only tested
        // against a non-null base. Example: with C based on B based on A, C.inheritsFrom(A) checks
        // B, then recurses into B, whose base A matches.
        EntityType baseType = this.getSupertype();

        if (baseType != null)
        {
            if (baseType == type)
            {
                return true;
            }

            return baseType.inheritsFrom(type);
        }

        return false;
    }

    /** does this type have subtypes */
    @Override
    public boolean hasSubtypes()
    {
        // subtypes_ starts null, so it goes through Default_empty_EntityTypeList.ifNull before its
        // length is read.
        return Default_empty_EntityTypeList.ifNull(this.getSubtypes()).length() != 0;
    }

    public final CustomPathList getCustomPaths()
    {
        return customPaths_;
    }

    public final void setCustomPaths(CustomPathList value)
    {
        customPaths_ = value;
    }
    private CustomPathList customPaths_;

    /** all column paths */
    /* package */ final ColumnPaths getColumnPaths()
    {
        return columnPaths_;
    }

    /* package */ final void setColumnPaths(ColumnPaths value)
    {
        columnPaths_ = value;
    }
    private ColumnPaths columnPaths_ = ColumnPaths.empty;

    /** column paths for all complex properties */
    /* package */ final ColumnPathsList getComplexPathsList()
    {
        return complexPathsList_;
    }

    /* package */ final void setComplexPathsList(ColumnPathsList value)
    {
        complexPathsList_ = value;
    }
    private ColumnPathsList complexPathsList_ = ColumnPathsList.empty;

    /** column paths for all complex properties mapped to their path names */
    /* package */ final ColumnPathsMap getComplexPathsMap()
    {
        return complexPathsMap_;
    }

    /* package */ final void setComplexPathsMap(ColumnPathsMap value)
    {
        complexPathsMap_ = value;
    }
    private ColumnPathsMap complexPathsMap_ = ColumnPathsMap.empty;

    /* package */ final DraftKey getLastDraftKey()
    {
        return lastDraftKey_;
    }

    /* package */ final void setLastDraftKey(DraftKey value)
    {
        lastDraftKey_ = value;
    }
    private DraftKey lastDraftKey_ = new DraftKey();

    public final StringMap getPathColumns()
    {
        return pathColumns_;
    }

    public final void setPathColumns(StringMap value)
    {
        pathColumns_ = value;
    }
    private StringMap pathColumns_ = StringMap.empty;

    public final int getCountSets()
    {
        return countSets_;
    }

    public final void setCountSets(int value)
    {
        countSets_ = value;
    }
    private int countSets_ = 0;

    public final int getDraftSets()
    {
        return draftSets_;
    }

    public final void setDraftSets(int value)
    {
        draftSets_ = value;
    }
    private int draftSets_ = 0;

    /** registers the specified factory */
    public void registerFactory(ObjectFactory value)
    {
        this.setObjectFactory(value);
    }

    /** registers a factory that creates instances of the specified class */
    public void setObjectFactoryWithClass(final Class<? extends EntityValue> cls)
    {
        // The anonymous factory calls cls.newInstance() on every create(), so the class needs an
        // accessible no-argument constructor and each call yields a new instance.
        setObjectFactory(new ObjectFactory()
        {
            @Override
            public Object create()
            {
                try
                {
                    return cls.newInstance();
                }
                catch (RuntimeException e)
                {
                    // Unchecked exceptions pass through unchanged; checked ones such as
                    // InstantiationException or IllegalAccessException are wrapped in a
                    // RuntimeException and then in UnexpectedException.
                    throw e;
                }
                catch (Exception e)
                {
                    throw UnexpectedException.withCause(new RuntimeException(e));
                }
            }
        });
    }

    public EntityType withFactory(ObjectFactory value)
    {
        this.setObjectFactory(value);
        // Same effect as registerFactory, but returns this so a factory can be attached within one
        // expression.
        return this;
    }

    /**
     * Shared abstract root type, built with createAbstract and the flag true; its local and
     * qualified names differ, unlike those of undefined.
     */
    public static final EntityType abstractBase = EntityType.createAbstract(
            "EntityType",
            PropertyList.empty,
            PropertyList.empty,
            "Edm.EntityType",
            PropertyList.empty,
            PropertyList.empty,
            PropertyList.empty,
            PropertyList.empty,
            PropertyMap.empty,
            CustomPathList.empty,
            true);

    private static EntityType create(
            String localName,
            PropertyList keyProperties,
            PropertyList streamProperties,
            String qualifiedName,
            PropertyList properties,
            PropertyList structuralProperties,
            PropertyList complexProperties,
            PropertyList navigationProperties,
            PropertyMap propertyMap,
            CustomPathList customPaths)
    {
        // Argument order matters: localName, key properties and stream properties come before
        // qualifiedName.
        EntityType v = new EntityType();

        v.setLocalName(localName);
        v.setKeyProperties(keyProperties);
        v.setStreamProperties(streamProperties);
        v.setQualifiedName(qualifiedName);
        v.setPropertyList(properties);
        v.setStructuralProperties(structuralProperties);
        v.setComplexProperties(complexProperties);
        v.setNavigationProperties(navigationProperties);
        v.setPropertyMap(propertyMap);
        v.setCustomPaths(customPaths);

        return v;
    }

    private static EntityType createAbstract(
            String localName,
            PropertyList keyProperties,
            PropertyList streamProperties,
            String qualifiedName,
            PropertyList properties,
            PropertyList structuralProperties,
            PropertyList complexProperties,
            PropertyList navigationProperties,
            PropertyMap propertyMap,
            CustomPathList customPaths,
            boolean isAbstract)
    {
        EntityType v = new EntityType();

        v.setLocalName(localName);
        v.setKeyProperties(keyProperties);
        v.setStreamProperties(streamProperties);
        v.setQualifiedName(qualifiedName);
        v.setPropertyList(properties);
        v.setStructuralProperties(structuralProperties);
        v.setComplexProperties(complexProperties);
        v.setNavigationProperties(navigationProperties);
        v.setPropertyMap(propertyMap);
        v.setCustomPaths(customPaths);
        // Setting the abstract flag is the only step that create does not also perform.
        v.setAbstract(isAbstract);

        return v;
    }

    @Override
    public String toString()
    {
        // Only the type tag and the qualified name go into the text; properties and keys are left
        // out.
        AnyMap map = new AnyMap();
        map.set("@type", StringValue.of("EntityType"));
        map.set("name", StringValue.of(getQualifiedName()));

        return map.toString();
    }

    @Override
    public int getCode()
    {
        // The same constant code is returned for every EntityType instance, whatever its
        // properties.
        return 44;
    }
}
