/*
 * Verified cast to HistoricoMedPneu. Because instanceof is false for null and for unrelated types,
 * both throw the CastException from cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.HistoricoMedPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_HistoricoMedPneu {

    public static HistoricoMedPneu cast(Object object) {
        if(!(object instanceof HistoricoMedPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.HistoricoMedPneu");
        }
        return (HistoricoMedPneu)object;
    }

}
