/*
 * Checked cast to AplicacaoPneu. Null fails the instanceof test, and so does any other type, so
 * both throw the CastException from cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.AplicacaoPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_AplicacaoPneu {

    public static AplicacaoPneu cast(Object object) {
        if(!(object instanceof AplicacaoPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.AplicacaoPneu");
        }
        return (AplicacaoPneu)object;
    }

}
