// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class TypeInstance
// (the property values of an entity).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.Property;
import com.sap.smp.client.odata.offline.lodata.TypeInstance;
import com.sap.smp.client.odata.offline.lodata.Value;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = TypeInstance.class, isInAndroidSdk = false)
public class ShadowTypeInstance {
    @RealObject
    private TypeInstance real;

    Engine.Inst inst() {
        return Engine.of(real);
    }

    @Implementation
    protected Value getProperty(Property property) {
        Engine.PropDef prop = Engine.of(property);
        if (!inst().json.has(prop.name)) {
            return null;
        }
        return Engine.wrap(Value.class, Engine.fromJson(prop, inst().json.get(prop.name)));
    }

    @Implementation
    protected void setProperty(Property property, Value value) {
        Engine.PropDef prop = Engine.of(property);
        inst().json.add(prop.name, Engine.toJson(prop, Engine.of(value)));
    }
}
