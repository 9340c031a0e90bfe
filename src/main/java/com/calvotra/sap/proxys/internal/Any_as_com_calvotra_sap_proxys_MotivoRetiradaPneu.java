package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.MotivoRetiradaPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu {

    /**
     * Throws CastException for null or any object that is not a MotivoRetiradaPneu.
     */
    public static MotivoRetiradaPneu cast(Object object) {
        if(!(object instanceof MotivoRetiradaPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.MotivoRetiradaPneu");
        }
        // Reached only after the instanceof check, so this cast cannot fail and never returns
        // null.
        return (MotivoRetiradaPneu)object;
    }

}
