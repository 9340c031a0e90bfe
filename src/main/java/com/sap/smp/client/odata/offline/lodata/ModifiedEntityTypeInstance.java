/*
 * Builds an entity in native memory so it can be sent as a request payload or a parameter value.
 * The public constructor allocates it from an arena for one entity type, then native setters add
 * the key, tag, ID, links and nested entities.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ModifiedEntityTypeInstance extends EntityTypeInstance {

    /**
     * Only the public constructor sets this, so instances made from a native handle return null
     * from getEntityType.
     */
    private EntityType eType;

    ModifiedEntityTypeInstance(final long _handle) {
        super(_handle);
    }


    public ModifiedEntityTypeInstance(final EntityType ety, final ArenaAllocator alloc) {
        eType = ety;
        handle = jniAllocNew(ety, alloc);
    }

    public EntityType getEntityType() {
        return eType;
    }

    private native long jniAllocNew(EntityType ety, ArenaAllocator alloc);

    public native void setKeyValue(EntityKey eKey, Value keyValue);

    public native void setETag(String tag);

    public native void setEntityID(String eid);

    public native void setEditLink(String link);

    public native void addEntityBinding(NavigationProperty nav, String link);

    public native void addDeepEntity(NavigationProperty nav, ModifiedEntityTypeInstance eInstance);
}
