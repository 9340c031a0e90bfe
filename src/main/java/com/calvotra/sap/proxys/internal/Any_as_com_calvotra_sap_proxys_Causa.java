/*
 * Checked cast to Causa. It throws the CastException from cannotCast when the object, or null, is
 * not a Causa.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Causa;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Causa {

    public static Causa cast(Object object) {
        if(!(object instanceof Causa)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Causa");
        }
        return (Causa)object;
    }

}
