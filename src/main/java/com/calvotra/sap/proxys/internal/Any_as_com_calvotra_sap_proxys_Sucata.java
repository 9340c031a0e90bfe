package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Sucata;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Sucata {

    /**
     * Throws CastException for null or any object that is not a Sucata.
     */
    public static Sucata cast(Object object) {
        if(!(object instanceof Sucata)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Sucata");
        }
        // Only reached for a real Sucata, so this cast never throws.
        return (Sucata)object;
    }

}
