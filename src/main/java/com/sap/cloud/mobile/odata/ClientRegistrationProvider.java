/*
 * Contract for checking, registering (with an entity) and unregistering a client.
 */
package com.sap.cloud.mobile.odata;

public interface ClientRegistrationProvider
{
    abstract boolean isClientRegistered();

    abstract void registerClient(EntityValue entity);

    abstract void unregisterClient(boolean isDefining);
}
