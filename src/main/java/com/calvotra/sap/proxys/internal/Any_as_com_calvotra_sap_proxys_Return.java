package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Return;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Return {

    /**
     * Throws CastException for null or any object that is not a Return.
     */
    public static Return cast(Object object) {
        if(!(object instanceof Return)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Return");
        }
        // The check above rules out null and other types, so this cast cannot fail.
        return (Return)object;
    }

}
