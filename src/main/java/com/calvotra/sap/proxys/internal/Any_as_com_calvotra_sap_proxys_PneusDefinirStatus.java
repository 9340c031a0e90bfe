package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.PneusDefinirStatus;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_PneusDefinirStatus {

    /**
     * Throws CastException for null or any object that is not a PneusDefinirStatus.
     */
    public static PneusDefinirStatus cast(Object object) {
        // instanceof rejects null as well, so callers get a CastException instead of a null
        // result.
        if(!(object instanceof PneusDefinirStatus)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.PneusDefinirStatus");
        }
        return (PneusDefinirStatus)object;
    }

}
