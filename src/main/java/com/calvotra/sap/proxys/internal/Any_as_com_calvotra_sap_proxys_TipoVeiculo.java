package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.TipoVeiculo;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Static-only and abstract, so it cannot be instantiated directly; callers use cast.
 */
public abstract class Any_as_com_calvotra_sap_proxys_TipoVeiculo {

    /**
     * Throws CastException for null or any object that is not a TipoVeiculo.
     */
    public static TipoVeiculo cast(Object object) {
        if(!(object instanceof TipoVeiculo)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.TipoVeiculo");
        }
        return (TipoVeiculo)object;
    }

}
