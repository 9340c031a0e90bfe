// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Namespace
// (the namespace of a type of the store's metadata).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.Namespace;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Namespace.class, isInAndroidSdk = false)
public class ShadowNamespace {
    @RealObject
    private Namespace real;

    @Implementation
    protected String getName() {
        return Engine.of(real);
    }
}
