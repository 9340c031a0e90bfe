package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.MotivoDesalocacao;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Abstract holder for one static cast; it cannot be instantiated directly, so only cast is called.
 */
public abstract class Any_as_com_calvotra_sap_proxys_MotivoDesalocacao {

    /**
     * Throws CastException for null or any object that is not a MotivoDesalocacao.
     */
    public static MotivoDesalocacao cast(Object object) {
        if(!(object instanceof MotivoDesalocacao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.MotivoDesalocacao");
        }
        return (MotivoDesalocacao)object;
    }

}
