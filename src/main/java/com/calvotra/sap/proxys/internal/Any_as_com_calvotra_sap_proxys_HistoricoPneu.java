/*
 * Checked cast to HistoricoPneu. An object failing instanceof, null included, throws the
 * CastException built with the fully qualified class name.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.HistoricoPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_HistoricoPneu {

    public static HistoricoPneu cast(Object object) {
        if(!(object instanceof HistoricoPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.HistoricoPneu");
        }
        return (HistoricoPneu)object;
    }

}
