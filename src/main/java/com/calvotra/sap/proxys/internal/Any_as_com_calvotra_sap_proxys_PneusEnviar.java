package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.PneusEnviar;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_PneusEnviar {

    /**
     * Throws CastException for null or any object that is not a PneusEnviar.
     */
    public static PneusEnviar cast(Object object) {
        // Failure raises the OData library's CastException, never a plain ClassCastException.
        if(!(object instanceof PneusEnviar)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.PneusEnviar");
        }
        return (PneusEnviar)object;
    }

}
