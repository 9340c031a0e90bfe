package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.InfoPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_InfoPneu {

    /**
     * Throws CastException for null or any object that is not a InfoPneu.
     */
    public static InfoPneu cast(Object object) {
        if(!(object instanceof InfoPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.InfoPneu");
        }
        // The instanceof test above guarantees this cast never throws ClassCastException here.
        return (InfoPneu)object;
    }

}
