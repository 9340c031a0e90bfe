package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Login;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Login {

    /**
     * Throws CastException for null or any object that is not a Login.
     */
    public static Login cast(Object object) {
        if(!(object instanceof Login)) {
            // The expected type is named by its fully qualified class name in the exception.
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Login");
        }
        return (Login)object;
    }

}
