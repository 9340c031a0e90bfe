package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * A collection of functions that implement different parts of draft handling.
 */
abstract class DraftHandling
{
  /**
   * Creates a copy of all children that match the draft flag.
   * @param from copy from entity
   * @param to copy to entity
   * @param draft if true copy draft entities, otherwise copy active entities
   * @param isNew if true mark the copies as new, otherwise keep their old entities
   * @param names if not empty copy only listed navigation properties (by qualified name), otherwise copy those with cascading delete
   */
  public static void copyAllChildren(EntityValue from, EntityValue to, boolean draft, boolean isNew, StringSet names)
  {
    // Copies are attached to "to" and recurse into each copied child, so the whole matching
    // subtree is duplicated depth first.
    EntityType type = from.getEntityType();
    PropertyList properties = type.getNavigationProperties();
    int count = properties.length();
    for (int i = 0; i!=count; ++i)
    {
      Property property = properties.get(i);
      // With an empty name set only navigation properties whose delete action code is 1 are
      // followed; otherwise membership of the qualified name decides.
      boolean copy = names.isEmpty() ? (property.getOnDeleteAction() == 1) : names.has(property.getQualifiedName());
      if (copy && from.hasDataValue(property))
      {
        // The target set is resolved from the destination entity's set bindings, so "to" must
        // already be placed in an entity set.
        EntitySet fromSet = to.getEntitySet();
        EntitySet toSet = fromSet.getPathBindings().get(property.getName());
        // Fails rather than skipping, since a child copy without a target set cannot be stored.
        if (toSet == null) throw DataServiceException.withMessage(CharBuffer.join5("Entity set '", fromSet.getLocalName(), "' is missing navigation property binding for '", property.getName(), "'. This is needed for local draft operations."));
        toSet = (EntitySet)NullableObject.getValue(toSet);
        if (property.isCollection())
        {
          EntityValueList fromValues = property.getEntityList(from);
          EntityValueList toValues = new EntityValueList(fromValues.length()).withType(property.getType());
          int icount = fromValues.length();
          for (int iindex = 0; iindex != icount; ++iindex)
          {
            EntityValue fromValue = fromValues.get(iindex);
            // Only children whose draft flag equals the requested one are copied, and each copy
            // gets the opposite flag.
            if (fromValue.isDraft() == draft)
            {
              EntityValue toValue = fromValue.copyEntity().inSet(toSet);
              toValue.setBackendETag(fromValue.getBackendETag());
              toValue.setDraft(!draft);
              toValue.setNew(isNew);
              // A copy that is not new keeps the source child's old entity so later change
              // detection still has a baseline.
              if (!isNew)
              {
                toValue.setOldEntity(fromValue.getOldEntity());
              }
              toValues.add(toValue);
              copyAllChildren(fromValue, toValue, draft, isNew, names);
            }
          }
          // An empty result leaves the destination's existing list untouched instead of
          // overwriting it with nothing.
          if (toValues.isNotEmpty())
          {
            property.setEntityList(to, toValues);
          }
        }
        else
        {
          EntityValue fromValue = property.getNullableEntity(from);
          if (fromValue != null && fromValue.isDraft() == draft)
          {
            EntityValue toValue = fromValue.copyEntity().inSet(toSet);
            toValue.setBackendETag(fromValue.getBackendETag());
            toValue.setDraft(!draft);
            toValue.setNew(isNew);
            if (!isNew)
            {
              toValue.setOldEntity(fromValue.getOldEntity());
            }
            copyAllChildren(fromValue, toValue, draft, isNew, names);
            // The single child is attached after its own subtree has been copied.
            property.setEntity(to, toValue);
          }
        }
      }
    }
  }

  /**
   * Creates a string that describes the type of draft handling
   * @param entity the root entity we are working with
   * @return readable text string
   */
  public static String explainLocalDrafts(EntityValue entity, boolean isFiori)
  {
    StringList list = new StringList();
    if (isFiori)
    {
      list.add("with Fiori style");
    }
    if (entity.getDeepCreate())
    {
      list.add("with deep create");
    }
    if (entity.getDeepUpdate())
    {
      list.add("with deep update");
    }
    // Example: Fiori plus deep create gives " (with Fiori style, or with deep create)"; no flags
    // give "".
    return list.isEmpty() ? "" : CharBuffer.join3(" (", list.join(", or "), ")");
  }

  /**
   * Determines the type of style to use for local draft service.
   * @param entityType of root entity we are working with
   * @return true if draft is an alternative key field in the table
   */
  public static boolean fioriDraftStyle(EntityType entityType)
  {
    // DraftUUID takes precedence: if present, its key status decides and IsActiveEntity is not
    // consulted.
    Property property = entityType.getPropertyMap().get("DraftUUID");
    if (property != null)
    {
      return property.isKey();
    }

    property = entityType.getPropertyMap().get("IsActiveEntity");
    if (property != null)
    {
      return property.isKey();
    }

    return false;
  }

  /**
   * Apply an action to all entities in this entity or list
   */
  public static void forAllEntities(EntityValueOrList entityOrList, Action1<EntityValue> action)
  {
    if (entityOrList instanceof EntityValue)
    {
      EntityValue entity = (EntityValue)entityOrList;
      // The action runs on a parent before any of its children.
      action.call(entity);
      EntityType type = entity.getEntityType();
      PropertyList properties = type.getNavigationProperties();
      int count = properties.length();
      for (int index = 0; index != count; ++index)
      {
        Property property = properties.get(index);
        if (entity.hasDataValue(property))
        {
          // Every present navigation value is read as a list, so single-valued properties are
          // handled through the same path.
          EntityValueList children = property.getEntityList(entity);
          forAllEntities(children, action);
        }
      }
    }
    else if (entityOrList instanceof EntityValueList)
    {
      EntityValueList list = (EntityValueList)entityOrList;
      int count = list.length();
      for (int index = 0; index != count; ++index)
      {
        EntityValue entity = list.get(index);
        forAllEntities(entity, action);
      }
    }
    else
    {
      // Anything other than an entity or an entity list is rejected.
      throw new UndefinedException();
    }
  }

  /**
   * Placeholder for an exhausted side in the merge; the key order is decided by index checks, so
   * it is never compared.
   */
  public static final EntityValue UNKNOWN_ENTITY = EntityValue.ofType(EntityType.undefined);

  /**
   * a somewhat subtle process implemented using recursive descent and ad-hoc sorting on the key property values
   * @param local The entity in the local store
   * @param snapshot The entity held in the snapshot
   * @param dynamic if true add virtual delete entities from the snapshot
   */
  public static void mergeWithSnapshot(EntityValue local, EntityValue snapshot, boolean dynamic)
  {
    EntityType type = local.getEntityType();
    // The snapshot becomes the old entity at every level, giving each local entity its baseline.
    local.setOldEntity(snapshot);
    PropertyList properties = type.getNavigationProperties();
    int count = properties.length();
    for (int index=0; index!=count; ++index)
    {
      Property property = properties.get(index);
      if (local.hasDataValue(property))
      {
        if (snapshot.hasDataValue(property))
        {
          EntityValueList localValues = property.getEntityList(local);
          EntityValueList snapshotValues  = property.getEntityList(snapshot);
          EntityValueList mergedValues = new EntityValueList().withType(localValues.getDataType());
          // Both lists are sorted by key so a single forward merge pass can pair entities with
          // equal keys.
          localValues.sortWith(EntityValueList.compareKeys);
          snapshotValues.sortWith(EntityValueList.compareKeys);
          int localCount = localValues.length();
          int snapshotCount = snapshotValues.length();
          int localIndex = 0;
          int snapshotIndex = 0;
          while (localIndex < localCount || snapshotIndex < snapshotCount)
          {
            EntityValue localValue = localIndex < localCount ? localValues.get(localIndex) : UNKNOWN_ENTITY;
            EntityValue snapshotValue = snapshotIndex < snapshotCount ? snapshotValues.get(snapshotIndex) : UNKNOWN_ENTITY;
            // An exhausted local side counts as greater (take from snapshot); an exhausted
            // snapshot side counts as less (take from local).
            int keyOrder = localIndex == localCount ? 1 : (snapshotIndex == snapshotCount ? -1 : EntityValue.compareKeys(localValue, snapshotValue));
            if (keyOrder == 0)
            {
              mergeWithSnapshot(localValue, snapshotValue, dynamic);
              mergedValues.add(localValue);
              ++localIndex;
            }
            else if (keyOrder < 0)
            {
              localValue.setNew(true); // set local entities not in snapshot to new
              mergedValues.add(localValue);
              ++localIndex;
              // The snapshot index is left alone because this snapshot entity has not been matched
              // yet.
              continue;
            }
            else if (dynamic)
            {
              EntityValue mergedValue = snapshotValue.copyEntity();
              mergedValue.setNew(false);
              mergedValue.setDeleted(true);
              mergedValue.setBinding(true);
              mergedValue.setChangeFlag(512, true);
              mergedValues.add(mergedValue);
            }
            // Reached both after a key match and after a snapshot-only entity, so each snapshot
            // entry is consumed once.
            ++snapshotIndex;
          }

          if (property.isCollection())
          {
            property.setEntityList(local, mergedValues);
          }
          else
          {
            // For single-valued properties only the local value is kept, so deleted snapshot
            // copies are not carried over.
            property.setNullableEntity(local, localValues.isEmpty() ? null : localValues.first());
          }
        }
        else
        {
          // no snapshot value, set everything to added
          EntityValueList localValues = property.getEntityList(local);
          forAllEntities(localValues, (entity) -> {entity.setNew(true);});
        }
      }
    }
  }

  /**
   * Declare that local drafts are needed if this is not a CloudSync specific provider
   */
  public static boolean requiresLocalDrafts(DataServiceProvider provider)
  {
    return !(provider instanceof CloudSyncProvider);
  }

  /**
   * Name under which the backend ETag is remembered.
   */
  public static final String REMEMBER_BACKEND_ETAG = "backend.etag";

} // class DraftHandling
