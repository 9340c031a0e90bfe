/*
 * Checked cast to Hodometro. Null or any other type fails instanceof and throws the CastException
 * from cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Hodometro;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Hodometro {

    public static Hodometro cast(Object object) {
        if(!(object instanceof Hodometro)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Hodometro");
        }
        return (Hodometro)object;
    }

}
