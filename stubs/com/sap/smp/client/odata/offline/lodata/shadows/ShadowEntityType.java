// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class EntityType
// (the service's entity types have no navigation properties the engine follows).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.NavigationProperty;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = EntityType.class, isInAndroidSdk = false)
public class ShadowEntityType extends ShadowStructuralType {
    @Implementation
    protected List<NavigationProperty> getNavigationProperties() {
        return new ArrayList<>();
    }
}
