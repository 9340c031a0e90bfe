// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class StructuralType
// (an entity type of the store's metadata, with its properties).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.Namespace;
import com.sap.smp.client.odata.offline.lodata.Property;
import com.sap.smp.client.odata.offline.lodata.StructuralType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = StructuralType.class, isInAndroidSdk = false)
public class ShadowStructuralType {
    @RealObject
    private StructuralType real;

    private Engine.TypeDef type() {
        return Engine.of(real);
    }

    @Implementation
    protected String getName() {
        return type().name;
    }

    @Implementation
    protected Namespace getNamespace() {
        return Engine.wrap(Namespace.class, type().namespace);
    }

    @Implementation
    protected int getNumberOfProperties() {
        return type().props.size();
    }

    @Implementation
    protected int getNumberOfPrimitiveProperties() {
        return type().props.size();
    }

    @Implementation
    protected Property getProperty(int i) {
        return Engine.wrap(Property.class, type().props.get(i));
    }

    @Implementation
    protected Property getProperty(String name) {
        return Engine.wrap(Property.class, type().byName.get(name));
    }

    @Implementation
    protected List<Property> getProperties() {
        List<Property> list = new ArrayList<>();
        for (Engine.PropDef prop : type().props) {
            list.add(Engine.wrap(Property.class, prop));
        }
        return list;
    }
}
