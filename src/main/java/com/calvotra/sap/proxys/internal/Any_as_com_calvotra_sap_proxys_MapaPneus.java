package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.MapaPneus;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_MapaPneus {

    /**
     * Throws CastException for null or any object that is not a MapaPneus.
     */
    public static MapaPneus cast(Object object) {
        // Subclasses of MapaPneus pass this check and come back typed as MapaPneus.
        if(!(object instanceof MapaPneus)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.MapaPneus");
        }
        return (MapaPneus)object;
    }

}
