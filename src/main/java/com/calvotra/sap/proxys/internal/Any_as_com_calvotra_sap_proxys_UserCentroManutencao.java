package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.UserCentroManutencao;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_UserCentroManutencao {

    /**
     * Throws CastException for null or any object that is not a UserCentroManutencao.
     */
    public static UserCentroManutencao cast(Object object) {
        if(!(object instanceof UserCentroManutencao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.UserCentroManutencao");
        }
        // Reached only after the instanceof check, so the result is never null and the cast cannot
        // fail.
        return (UserCentroManutencao)object;
    }

}
