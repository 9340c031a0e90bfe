package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntArray;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.json.JsonValue;

public class EntityValue extends StructureBase implements BindingPath, EntityValueOrList {

	public EntityValue() {
		this(false, null, null);
	}

	public EntityValue(boolean useDefaults) {
		this(useDefaults, null, null);
	}

	public EntityValue(boolean useDefaults, EntityType type) {
		this(useDefaults, type, null);
	}

	/**
	 * When type is null, the entity keeps EntityType.undefined and dataInit is never called. In
	 * that case the sparse map is also ignored, since it is only applied together with a type.
	 */
	public EntityValue(boolean useDefaults, EntityType type, SparseIndexMap sparseArray) {
		if (type != null) {
			_type = type;
			// The sparse flag and index map are set before dataInit is called, and default values
			// are applied only after it.
			if (sparseArray != null) {
				set_isSparse(true);
				set_indexMap(sparseArray);
			}
			dataInit();
		}
		if (useDefaults) {
			setDefaultValues(true, true);
		}
		// The mutex flag is set last, so construction and default-value setup run with it still at
		// its field default.
		optionalMutexEnabled = true;
	}

	//
	// Fields and constants
	//

	private boolean _snapshotIsDisabled = false;
	private boolean _snapshotIsRequired = false;
	private boolean _snapshotIsTaken = false;
	private int _changeFlags = 0;
	private int _offlineState = 0;
	/**
	 * This starts with bit 1, the one isNew tests, so every freshly constructed entity reports
	 * itself as new until setNew(false), setOldEntity or alterKey clears it.
	 */
	private int _systemFlags = 1;
	private String backendETag_;
	private String editLink_;
	private String entityID_;
	private String readLink_;
	private GlobalDateTime deltaTime_;
	private EntityValue _old;
	private EntityValue parentEntity_;
	/**
	 * The undefined sentinels are used here rather than null, so getEntityType and getEntitySet
	 * never return null for an entity built with the no-argument constructor.
	 */
	private EntityType _type = EntityType.undefined;
	private EntitySet _set = EntitySet.undefined;
	private Property parentProperty_;
	private PropertyPathList cascadePaths_;
	private StreamLink _media;
	private long _key = 0;
	private String _tag;
	private String _canon_;
	private Long fixRequestID_;
	private Object internalData_;

	//
	// Public methods
	//

	/**
	 * Converts to its draft equivalent.
	 *
	 * @return A representation of the draft equivalent of this entity.
	 */
	public EntityValue asDraft() {
		// This changes the entity in place and returns the same instance, not a copy.
		setDraft(true);
		return this;
	}

	/**
	 * Completes the binding of the source entity to a target entity.
	 * A target that is not new is replaced by a reference entity carrying its key and links.
	 * @param target Entity to be linked
	 * @param linkProperty Navigation property for linking.
	 */
	public void bindEntity(EntityValue target, Property linkProperty) {
		// An entity that is not new is not linked directly. A reference entity carrying only its
		// key, canonical URL, system key and links is linked in its place, so the target's other
		// property values are not sent as part of the binding.
		EntityValue renew = target;
		if (!target.isNew()) {
			EntityValue reference = ofTypeInSet(target.getEntityType(), target.getEntitySet());
			// The reference is filled with locking disabled, so these setters can run on a value
			// that is not yet linked to anything.
			DataInternal.withoutLock(reference, () -> {
				// The key is copied only when every key property of the target is set. hasKey
				// throws if the target's type has no key properties at all.
				if (target.hasKey()) {
					reference.copyKey(target);
				}
				reference.set_canon(target.get_canon());
				reference.setSystemKey(target.getSystemKey());
				reference.setEntityID(target.getEntityID());
				reference.setReadLink(target.getReadLink());
				reference.setEditLink(target.getEditLink());
				// setNew(false) is needed because ofTypeInSet returns an entity whose new bit is
				// set by default.
				reference.setNew(false);
				reference.setBinding(true);
				reference.setReference(true);
			});
			renew = reference;
		}
		// A collection property appends the entity. A single-valued property replaces whatever
		// entity it held.
		if (linkProperty.isCollection()) {
			linkProperty.getEntityList(this).add(renew);
		}
		else {
			linkProperty.setNullableEntity(this, renew);
		}
		// This marks the binding change so that hasChangedPropertiesForUpdate reports a change
		// even when no structural property differs.
		setChangedBindings(true);
	}

	/**
	 * Returns the argument dynamically cast to {@code EntityValue}.
	 * The result is a valid value or {@code null}.
	 *
	 * @param arg Unknown data value.
	 * @return Argument dynamically cast to EntityValue.
	 */
	public static EntityValue castOptional(DataValue arg) {
		return Any_asNullable_data_EntityValue.cast(arg);
	}

	/**
	 * Returns the argument dynamically cast to {@code EntityValue}.
	 * The result is required to be a valid value.
	 *
	 * @param arg Unknown data value.
	 * @return Argument dynamically cast to EntityValue.
	 */
	public static EntityValue castRequired(DataValue arg) {
		return Any_as_data_EntityValue.cast(arg);
	}

	/**
	 * Compares the key properties of two entity values.
	 * Both entity types are assumed to be the same and is not tested.
	 * If the first and second entities have identical keys, returns zero.
	 * If the first entity has a "smaller" key, returns a negative value.
	 * Otherwise, returns a positive value.
	 * @param v1 The first entity to determine equality with the second.
	 * @param v2 The second entity to determine equality with the first.
	 * @return Zero if both entities have identical keys, non-zero otherwise.
	 */
	public static int compareKeys(EntityValue v1, EntityValue v2) {
		if ((v1 == null) || (v2 == null)) {
			// A null sorts before any entity, and two nulls compare as equal. For example, null
			// versus an entity gives 0 - 1 = -1, an entity versus null gives 1, and null versus
			// null gives 0.
			return ((v1 == null) ? 0 : 1) - ((v2 == null) ? 0 : 1);
		}
		EntityType entityType = v1.getEntityType();
		PropertyList keys = entityType.getKeyProperties();
		int n = keys.length();
		// Key properties are compared in the key order of v1's type, and the first difference
		// decides the result. Keys are never read from v2's type.
		for (int index = 0; index < n; ++index) {
			Property key = keys.get(index);
			DataValue keyValue1 = v1.getDataValue(key);
			DataValue keyValue2 = v2.getDataValue(key);
			int c = DataComparer.singleton.compare(keyValue1, keyValue2);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * Creates and returns a copy of this entity.
	 *
	 * @return A new entity that is a copy of this entity.
	 */
	public EntityValue copyEntity() {
		// The copy is created in the same type and set, with locking disabled for the whole copy
		// and restored at the end, even though dynamic properties are copied last.
		EntityType entityType = getEntityType();
		EntityValue answer = ofTypeInSet(entityType, getEntitySet());
		boolean localLockingFlag = DataInternal.lockDisable(answer);
		// A sparse entity is copied property by property through the public presence check,
		// because its storage is indexed through the sparse map rather than by property ordinal.
		if (get_isSparse()) {
			PropertyList list = entityType.getStructuralProperties();
			int count = list.length();
			for (int index = 0; index < count; ++index) {
				Property property = list.get(index);
				if (hasDataValue(property)) {
					answer.setUnsafeValue(property, getDataValue(property));
				}
			}
		} else {
			// Dense entities copy storage slots by ordinal, and the presence flags are copied with
			// them. Slots whose flag is unset are skipped and stay unset in the copy.
			BooleanArray hasFlags1 = structureHas();
			StructureData data1 = structureData();
			BooleanArray hasFlags2 = answer.structureHas();
			StructureData data2 = answer.structureData();
			IntArray ordinals = entityType.getStructuralPropertyIDs();
			int count = ordinals.length();
			for (int index = 0; index < count; ++index) {
				int ordinal = ordinals.get(index);
				if (hasFlags1.get(ordinal)) {
					// Clone source to target.
					data2.set(ordinal, DataValue.cloneMutable(data1.get(ordinal)));
					hasFlags2.set(ordinal, true);
				}
			}
		}
		answer.copyDynamicProperties(this);
		DataInternal.lockRestore(answer, localLockingFlag);
		return answer;
	}

	/**
	 * Copies the key of one entity to another.
	 * The entities may be of different entity types.
	 *
	 * @param source Source value from which to copy
	 */
	public void copyKey(EntityValue source) {
		// Key values are taken from source using this entity's key property list. Each key is
		// marked present even when the source has no value for it.
		BooleanArray hasFlags1 = structureHas();
		EntityType entityType = getEntityType();
		PropertyList list = entityType.getKeyProperties();
		int count = list.length();
		for (int index = 0; index < count; ++index) {
			Property property = list.get(index);
			setUnsafeValue(property, source.getDataValue(property));
			hasFlags1.set(property.getId(), true);
		}
	}

	/**
	 * Copies every structural property of the source's type and unsets any property the source
	 * lacks, so presence mirrors the source afterwards. Dynamic properties follow.
	 */
	public void copyProperties(EntityValue source) {
		EntityType sourceType = source.getEntityType();
		PropertyList properties = sourceType.getStructuralProperties();
		int count = properties.length();
		for (int i = 0; i < count; ++i) {
			Property property = properties.get(i);
			// setDataValue and unsetDataValue are used here, unlike copyEntity, so the normal
			// setter path runs for each property.
			if (source.hasDataValue(property))
				setDataValue(property, source.getDataValue(property));
			else {
				unsetDataValue(property);
			}
		}
		copyDynamicProperties(source);
	}

	/**
	 * Disables call to {@code takeSnapshot}.
	 */
	void disableTakeSnapshot() // non-public
	{
		_snapshotIsDisabled = true;
	}

	/**
	 * Returns a flag whether two entities are equal.
	 * If both values are not null:
	 *  - Checks whether types are equal.
	 *  - Checks whether all properties are equal.
	 *  - Checks whether all open type properties are equal.
	 * Otherwise:
	 *  - Checks whether both values are null.
	 * @param v1 The first entity to determine equality with the second.
	 * @param v2 The second entity to determine equality with the first.
	 * @return True if values are equal, otherwise false.
	 */
	public static boolean equal(EntityValue v1, EntityValue v2) {
		// When either argument is null, the result is true only if both are null.
		if ((v1 == null) || (v2 == null))
			return (v1 == null) == (v2 == null);
		EntityType entityType = v1.getEntityType();
		EntityType entityType2 = v2.getEntityType();
		// Types are compared by reference, so two entities with identical data but different
		// EntityType instances are not equal.
		if (entityType != entityType2)
			return false;
		PropertyList list = entityType.getStructuralProperties();
		int count = list.length();
		for (int index = 0; index < count; ++index) {
			Property p = list.get(index);
			// getOptionalValue is used so that an unset property on both sides compares as equal
			// rather than failing.
			DataValue value1 = v1.getOptionalValue(p);
			DataValue value2 = v2.getOptionalValue(p);
			if (!DataEquality.singleton.equal(value1, value2))
				return false;
		}
		if (entityType.isOpenType()) {
			StringList names1 = v1.getDynamicProperties().keys();
			StringList names2 = v2.getDynamicProperties().keys();
			if (names1.length() != names2.length())
				return false;
			names1.sort();
			names2.sort();
			if (StringOperator.notEqual(names1.toString(), names2.toString()))
				return false;
			int count2 = names1.length();
			for (int index = 0; index < count2; ++index) {
				String name = names1.get(index);
				DataValue value1 = v1.getDynamicProperties().getRequired(name);
				DataValue value2 = v2.getDynamicProperties().getRequired(name);
				if (!DataEquality.singleton.equal(value1, value2))
					return false;
			}
		}
		return true;
	}

	/**
	 * Returns a flag whether two entities have equal keys.
	 * Both entity types are assumed to be the same and is not tested.
	 * @param v1 The first entity to determine equality with the second.
	 * @param v2 The second entity to determine equality with the first.
	 * @return True if values are equal, otherwise false.
	 */
	public static boolean equalKeys(EntityValue v1, EntityValue v2) {
		// Unlike equal, a null on either side, even null versus null, yields false.
		if ((v1 == null) || (v2 == null)) {
			return false;
		}
		EntityType entityType = v1.getEntityType();
		PropertyList keys = entityType.getKeyProperties();
		int n = keys.length();
		for (int index = 0; index < n; ++index) {
			Property key = keys.get(index);
			DataValue keyValue1 = v1.getDataValue(key);
			DataValue keyValue2 = v2.getDataValue(key);
			if (!DataEquality.singleton.equal(keyValue1, keyValue2))
				return false;
		}
		return true;
	}

	/**
	 * Configures this instance for use in a {@code create} operation.
	 * No cascading operations to navigation properties (e.g. deep create, deep update) will be executed.
	 *
	 * @return This entity value.
	 */
	public EntityValue forCreate() {
		// forCreate and forUpdate use change flags 1 and 2, while withCreate and withUpdate use 4
		// and 8. Both styles clear any cascade path restriction.
		setChangeFlag(1, true);
		setCascadePaths(null);
		return this;
	}

	/**
	 * Configures this instance for use in a deep create operation.
	 * Nested deep create operations on the specified paths will be executed.
	 * If no paths are specified, then all nested deep calls will apply.
	 *
	 * @param navPaths Optional list of navigation property paths to which a nested deep create operation should be applied.
	 * @return This entity value.
	 */
	public EntityValue forDeepCreate(PropertyPath... navPaths) {
		// An empty path list is stored as null, which means no cascade restriction, so calling
		// this with no arguments cascades to all navigation paths.
		PropertyPathList cascadePaths = new PropertyPathList(navPaths.length);
		for (PropertyPath path : navPaths) {
			cascadePaths.add(path);
		}
		setChangeFlag(1, true);
		setDeepCreate(true);
		setCascadePaths(cascadePaths.isEmpty() ? null : cascadePaths);
		return this;
	}

	/**
	 * Configures this instance for use in a deep update operation.
	 * Nested deep update operations on the specified paths will be executed.
	 * If no paths are specified, then all nested deep calls will apply.
	 *
	 * @param navPaths Optional list of navigation property paths to which a nested deep update operation should be applied.
	 * @return This entity value.
	 */
	public EntityValue forDeepUpdate(PropertyPath... navPaths) {
		PropertyPathList cascadePaths = new PropertyPathList(navPaths.length);
		for (PropertyPath path : navPaths) {
			cascadePaths.add(path);
		}
		setChangeFlag(2, true);
		setDeepUpdate(true);
		setCascadePaths(cascadePaths.isEmpty() ? null : cascadePaths);
		return this;
	}

	/**
	 * Configures this instance for use in an {@code update} operation.
	 * No cascading operations to navigation properties (e.g. deep create, deep update) will be executed.
	 *
	 * @return This entity value.
	 */
	public EntityValue forUpdate() {
		setChangeFlag(2, true);
		setCascadePaths(null);
		return this;
	}

	/**
	 * Generates key value(s) for this entity, using the last draft key generator of the entity type.
	 */
	public void generateDraftKey() {
		// This depends on the entity type having a last draft key generator.
		getEntityType().getLastDraftKey().generate(this);
	}

	/**
	 * Returns a flag which determines whether conflicts may be resolved.
	 *
	 * @return A flag that indicates whether local conflicts can be resolved.
	 */
	public boolean getAllowConflicts() {
		return getSystemFlag(8388608);
	}

	/**
	 * Gets the ETag supplied by a backend system.
	 *
	 * @return Backend ETag
	 */
	public final String getBackendETag() {
		return backendETag_;
	}

	/**
	 * Returns the canonical URL string which represents the entity uniquely in an OData service.
	 *
	 * @return The canonical URL string.
	 */
	public String getCanonicalURL() {
		return QueryFormatter.formatCanonicalURL(this, DataContext.forConversionToString());
	}

	/**
	 * Returns the list of paths to which a cascade operation is restricted.
	 *
	 * @return The property paths to which a cascade operation is restricted (or {@code null}).
	 */
	public final PropertyPathList getCascadePaths() {
		return cascadePaths_;
	}

	/**
	 * Returns the value of a single change flag.
	 *
	 * @param flag Change flag whose value is to be returned.
	 * @return {@code true} if change flag is set.
	 */
	public final boolean getChangeFlag(int flag) {
		return ((flag & _changeFlags) != 0);
	}

	/**
	 * Returns the entire bitwise bit-array of change flags.
	 *
	 * @return Change flags.
	 */
	public int getChangeFlags() {
		return _changeFlags;
	}

	/**
	 * Returns the runtime data type of this entity value.
	 *
	 * @return EntityType object corresponding to this entity type.
	 */
	@Override
	public DataType getDataType() {
		return _type;
	}

	/**
	 * Returns a flag which controls whether nested deep create operations should be executed.
	 *
	 * @return True if deep create operations should be executed.
	 */
	boolean getDeepCreate() {
		return getChangeFlag(16);
	}

	/**
	 * Returns a flag which controls whether nested deep update operations should be executed.
	 *
	 * @return True if deep update operations should be executed.
	 */
	boolean getDeepUpdate() {
		return getChangeFlag(32);
	}

	/**
	 * Returns a flag indicating whether the update was initiated from the parent
	 *
	 * @return True if the update was initiated from the parent
	 */
	boolean getDeepUpdateChild() {
		return getChangeFlag(256);
	}

	/**
	 * Returns a flag which controls whether delta update operations should be executed.
	 *
	 * @return True if delta update operations should be executed.
	 */
	public boolean getDeepUpdateDelta() {
		return getChangeFlag(64);
	}

	/**
	 * Returns a flag indicating whether the update was initiated from the child
	 *
	 * @return True if the update was initiated from the child
	 */
	boolean getDeepUpdateParent() {
		return getChangeFlag(128);
	}

	public final GlobalDateTime getDeltaTime() {
		return deltaTime_;
	}

	/**
	 * Gets the edit URI.
	 * Ideally the edit URI is the same as the self URI.
	 * However, for some OData services the edit URI may differ from the self URI.
	 *
	 * @return Edit URI
	 */
	public final String getEditLink() {
		return editLink_;
	}

	/**
	 * Gets the entity URI.
	 * The entity URI identifies a resource in an OData service.
	 *
	 * @return Entity URI.
	 */
	public final String getEntityID() {
		return entityID_;
	}

	/**
	 * Returns the key of this entity.
	 * The key must have values defined for all its key properties.
	 *
	 * @throws UndefinedException Key property value is undefined (and entity is not local).
	 *
	 * @return Entity key.
	 */
	public EntityKey getEntityKey() {
		// Key values are added in the type's key order under each property's name.
		EntityKey answer = new EntityKey();
		EntityType entityType = getEntityType();
		PropertyList keys = entityType.getKeyProperties();
		int n = keys.length();
		for (int index = 0; index < n; ++index) {
			Property key = keys.get(index);
			DataValue value = getOptionalValue(key);
			// A missing key value throws only for a non-local entity. A local entity gets a key
			// entry with a null value instead.
			if ((value == null) && (!isLocal())) {
				throw UndefinedException.withMessage(CharBuffer.join5("Undefined value for property '", key.getName(), "' in entity type '", entityType.getQualifiedName(), "' - cannot generate entity key!"));
			}
			Ignore.valueOf_any(answer.with(key.getName(), value));
		}
		return answer;
	}

	/**
	 * Returns the entity set of this entity.
	 *
	 * @return Entity set.
	 */
	public EntitySet getEntitySet() {
		return _set;
	}

	/**
	 * Returns the entity tag (ETag) of this entity.
	 *
	 * @return The ETag value.
	 */
	public String getEntityTag() {
		return _tag;
	}

	/**
	 * Returns the entity type of this entity.
	 *
	 * @return Entity type.
	 */
	public final EntityType getEntityType() {
		return _type;
	}

	/**
	 * Returns the ID of the fix request for the entity.
	 *
	 * @return The ID of the fix request.
	 */
	final Long getFixRequestID() {
		return fixRequestID_;
	}

	/**
	 * Returns flag which indicates whether this value is part of a server media resource operation.
	 *
	 * @return True if part of a create stream operation.
	 */
	boolean getInCreateMedia() {
		return getSystemFlag(4096);
	}

	/**
	 * Gets whether the entity is in error state
	 *
	 * @return Whether the entity is in error state
	 */
	public boolean getInErrorState() {
		return getOfflineFlag(4);
	}

	/**
	 * Returns flag which indicates whether this value is part of a server media resource operation.
	 *
	 * @return True if part of an upload operation.
	 */
	boolean getInUploadMedia() {
		return getSystemFlag(8192);
	}

	/**
	 * Returns the internal data of the entity. The internal data may, for example, be used to associate the entity with
	 * an entity instance of a different platform’s OData library
	 *
	 * @return The internal data of the entity
	 */
	public final Object getInternalData() {
		return internalData_;
	}

	/**
	 * Returns the media stream of this entity.
	 * If there has not been an earlier call to this method then a new StreamLink instance is created and stored in association with this entity.
	 *
	 * @return Media stream of this entity.
	 */
	public StreamLink getMediaStream() {
		// The link is created on first access and cached, so later calls, and alterSet, return the
		// same instance. It is attached to the entity set only when a real set is assigned.
		StreamLink answer = _media;
		if (answer == null) {
			// This cast requires the structure type to be an EntityType. The result depends on
			// whatever getMediaProperty returns for a type without a media property.
			EntityType entityType = Any_as_data_EntityType.cast(getStructureType());
			StreamProperty property = entityType.getMediaProperty();
			answer = _new(property, entityType);
			EntitySet entitySet = _set;
			if (entitySet != EntitySet.undefined) {
				answer.setEntitySet(entitySet);
			}
			_media = answer;
		}
		return answer;
	}

	/**
	 * Indicates whether the entity must be modified based on the response from the backend, in case it was modified on the backend after reading from it.
	 *
	 * @return The flag which indicates that the entity must be modified based on the response from the backend, in case it was modified on the backend after reading from it.
	 */
	public boolean getMustBeModified() {
		return getSystemFlag(134217728);
	}

	/**
	 * Indicates whether the entity must be reloaded, in case it has changed on the backend or has been deleted.
	 *
	 * @return The flag which indicates that the entity must be reloaded, in case it has changed on the backend or has been deleted.
	 */
	public boolean getMustBeReloaded() {
		return getSystemFlag(67108864);
	}

	/**
	 * Returns the MustNotCascadeLocally flag of this entity.
	 *
	 * @return The flag which indicates that this entity must not be included in cascade local events.
	 */
	public boolean getNoLocalCascade() {
		return getSystemFlag(33554432);
	}

	/**
	 * Returns a flag which indicates whether this value is created by the
	 * store-open method.
	 *
	 * @return True if created by deep create parent store-open.
	 */
	boolean getOfflineDeepCreate() {
		return getOfflineFlag(1);
	}

	/**
	 * Gets the value of a single offline state flag.
	 * @param flag Offline state flag whose value is to be returned.
	 * @return {@code true} if offline state flag is set.
	 */
	private boolean getOfflineFlag(int flag) {
		return ((flag & getOfflineState()) != 0);
	}

	/**
	 * Gets the offline state.
	 */
	public int getOfflineState() {
		return _offlineState;
	}

	/**
	 * Returns the old "snapshot" of this entity.
	 * It is made prior to user-initiated modification of changeable data members or change flags.
	 *
	 * @return Old snapshot.
	 */
	public EntityValue getOldEntity() {
		snapshotIfRequired();
		return _old;
	}

	/**
	 * Returns the parent entity (if any) of this entity, that is, the entity that this entity is navigation property of.
	 *
	 * @return Parent entity (if any) of this entity.
	 */
	public final EntityValue getParentEntity() {
		return parentEntity_;
	}

	/**
	 * Returns the parent navigation property (if any) to which this entity belongs.
	 *
	 * @return Parent navigation property (if any) to which this entity belongs.
	 */
	public final Property getParentProperty() {
		return parentProperty_;
	}

	/**
	 * Returns the client's read link for this entity.
	 *
	 * @return Read link for this entity.
	 */
	public final String getReadLink() {
		return readLink_;
	}

	/**
	 * Returns flag used to delete the entity contained in a local store after a store-commit executed by a deep store-commit.
	 *
	 * @return True if delete flag is set.
	 */
	boolean getRemoveAfterUpload() {
		return getOfflineFlag(8);
	}

	/**
	 * Returns the object's structural type
	 *
	 * @return The object's structural type
	 */
	@Override
	public StructureType getStructureType() {
		return _type;
	}

	/**
	 * Returns the value of a single system flag.
	 *
	 * @param flag System flag whose value is to be returned.
	 * @return True if system flag is set.
	 */
	private final boolean getSystemFlag(int flag) {
		return ((flag & getSystemFlags()) != 0);
	}

	/**
	 * Returns the entire bitwise bit-array of system flags.
	 * WARNING: This method bypasses book-keeping and new setting logic and should rarely if ever be used by 3rd party clients.
	 *
	 * @return System flags.
	 */
	public int getSystemFlags() {
		return _systemFlags;
	}

	/**
	 * Returns the internal system key for this entity.
	 * The default value is 0, which implies that the key has not been set.
	 *
	 * @return Internal system key for this entity.
	 */
	public long getSystemKey() {
		return _key;
	}

	/**
	 * Returns flag which indicates whether conflict metric state should be restored on error.
	 *
	 * @return True if conflict metric state should be restored on error.
	 */
	boolean getUnchangedMetricOnError() {
		return getSystemFlag(1073741824);
	}

	/**
	 * Returns flag which indicates that the client have generated key values.
	 *
	 * @return True if client key values should be used in the request to create the entity.
	 */
	boolean getUseClientGeneratedKey() {
		return getSystemFlag(524288);
	}

	/**
	 * Indicates whether the not-modified-flag was set by the backend.
	 *
	 * @return The not-modified-flag which was or was not set by the backend.
	 */
	public boolean getWasNotModified() {
		return getSystemFlag(268435456);
	}

	/**
	 * Gets the canonical URI assigned to this instance.
	 *
	 * @return the canonical URI.
	 */
	final String get_canon() {
		return _canon_;
	}

	/**
	 * Returns a flag indicating whether this entity has changed bindings since it was read from the server
	 *
	 * @return Change bindings.
	 */
	public boolean hasChangedBindings() {
		return getSystemFlag(1024);
	}

	/**
	 * Returns a flag indicating whether this value has any properties that differ from snapshot values in <code>old</code>, or changed bindings.
	 *
	 * @return True if there are changed properties.
	 */
	boolean hasChangedPropertiesForUpdate() {
		// Changed bindings are checked first, so an entity with only binding changes returns true
		// even when it has no snapshot and would otherwise throw below.
		if (hasChangedBindings()) {
			return true;
		}
		// getOldEntity also runs snapshotIfRequired. This explicit call is harmless because a
		// snapshot is taken at most once per takeSnapshot.
		snapshotIfRequired();
		EntityValue old = getOldEntity();
		if(old == null) throw UsageException.withMessage("Attempted to update an entity without 'old' values.");
		EntityType entityType = getEntityType();
		PropertyList properties = entityType.getStructuralProperties();
		int n = properties.length();
		for (int index = 0; index < n; ++index) {
			Property property = properties.get(index);
			DataValue oldValue = property.getOptionalValue(old);
			DataValue newValue = property.getOptionalValue(this);
			if (!DataEquality.singleton.equal(oldValue, newValue))
				return true; // Property value changed.
		}
		// For open types, the dynamic property names must match as a set before values are
		// compared. For example, {a,b} against {b,a} passes after sorting, while {a,b} against
		// {a,c} returns true here.
		if (entityType.isOpenType()) {
			StringList names1 = old.getDynamicProperties().keys();
			StringList names2 = getDynamicProperties().keys();
			if (names1.length() != names2.length())
				return true;
			names1.sort();
			names2.sort();
			if (StringOperator.notEqual(names1.toString(), names2.toString()))
				return true;
			int count2 = names1.length();
			for (int index = 0; index < count2; ++index) {
				String name = names1.get(index);
				DataValue value1 = old.getDynamicProperties().getRequired(name);
				DataValue value2 = getDynamicProperties().getRequired(name);
				if (!DataEquality.singleton.equal(value1, value2))
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns a flag which indicates whether a conflict was detected at the server.
	 *
	 * @return Flag which indicates whether a conflict was detected at the server.
	 */
	public boolean hasConflict() {
		return getSystemFlag(16777216);
	}

	/**
	 * Returns a flag indicating whether this entity's key is defined.
	 * A key is set if all key properties of this entity type have values.
	 *
	 * @throws UndefinedException The entity type has no key properties.
	 *
	 * @return True if this entity's key is defined.
	 */
	public boolean hasKey() {
		// A type without key properties throws rather than returning false, so callers such as
		// bindEntity should only reach this for keyed types.
		PropertyList keys = getEntityType().getKeyProperties();
		if (keys.isEmpty()) {
			throw UndefinedException.withMessage(CharBuffer.join3("Entity type '", getEntityType().getQualifiedName(), "' has no key properties!"));
		}
		BooleanArray hasFlags1 = structureHas();
		int n = keys.length();
		for (int index = 0; index < n; ++index) {
			Property key = keys.get(index);
			// Presence is read from the dense has-flags by property id. An explicitly set null
			// still counts as present here.
			if (!hasFlags1.get(key.getId())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns tri-state flag value indicating whether this entity has locally created or changed entities in an associated entity.
	 *
	 * @see Boolean
	 * @return True if this entity has locally created or changed entities in an associated entity.
	 */
	public Boolean hasLocalRelatives() {
		// Null means the state was never set, which is distinct from false.
		if (getOfflineFlag(1024)) {
			return getOfflineFlag(2048);
		}
		return null;
	}

	/**
	 * Returns flag indicating whether the entity contained in a local store has pending changes.
	 *
	 * @return True if this entity has pending local changes.
	 */
	public boolean hasPendingChanges() {
		return getSystemFlag(16384);
	}

	/**
	 * Returns tri-state flag value indicating whether this entity has pending changes to entities in an associated entity.
	 *
	 * @see Boolean
	 * @return True if this entity has pending changes to entities in an associated entity.
	 */
	public Boolean hasRelativesWithPendingChanges() {
		if (getOfflineFlag(4096)) {
			return getOfflineFlag(8192);
		}
		return null;
	}

	/**
	 * Sets the entity set and returns this same entity.
	 * This method is intended for interface-style coding.
	 *
	 * @param entitySet Entity set to be set.
	 * @return This entity.
	 */
	public EntityValue inSet(EntitySet entitySet) {
		setEntitySet(entitySet);
		return this;
	}

	/**
	 * Controls whether the binding was created after reading an entity from the server
	 *
	 * @return New binding.
	 */
	public boolean isBinding() {
		return getSystemFlag(2048);
	}

	/**
	 * Controls whether this entity was created by the most recent step or unit of work.
	 *
	 * @return Value of create flag.
	 */
	public boolean isCreated() {
		return getSystemFlag(2);
	}

	/**
	 * Returns a flag which indicates the value is the product of an Update entity distributed data change notification.
	 *
	 * @return Notification flag.
	 */
	boolean isDataChangeNotification() {
		return getSystemFlag(4194304);
	}

	/**
	 * Controls whether this entity was marked as deleted in the most recent step or unit of work.
	 *
	 * @return Value of deleted flag.
	 */
	public boolean isDeleted() {
		return getSystemFlag(8);
	}

	/**
	 * Returns true if this is a draft entity, i.e. the entity has a property named "isDraft" or "IsDraft" which is set to true,
	 * or else has a property named "IsActiveEntity" which is set to false.
	 * If it has none of those properties, the local client draft flag is returned.
	 *
	 * @return True if this is a draft entity, else false.
	 */
	public boolean isDraft() {
		// The lookup order is isDraft, then IsDraft, then IsActiveEntity. The first property that
		// exists decides the result, even if its value is unset.
		PropertyMap properties = getEntityType().getPropertyMap();
		for (int pass = 1; pass <= 2; ++pass) {
			Property property = properties.get((pass == 1) ? "isDraft" : "IsDraft");
			if (property != null) {
				// hasValue compares the nullable Boolean read from the property against the
				// expected value. IsActiveEntity is compared against false because an inactive
				// entity is the draft.
				return NullableBoolean.hasValue(BooleanValue.toNullable(getOptionalValue(property)), true);
			}
		}
		Property property = properties.get("IsActiveEntity");
		if (property != null) {
			return NullableBoolean.hasValue(BooleanValue.toNullable(getOptionalValue(property)), false);
		}
		// Offline bit 2 is the client-side draft flag. It is used only when the type has none of
		// the three properties.
		return getOfflineFlag(2);
	}

	/**
	 * Returns flag indicating whether the entity is created locally, or transferred to the client using deep store-open, do not exist on the server or are modified
	 * locally compared to the version that was transferred last time.
	 *
	 * @return True if the entity is created locally, or transferred to the client using deep store-open, do not exist on the server or are modified locally compared to the version that was transferred last time.
	 */
	public boolean isLocal() {
		return getSystemFlag(16);
	}

	/**
	 * Controls whether this object is new data that has been added
	 *
	 * @return Value of new flag.
	 */
	public boolean isNew() {
		return getSystemFlag(1);
	}

	/**
	 * Returns a flag indicating whether a property value has changed simply in the sense of differing from the snapshot in {@code old}, or has just been initialized or set.
	 * @param p Property to be checked
	 * @return True if property value has changed, or has just been intialized or set.
	 */
	public boolean isNewOrChanged(Property p) {
		// A changed stream link counts as a change even if the property values are equal.
		if ((p.isStream()) && (getStreamLink(p).isChanged())) {
			return true;
		}
		// Without a snapshot, every property is reported as new or changed.
		EntityValue old = getOldEntity();
		if (old != null) {
			DataValue oldValue = old.getOptionalValue(p);
			DataValue value = getOptionalValue(p);
			return !DataEquality.singleton.equal(oldValue, value);
		} else
			return true;
	}

	/**
	 * Returns flag indicating whether the value is reference entity (empty shell).
	 *
	 * @return True if reference entity (empty shell).
	 */
	public boolean isReference() {
		return getSystemFlag(32);
	}

	/**
	 * Returns the a flag indicating whether the Offline OData client successfully sent local changes to the backend and received a response
	 *
	 * @return The flag indicating whether the Offline OData client successfully sent local changes to the backend and received a response
	 */
	public boolean isResolved() {
		return getSystemFlag(2097152);
	}

	/**
	 * Indicates whether the Offline OData client is in conflict detection mode
	 *
	 * @return Whether the Offline OData client is in conflict detection mode
	 */
	public boolean isResolving() {
		return getSystemFlag(1048576);
	}

	/**
	 * Controls whether this object is represents data that has been changed
	 *
	 * @return Value of change flag.
	 */
	public boolean isUpdated() {
		return getSystemFlag(4);
	}

	/**
	 * Controls whether this represents an update or insert entity
	 *
	 * @return Value of upsert flag.
	 */
	public boolean isUpsert() {
		return getSystemFlag(256);
	}

	/**
	 * Clears the new flag of this entity.
	 *
	 * @return This entity value itself.
	 */
	EntityValue notNew() {
		setNew(false);
		return this;
	}

	// Construction

	/**
	 * Creates and returns an instance of the specified entity type.
	 * When an object factory is associated with this entity type, an object will be returned from the factory.
	 * Otherwise an instance of basic EntityValue will be returned.
	 */
	public static EntityValue ofType(EntityType entityType) {
		return ofType(entityType, null);
	}

	/**
	 * Creates and returns an instance of the specified entity type, using a sparse index map if one is given.
	 */
	public static EntityValue ofType(EntityType entityType, SparseIndexMap sparseArray) {
		// When a factory is registered it replaces the default constructor, and its result must be
		// an EntityValue or a CastException is thrown.
		ObjectFactory factory = entityType.getObjectFactory();
		Object answer;

		if (factory != null) {
			if (sparseArray != null)
				answer = factory.createWithSparseArray((SparseIndexMap) NullableObject.getValue(sparseArray));
			else
				answer = factory.create();
			if (!(answer instanceof EntityValue)) {
				throw CastException.withMessage(CharBuffer.join5("Object factory for entity type '", entityType.getName(), "' returned non-entity value of type: ", ClassName.of(answer), "."));
			}
		} else {
			// The default path never applies defaults (useDefaults is false). It also leaves the
			// set undefined until alterSet or inSet is called.
			answer = new EntityValue(false, entityType, sparseArray);
		}
		return (EntityValue) answer;
	}

	/**
	 * Creates and returns an instance of the specified entity type in the specified entity set.
	 */
	static EntityValue ofTypeInSet(EntityType entityType, EntitySet entitySet) {
		// alterSet is applied after construction, so stream links created by the factory or
		// constructor pick up the set.
		EntityValue answer = ofType(entityType);
		answer.alterSet(entitySet);
		return answer;
	}

	/**
	 * Sets the flag which determines whether conflicts may be resolved.
	 *
	 * @param allowConflicts True if conflicts to be resolved.
	 */
	public void setAllowConflicts(boolean allowConflicts) {
		setSystemFlag(8388608, allowConflicts);
	}

	/**
	 * Sets the ETag supplied by a backend system.
	 *
	 * @param etag Backend ETag
	 */
	public final void setBackendETag(String etag) {
		backendETag_ = etag;
	}

	/**
	 * Sets a flag indicating that the data treated as a binding
	 *
	 * @param addedBinding True or false.
	 */
	public void setBinding(boolean addedBinding) {
		setSystemFlag(2048, addedBinding);
	}

	/**
	 * Sets the restriction paths for the cascading of this entity.
	 *
	 * @param cascadePaths The paths to which the cascade operation should be restricted, or {@code null} to remove the restriction.
	 */
	public final void setCascadePaths(PropertyPathList cascadePaths) {
		cascadePaths_ = cascadePaths;
	}

	/**
	 * Sets the value of a single change flag.
	 *
	 * @param flag  Change flag whose value is to be set.
	 * @param value State {@code true} or {@code false} to which the flag should be set.
	 */
	public final void setChangeFlag(int flag, boolean value) {
		// Several bits may be set or cleared at once. For example, flag 16|32 turns on both deep
		// create and deep update.
		if (value) {
			_changeFlags |= flag;
		} else {
			_changeFlags &= ~flag;
		}
	}

	/**
	 * Sets the entire bitwise bit-array of change flags.
	 *
	 * @param flags Change flags.
	 */
	public void setChangeFlags(int flags) {
		_changeFlags = flags;
	}

	/**
	 * Sets a flag indicating whether this entity has changed bindings.
	 */
	public void setChangedBindings(boolean hasChangedBindings) {
		setSystemFlag(1024, hasChangedBindings);
	}

	/**
	 * Sets the flag which indicates a conflict was detected at the server.
	 *
	 * @param conflict Flag which indicates a conflict was detected at the server if {@code true}.
	 */
	public void setConflict(boolean conflict) {
		setSystemFlag(16777216, conflict);
	}

	/**
	 * Controls whether this entity was created by the most recent step or unit of work.
	 *
	 * @param created True or false.
	 */
	public void setCreated(boolean created) {
		setSystemFlag(2, created);
	}

	/**
	 * Sets a flag to indicate the value is the product of an Update entity distributed data change notification.
	 *
	 * @param notify Flag indicating that the value is the product of an update entity distributed data change notification
	 */
	void setDataChangeNotification(boolean notify) {
		setSystemFlag(4194304, notify);
	}

	/**
	 * Sets whether a nested deep create operation should be executed.
	 *
	 * @param state Controls whether a nested deep create operation should be executed.
	 */
	void setDeepCreate(boolean state) {
		setChangeFlag(16, state);
	}

	/**
	 * Sets whether a nested deep update operation should be executed.
	 *
	 * @param state Controls whether a nested deep update operation should be executed.
	 */
	void setDeepUpdate(boolean state) {
		setChangeFlag(32, state);
	}

	/**
	 * Sets a flag indicating whether the update was initiated from the parent
	 *
	 * @param state Indicates whether the update was initiated from the parent
	 */
	void setDeepUpdateChild(boolean state) {
		setChangeFlag(256, state);
	}

	/**
	 * Sets whether a delta update operation should be executed.
	 *
	 * @param state Controls whether a delta update operation should be executed.
	 */
	public void setDeepUpdateDelta(boolean state) {
		setChangeFlag(64, state);
	}

	/**
	 * Sets a flag indicating whether the update was initiated from the child
	 *
	 * @param state Indicates whether the update was initiated from the child
	 */
	void setDeepUpdateParent(boolean state) {
		setChangeFlag(128, state);
	}

	/**
	 * Controls whether the data should be considered removed
	 *
	 * @param removalState True or false.
	 */
	public void setDeleted(boolean removalState) { setSystemFlag(8, removalState); }

	/**
	 * Sets the delta time.
	 *
	 * @param deltaTime Delta time.
	 */
	public final void setDeltaTime(GlobalDateTime deltaTime) {
		deltaTime_ = deltaTime;
	}

	/**
	 * Sets the entity to be a draft entity (true, or false). If the entity type has an "isDraft"/"IsDraft" or "IsActiveEntity" property, it is set accordingly,
	 * else the local flag for the client draft will be set
	 *
	 * @param isDraft whether the entity should be a draft entity or not
	 */
	public void setDraft(boolean isDraft) {
		// This uses the same precedence as isDraft, so the value is written to the property that
		// isDraft will read back.
		PropertyMap properties = getEntityType().getPropertyMap();
		for (int pass = 1; pass <= 2; ++pass) {
			Property property = properties.get((pass == 1) ? "isDraft" : "IsDraft");
			if (property != null) {
				property.setBoolean(this, isDraft);
				return;
			}
		}
		Property property = properties.get("IsActiveEntity");
		if (property != null) {
			property.setBoolean(this, !isDraft);
			return;
		}
		// The must-be-modified flag is raised only when the local draft bit actually changes.
		// Setting the same value twice leaves it untouched.
		if (isDraft != getOfflineFlag(2)) {
			setMustBeModified(true);
			setOfflineFlag(2, isDraft);
		}
	}

	/**
	 * Sets the edit URI.
	 * Ideally the edit URI is the same as the self URI.
	 * However, for some OData services the edit URI may differ from the self URI.
	 *
	 * @param arg Edit URI
	 */
	public final void setEditLink(String arg) {
		editLink_ = arg;
	}

	/**
	 * Sets the entity URI.
	 * This parameter should be supplied by the OData service back-end.
	 *
	 * @param arg New entity URI value.
	 */
	public final void setEntityID(String arg) {
		entityID_ = arg;
	}

	/**
	 * Sets the entity set to which this entity belongs.
	 *
	 * @param entitySet Entity set to which this entity belongs.
	 */
	public void setEntitySet(EntitySet entitySet) {
		alterSet(entitySet);
	}

	/**
	 * Sets the entity tag (ETag).
	 *
	 * @param arg ETag
	 */
	public void setEntityTag(String arg) {
		// The result of checkETag is discarded, so this line only has an effect if checkETag
		// throws.
		Ignore.valueOf_boolean(DataInternal.checkETag(arg));
		_tag = arg;
	}

	/**
	 * Sets the ID of the fix request for the entity.
	 *
	 * @param value ID of the fix request.
	 */
	final void setFixRequestID(Long value) {
		fixRequestID_ = value;
	}

	/**
	 * Sets flag which indicates whether this value is part of a server media resource operation.
	 *
	 * @param inMedia True if part of create stream.
	 */
	void setInCreateMedia(boolean inMedia) {
		setSystemFlag(4096, inMedia);
	}

	/**
	 * Sets whether the entity is in error state
	 *
	 * @param state Whether the entity is in error state
	 */
	public void setInErrorState(boolean state) {
		setOfflineFlag(4, state);
	}

	/**
	 * Sets flag which indicates whether this value is part of a server media resource operation.
	 *
	 * @param inMedia True if part of an upload operation.
	 */
	void setInUploadMedia(boolean inMedia) {
		setSystemFlag(8192, inMedia);
	}

	/**
	 * Sets the internal data of the entity. The internal data may, for example, be used to associate the entity with
	 * an entity instance of a different platform’s OData library
	 *
	 * @param data The internal data of the entity
	 */
	public final void setInternalData(Object data) {
		internalData_ = data;
	}

	/**
	 * Sets a local flag for the data object.
	 *
	 * @param state True or false
	 */
	public void setLocal(boolean state) {
		setSystemFlag(16, state);
	}

	/**
	 * Sets the tri-state flag value indicating whether this entity has locally created or changed entities in an associated entity.
	 *
	 * @see Boolean
	 * @param control The flag value indicating whether this entity has locally created or changed entities in an associated entity.
	 */
	public void setLocalRelatives(Boolean control) {
		// Bit 1024 records that the value is known, and bit 2048 holds it. For example, true sets
		// 1024|2048 = 3072, and null clears both so hasLocalRelatives returns null again.
		if (control != null) {
			boolean hasValue = NullableBoolean.getValue(control);
			setOfflineFlag(1024, true);
			setOfflineFlag(2048, hasValue);
		} else {
			setOfflineFlag(1024 | 2048, false);
		}
	}

	/**
	 * Sets the media stream of this entity.
	 * @param media Media stream for entity.
	 */
	public void setMediaStream(StreamLink media) {
		_media = media;
	}

	/**
	 * Sets the flag which indicates that the entity must be modified based on the response from the backend, in case it was modified on the backend after reading from it.
	 *
	 * @param flag True if the entity must be modified by the response, false if not.
	 */
	public void setMustBeModified(boolean flag) {
		setSystemFlag(134217728, flag);
	}

	/**
	 * Sets the flag which indicates that the entity must be reloaded, in case it has changed on the backend or has been deleted.
	 *
	 * @param flag True if the entity must be reloaded, false if not.
	 */
	public void setMustBeReloaded(boolean flag) {
		setSystemFlag(67108864, flag);
	}

	/**
	 * Sets whether this data is new to the current set of data (typically from a server)
	 *
	 * @param newState True or false.
	 */
	public void setNew(boolean newState) {
		setSystemFlag(1, newState);
	}

	/**
	 * Sets the MustNotCascadeLocally flag of this entity.
	 */
	public void setNoLocalCascade(boolean flag) {
		setSystemFlag(33554432, flag);
	}

	/**
	 * Sets flag which indicates whether this value is created by the
	 * store-open method.
	 *
	 * @param value True if created by deep create parent store-open.
	 */
	void setOfflineDeepCreate(boolean value) {
		setOfflineFlag(1, value);
	}

	/**
	 * Sets a value for a single offline state flag.
	 * @param flag Offline state flag whose value is to be set.
	 * @param value State {@code true} or {@code false} to which the flag should be set.
	 */
	private void setOfflineFlag(int flag, boolean value) {
		if (value) {
			setOfflineState(getOfflineState() | flag);
		} else {
			setOfflineState(getOfflineState() & ~flag);
		}
	}

	/**
	 * Sets the offline state.
	 * @param state bits
	 */
	public void setOfflineState(int state) {
		_offlineState = state;
	}

	/**
	 * Sets the old "snapshot" for this entity.
	 *
	 * @param old Entity containing old "snapshot" values.
	 */
	public void setOldEntity(EntityValue old) {
		// A non-null snapshot clears the new bit on both entities. Passing null only drops the
		// snapshot and leaves the flags alone.
		if (old != null) {
			old.setNew(false);
			setNew(false);
		}
		_old = old;
	}

	/**
	 * Sets the parent entity of this entity, that is, the entity that this entity is navigation property of.
	 *
	 * @param parentEntity The parent entity of this entity.
	 */
	public final void setParentEntity(EntityValue parentEntity) {
		parentEntity_ = parentEntity;
	}

	/**
	 * Sets the parent navigation property to which this entity belongs.
	 *
	 * @param parentProperty The parent navigation property to which this entity belongs.
	 */
	public final void setParentProperty(Property parentProperty) {
		parentProperty_ = parentProperty;
	}

	/**
	 * Sets flag indicating whether the entity contained in a local store has pending changes.
	 *
	 * @param state True if this entity has pending local changes.
	 */
	public void setPendingChanges(boolean state) {
		setSystemFlag(16384, state);
	}

	/**
	 * Sets the read link for this entity.
	 *
	 * @param arg Value to be recorded as read link.
	 */
	public final void setReadLink(String arg) {
		readLink_ = arg;
	}

	/**
	 * Sets flag indicating whether the value is reference entity (empty shell).
	 *
	 * @param value True if reference entity (empty shell).
	 */
	public void setReference(boolean value) {
		setSystemFlag(32, value);
	}

	/**
	 * Sets the tri-state flag value indicating whether this entity has pending changes to entities in an associated entity.
	 *
	 * @see Boolean
	 * @param control The flag value indicating whether this entity has pending changes to entities in an associated entity.
	 */
	public void setRelativesWithPendingChanges(Boolean control) {
		// This uses the same tri-state encoding as setLocalRelatives, with bit 4096 as the known
		// marker and bit 8192 as the value.
		if (control != null) {
			boolean hasValue = NullableBoolean.getValue(control);
			setOfflineFlag(4096, true);
			setOfflineFlag(8192, hasValue);
		} else {
			setOfflineFlag(4096 | 8192, false);
		}
	}

	/**
	 * Sets flag used to delete the entity contained in a local store after a store-commit executed by a deep store-commit.
	 *
	 * @param value True if delete flag is set.
	 */
	void setRemoveAfterUpload(boolean value) {
		setOfflineFlag(8, value);
	}

	/**
	 * Sets the flag which indicates the Offline OData client successfully sent local changes to the backend and received a response
	 *
	 * @param state Flag which indicates the Offline OData client successfully sent local changes to the backend and received a response if true
	 */
	public void setResolved(boolean state) {
		setSystemFlag(2097152, state);
	}

	/**
	 * Sets the flag which indicates the Offline OData client is in conflict detection mode
	 *
	 * @param state Flag which indicates the Offline OData client is in conflict detection mode if true
	 */
	public void setResolving(boolean state) {
		setSystemFlag(1048576, state);
	}

	/**
	 * Sets the value of a single system flag.
	 *
	 * @param flag  System flag whose value is to be set.
	 * @param value State {@code true} or {@code false} to which the flag should be set.
	 */
	private final void setSystemFlag(int flag, boolean value) {
		// Each call changes only the given bits. setSystemFlags, by contrast, overwrites every
		// flag, including the new bit.
		if (value) {
			setSystemFlags(getSystemFlags() | flag);
		} else {
			setSystemFlags(getSystemFlags() & ~flag);
		}
	}

	/**
	 * Sets the entire bitwise bit-array of system flags.
	 * WARNING: This method bypasses book-keeping and and setting logic and should rarely if ever be used by 3rd party clients.
	 *
	 * @param systemFlags System flags.
	 */
	public void setSystemFlags(int systemFlags) {
		_systemFlags = systemFlags;
	}

	/**
	 * Sets the supplied internal system key for this entity.
	 *
	 * @param key Internal system key for this entity.
	 */
	public void setSystemKey(long key) {
		_key = key;
	}

	/**
	 * Sets flag which indicates whether conflict metric state should be restored on error.
	 *
	 * @param unchangedMetricOnError Flag True if conflict metric state should be restored on error.
	 */
	void setUnchangedMetricOnError(boolean unchangedMetricOnError) {
		setSystemFlag(1073741824, unchangedMetricOnError);
	}

	/**
	 * Controls whether this data has been changed since the last operation
	 *
	 * @param updated True or false.
	 */
	public void setUpdated(boolean updated) {
		setSystemFlag(4, updated);
	}

	/**
	 * Controls whether this represents an update or insert entity
	 *
	 * @param upsert True or false.
	 */
	public void setUpsert(boolean upsert) { setSystemFlag(256, upsert); }

	/**
	 * Sets flag which indicates that that the client have generated key values.
	 *
	 * @param useClientkey True if client key values should be used in the request to create the entity.
	 */
	void setUseClientGeneratedKey(boolean useClientkey) {
		setSystemFlag(524288, useClientkey);
	}

	/**
	 * Sets a flag indicating whether the not-modified-flag was set by the backend.
	 *
	 * @param flag State {@code true} or {@code false} to which the not-modified-flag should be set.
	 */
	public void setWasNotModified(boolean flag) {
		setSystemFlag(268435456, flag);
	}

	/**
	 * Sets the canonical URI of this instance.
	 *
	 * @param canon Canonical URI of this instance.
	 */
	final void set_canon(String canon) {
		_canon_ = canon;
	}

	/**
	 * Takes a snapshot now if one is required.
	 *
	 * @throws UsageException Attempt to modify an entity from a sparse query.
	 */
	@Override
	void snapshotIfRequired() {
		// Once a snapshot is required, a sparse entity throws here instead of being copied. A
		// sparse entity can still be read freely as long as takeSnapshot was never called on it.
		if (_snapshotIsRequired) {
			// Sparse query results are read-only.
			if(get_isSparse()) throw UsageException.withMessage(CharBuffer.join2(CharBuffer.join2("Cannot modify entity of type ", ObjectFunction.toString(getDataType())), " because it originated from a sparse query. Sparse query results are read-only."));
			takeSnapshotNow();
		}
	}

	/**
	 * The caller takes responsibility to trigger a snapshot when required.
	 * If snapshots are disabled for this entity, no snapshot is required or taken.
	 * Subclasses should call {@code takeSnapshot} whenever an initialization is completed.
	 */

	public void takeSnapshot() {
		takeSnapshot(false);
	}

	/**
	 * The caller takes responsibility to trigger a snapshot when required.
	 *
	 * @param delay Flag which controls whether the snapshot should be taken now (when {@code delay} is {@code false}) or when the value is first read or modified.
	 */
	public void takeSnapshot(boolean delay) {
		// A snapshot is marked required unless disableTakeSnapshot was called earlier, so
		// disabling must happen before this call to have any effect. Clearing the taken flag lets
		// a later takeSnapshotNow replace the previous snapshot.
		_snapshotIsRequired = !_snapshotIsDisabled;
		_snapshotIsTaken = false;
		if (!delay) {
			takeSnapshotNow();
		}
	}

	// Implementation

	/**
	 * This method should be used judiciously.
	 * If snapshot requirement flag is set and snapshot has not yet been taken, takes the snapshot but leaves the snapshot requirement flag set.
	 */
	private void takeSnapshotNow() {
		// The required flag stays set after the copy is made, so the next snapshotIfRequired or
		// getOldEntity call is a no-op until takeSnapshot is called again and clears the taken
		// flag.
		if (_snapshotIsRequired && !_snapshotIsTaken) {
			// The snapshot is a full copy made through copyEntity, so the old and current values
			// do not share mutable property data.
			EntityValue snapshot = copyEntity();
			setOldEntity(snapshot);
			_snapshotIsTaken = true;
		}
	}

	/**
	 * Returns the string representation of this entity.
	 *
	 * @return String representation of this entity.
	 */
	@Override
	public String toString() {
		return JsonValue.fromEntityValue(this, DataContext.forConversionToString()).toString();
	}

	/**
	 * Removes the binding of a target entity from this entity.
	 *
	 * @param target Entity to be unlinked.
	 * @param linkProperty Navigation property for link.
	 */
	public void unbindEntity(EntityValue target, Property linkProperty) {
		unbindEntity(target, linkProperty, false);
	}

	/**
	 * Removes the binding of a target entity from this entity, by recording a deleted reference entity under the navigation property.
	 * @param target Entity to be unlinked (may be {@code null} for a single-valued navigation property).
	 * @param linkProperty Navigation property for link.
	 * @param removeBinding Sets change flag 512 on the deleted reference entity if {@code true}.
	 */
	public void unbindEntity(EntityValue target, Property linkProperty, boolean removeBinding) {
		// Unbinding is recorded by linking a deleted reference entity, not by removing anything
		// from the navigation property.
		EntityValue renew;
		// A null target is allowed only for a single-valued property. There it produces a key-less
		// reference of the property's entity type with no entity set.
		if (target == null) {
			if (linkProperty.isCollection()) {
				throw UsageException.withMessage(CharBuffer.join2("Entity paraameter for unbindEntity cannot be null for multi-valued navigation property: ", linkProperty.getQualifiedName()));
			}
			EntityType entityType = linkProperty.getEntityType();
			renew = ofType(entityType).inSet(EntitySet.undefined);
		} else {
			renew = ofTypeInSet(target.getEntityType(), target.getEntitySet());
			// Only the identity of the target is copied: its key (when complete), canonical URL,
			// links and system key.
			DataInternal.withoutLock(renew, () -> {
				if (target.hasKey()) {
					renew.copyKey(target);
				}
				renew.set_canon(target.get_canon());
				renew.setEntityID(target.getEntityID());
				renew.setReadLink(target.getReadLink());
				renew.setEditLink(target.getEditLink());
				renew.setSystemKey(target.getSystemKey());
			});
		}
		// renew is never null on either branch. The cast only narrows the type for the flag
		// setters below.
		EntityValue ev = (EntityValue) NullableObject.getValue(renew);
		ev.setNew(false);
		ev.setBinding(true);
		ev.setDeleted(true);
		if (removeBinding) {
			// Change flag 512 is set only on request. The other flags above are always set on the
			// marker.
			ev.setChangeFlag(512, true);
		}
		ev.setReference(true);
		if (linkProperty.isCollection()) {
			EntityValueList entityList = linkProperty.getEntityList(this);
			boolean found = false;
			if (target != null) {
				// In a collection, the target's own slot is replaced in place when indexOf finds
				// it. Otherwise the deleted reference is appended, so the list can then hold both
				// the original and its deletion marker.
				int index = entityList.indexOf(target);
				if (index != -1) {
					entityList.set(index, ev);
					found = true;
				}
			}
			if (!found) {
				entityList.add(ev);
			}
		}
		else {
			linkProperty.setEntity(this, ev);
		}
		setChangedBindings(true);
	}

	/**
	 * Sets change flag 4 and removes any cascade path restriction.
	 *
	 * @return This entity value.
	 */
	public EntityValue withCreate() {
		setChangeFlag(4, true);
		setCascadePaths(null);
		return this;
	}

	/**
	 * Sets change flag 4, enables deep create and restricts cascading to the given paths (if any).
	 *
	 * @return This entity value.
	 */
	public EntityValue withDeepCreate(PropertyPath... navigationPaths) {
		// This works like forDeepCreate but sets change flag 4 instead of 1. An empty argument
		// list again yields a null, unrestricted cascade.
		PropertyPathList cascadePaths = new PropertyPathList(navigationPaths.length);
		for (PropertyPath navigationPath : navigationPaths) {
			cascadePaths.add(navigationPath);
		}
		setChangeFlag(4, true);
		setDeepCreate(true);
		setCascadePaths(cascadePaths.isEmpty() ? null : cascadePaths);
		return this;
	}

	/**
	 * Sets change flag 8, enables deep update and restricts cascading to the given paths (if any).
	 *
	 * @return This entity value.
	 */
	public EntityValue withDeepUpdate(PropertyPath... navigationPaths) {
		// This works like forDeepUpdate but sets change flag 8 instead of 2.
		PropertyPathList cascadePaths = new PropertyPathList(navigationPaths.length);
		for (PropertyPath navigationPath : navigationPaths) {
			cascadePaths.add(navigationPath);
		}
		setChangeFlag(8, true);
		setDeepUpdate(true);
		setCascadePaths(cascadePaths.isEmpty() ? null : cascadePaths);
		return this;
	}

	/**
	 * Sets the key property values of this entity from the given key.
	 *
	 * @return This entity value.
	 */
	public EntityValue withKey(EntityKey key) {
		alterKey(key);
		return this;
	}

	/**
	 * Sets change flag 8 and removes any cascade path restriction.
	 *
	 * @return This entity value.
	 */
	public EntityValue withUpdate() {
		setChangeFlag(8, true);
		setCascadePaths(null);
		return this;
	}

	//
	// Support methods
	//

	/**
	 * Creates a stream link for the given stream property and owning type.
	 */
	private static StreamLink _new(StreamProperty property, StructureType structureType) {
		StreamLink answer = new StreamLink();
		answer.setStreamProperty(property);
		answer.setOwningType(structureType);
		return answer;
	}

	// Non-public

	/**
	 * Alters the entity key based on the input parameter.
	 *
	 * @param key Entity key whose values replace the key property values of this entity.
	 */
	// Non-public
	private void alterKey(EntityKey key) {
		// After this call, isNew is false, even when the key map is empty.
		setNew(false); // Enable subsequent modification.
		DataValueMap.EntryList source = key.getMap().entries();
		int n = source.length();
		for (int index = 0; index < n; ++index) {
			DataValueMap.Entry item = source.get(index);
			String name = item.getKey();
			DataValue value = item.getValue();
			// Each name must be a key property of this entity's type. There is no check that every
			// key property is supplied.
			Property key1 = getEntityType().getKeyProperty(name); // Assume here that name is valid for this entity.
			setUnsafeValue(key1, value);
		}
	}

	/**
	 * Alters the entity set based on the input parameter.
	 *
	 * @param set Entity set to which this entity and its stream links are assigned.
	 */
	// Non-public
	private void alterSet(EntitySet set) {
		// The set is stored before the stream links are updated. For a media type, this call
		// creates the media stream link if it does not exist yet.
		_set = set;
		// Sparse entities skip the stream link updates and record only the set.
		if (!get_isSparse()) {
			EntityType entityType = getEntityType();
			if (entityType.isMedia()) {
				getMediaStream().setEntitySet(set);
			}
			PropertyList streams = entityType.getStreamProperties();
			int count = streams.length();
			for (int index = 0; index < count; ++index) {
				Property property = streams.get(index);
				getStreamLink(property).setEntitySet(set);
			}
		}
	}
}
