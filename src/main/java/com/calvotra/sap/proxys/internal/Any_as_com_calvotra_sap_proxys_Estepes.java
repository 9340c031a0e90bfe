/*
 * Checked cast to Estepes. Null or any other type fails instanceof and throws the CastException
 * from cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Estepes;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Estepes {

    public static Estepes cast(Object object) {
        if(!(object instanceof Estepes)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Estepes");
        }
        return (Estepes)object;
    }

}
