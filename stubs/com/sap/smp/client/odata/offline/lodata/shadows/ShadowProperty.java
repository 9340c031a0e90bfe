// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Property
// (a property of an entity type of the store's metadata).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.Property;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Property.class, isInAndroidSdk = false)
public class ShadowProperty {
    @RealObject
    private Property real;

    private Engine.PropDef prop() {
        return Engine.of(real);
    }

    @Implementation
    protected int jniGetType() {
        return prop().type.getValue();
    }

    @Implementation
    protected String getName() {
        return prop().name;
    }

    @Implementation
    protected int getScale() {
        return prop().scale;
    }

    @Implementation
    protected int getMaxLength() {
        return prop().maxLength;
    }

    @Implementation
    protected boolean isNullable() {
        return prop().nullable;
    }
}
