package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.RegrasCentroManutencao;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao {

    /**
     * Throws CastException for null or any object that is not a RegrasCentroManutencao.
     */
    public static RegrasCentroManutencao cast(Object object) {
        // Null and objects of any other type both fail here, so a non-null RegrasCentroManutencao
        // is always returned.
        if(!(object instanceof RegrasCentroManutencao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.RegrasCentroManutencao");
        }
        return (RegrasCentroManutencao)object;
    }

}
