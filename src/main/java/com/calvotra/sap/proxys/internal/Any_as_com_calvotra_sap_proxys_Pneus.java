package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Pneus;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Pneus {

    /**
     * Throws CastException for null or any object that is not a Pneus.
     */
    public static Pneus cast(Object object) {
        // Any subclass of Pneus passes and is returned typed as Pneus.
        if(!(object instanceof Pneus)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Pneus");
        }
        return (Pneus)object;
    }

}
