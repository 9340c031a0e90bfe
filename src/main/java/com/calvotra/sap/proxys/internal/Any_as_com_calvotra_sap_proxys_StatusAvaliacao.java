package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.StatusAvaliacao;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_StatusAvaliacao {

    /**
     * Throws CastException for null or any object that is not a StatusAvaliacao.
     */
    public static StatusAvaliacao cast(Object object) {
        // instanceof is false for null, so null throws the same CastException as a wrong type.
        if(!(object instanceof StatusAvaliacao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.StatusAvaliacao");
        }
        return (StatusAvaliacao)object;
    }

}
