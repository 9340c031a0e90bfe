package com.sap.smp.client.odata.offline.lodata;

/**
 * A EntityTypeInstance is a local cached representation of a resource on a backend system.
 * <p/>
 * EntityTypeInstance represent actual data.
 */
public class EntityTypeInstance extends TypeInstance {
	/**
	 * No-argument constructor for subclasses, which leaves setting the handle to them.
	 */
	protected EntityTypeInstance() {
		super();
	}

	EntityTypeInstance(long handle) {
		super(handle);
	}

	/**
	 * Returns the entityID of this EntityTypeInstance.
	 *
	 * @return  The EntityID
	 */
	public native String getEntityID();

	/**
	 * Returns the read link of this EntityTypeInstance, which is its entityID.
	 *
	 * @return  The read link.
	 */
	public String getReadLink() {
        // The read link is always the entity ID; no separate native read link is used.
        return this.getEntityID();
    }

	/**
	 * Returns the edit link of this EntityTypeInstance.
	 *
	 * @return  The edit link.
	 */
	public native String getEditLink();


	/**
	 * Method to check if the EntityTypeInstance has local relatives(i.e. has relationships
	 * with other EntityTypeInstances.
	 *
	 * @return  {@code true} if EntityTypeInstance has local relatives, {@code false} otherwise.
	 */
	public native boolean hasLocalRelatives();

	/**
	 * Returns a flag indicating whether the EntityTypeInstance has pending changes(i.e. updates, deletes).
	 *
	 * @return  {@code true} if EntityTypeInstance has pending changes {@code false} otherwise.
	 */
	public native boolean hasPendingChanges();


	/**
	 * Method to check whether this EntityTypeInstance is local.
	 *
	 * @return  {@code true} if the current ETI is local, {@code false} otherwise.
	 */
	public native boolean isLocal();

	/**
	 * Method to check whether this EntityTypeInstance has a delete error.
	 *
	 * @return  {@code true} if the current ETI has a delete error {@code false} otherwise.
	 */
	public native boolean isDeleteError();


	/**
	 * Method to check whether this EntityTypeInstance is in an error state.
	 *
	 * @return  {@code true} if the current ETI is in an error state, {@code false} otherwise.
	 */
	public native boolean inErrorState();


	/**
	 * Method to check whether this EntityTypeInstance comes from a local relationship.
	 *
	 * @return  {@code true} if the current ETI comes from a local relationship {@code false} otherwise.
	 */
	public native boolean isFromLocalRelationship();


	/**
	 * Method to return the media content type of the entity.
	 *
	 * @return The mime type of the media stream.
	 */
	public native String getMediaContentType();


	/**
	 * Method to return mediaReadLink of the entity.
	 *
	 * @return  The mediaReadLink link.
	 */
	public native String getMediaReadLink();

	/**
	 * Method to return MediaEditLink of the entity.
	 *
	 * @return  The MediaEditLink link
	 */
	public native String getMediaEditLink();


	/**
	 * Method to return ServerMediaReadLink of the entity.
	 *
	 * @return  The ServerMediaReadLink link.
	 */
	public native String getServerMediaReadLink();


	/**
	 * Method to return ServerMediaEditLink of the entity.
	 *
	 * @return  The ServerMediaEditLink link.
	 */
	public native String getServerMediaEditLink();

	/**
	 * Return the modification state of the entity as a ETag.
	 *
	 * @return  The ETag.
	 */
	public native String getETag();


	/**
	 * ETag for the media stream, separate from the entity ETag from getETag.
	 */
	public native String getMediaETag();


	/**
	 * Method to return InlineEntities of the given Navigation property.
	 *
	 * @return  The InlineEntities of the given Navigation property.
	 * 
	 * @param navProp
	 *            - the navigation property
	 */
	public native InlineEntities getInlineEntities(NavigationProperty navProp);

	/**
	 * Method to get the value of the given key of the entity.
	 *
	 * @param publicProperty  The entity key
	 */
	public native Value getKeyValue(EntityKey publicProperty);

	/**
	 * Returns whether the local relatives flag is set.
	 */
	public native boolean getHasLocalRelativesIsSet();
	
	
	/**
	 * Returns a flag indicating whether the current EntityTypeInstance is a local draft.
	 * 
	 * @return  {@code true} if EntityTypeInstance is a local draft
	 *        {@code false} otherwise.
	 */	
	public native boolean isLocalDraft();

	
	/**
	 * Returns a flag indicating whether the current media Entity Type Instance
	 * has media stream data available offline.
	 * 
	 * @return {@code true} if the media stream is available offline
	 *         {@code false} otherwise.
	 */
	public native boolean isMediaStreamOffline();
	
	/**
	 * Returns whether the relatives-with-pending-changes flag is set.
	 */
	public native boolean getHasRelativesWithPendingChangesIsSet();
	
	
	/**
	 * Returns whether relatives of this EntityTypeInstance have pending changes.
	 */
	public native boolean hasRelativesWithPendingChanges();	
}
