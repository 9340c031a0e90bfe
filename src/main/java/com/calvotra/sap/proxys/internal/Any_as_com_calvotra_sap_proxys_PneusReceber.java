package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.PneusReceber;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_PneusReceber {

    /**
     * Throws CastException for null or any object that is not a PneusReceber.
     */
    public static PneusReceber cast(Object object) {
        if(!(object instanceof PneusReceber)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.PneusReceber");
        }
        // Never returns null: null has already failed the instanceof check above.
        return (PneusReceber)object;
    }

}
