package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.PneusMovimentados;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_PneusMovimentados {

    /**
     * Throws CastException for null or any object that is not a PneusMovimentados.
     */
    public static PneusMovimentados cast(Object object) {
        if(!(object instanceof PneusMovimentados)) {
            // The type is given by its fully qualified class name, which the exception reports.
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.PneusMovimentados");
        }
        return (PneusMovimentados)object;
    }

}
