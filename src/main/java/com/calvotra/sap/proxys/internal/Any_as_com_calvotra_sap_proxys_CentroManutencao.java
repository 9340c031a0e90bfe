/*
 * Typed cast helper for CentroManutencao. It checks instanceof first, so null or a wrong type
 * throws the CastException from cannotCast instead of ClassCastException.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.CentroManutencao;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_CentroManutencao {

    public static CentroManutencao cast(Object object) {
        if(!(object instanceof CentroManutencao)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.CentroManutencao");
        }
        return (CentroManutencao)object;
    }

}
