package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.TipoVeiculoDimensao;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_TipoVeiculoDimensao {

    /**
     * Throws CastException for null or any object that is not a TipoVeiculoDimensao.
     */
    public static TipoVeiculoDimensao cast(Object object) {
        // Null fails instanceof, so it is rejected with a CastException rather than passed
        // through.
        if(!(object instanceof TipoVeiculoDimensao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.TipoVeiculoDimensao");
        }
        return (TipoVeiculoDimensao)object;
    }

}
