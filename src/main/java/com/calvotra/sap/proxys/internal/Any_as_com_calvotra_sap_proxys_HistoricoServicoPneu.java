/*
 * Typed cast helper for HistoricoServicoPneu. It returns the object when instanceof passes, and
 * otherwise, including for null, throws the CastException produced by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.HistoricoServicoPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu {

    public static HistoricoServicoPneu cast(Object object) {
        if(!(object instanceof HistoricoServicoPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.HistoricoServicoPneu");
        }
        return (HistoricoServicoPneu)object;
    }

}
