package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Motivo;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Motivo {

    /**
     * Throws CastException for null or any object that is not a Motivo.
     */
    public static Motivo cast(Object object) {
        // Null fails instanceof, so it throws here rather than being returned as null.
        if(!(object instanceof Motivo)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Motivo");
        }
        return (Motivo)object;
    }

}
