/*
 * Verified cast to Calibragens. Null or any other type fails instanceof and throws the
 * CastException produced by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Calibragens;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Calibragens {

    public static Calibragens cast(Object object) {
        if(!(object instanceof Calibragens)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Calibragens");
        }
        return (Calibragens)object;
    }

}
