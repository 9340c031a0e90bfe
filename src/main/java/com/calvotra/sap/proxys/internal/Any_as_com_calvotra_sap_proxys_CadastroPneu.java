/*
 * Returns the argument as a CadastroPneu when instanceof passes. Otherwise, including for null, it
 * throws CastException with the fully qualified class name.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.CadastroPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_CadastroPneu {

    public static CadastroPneu cast(Object object) {
        if(!(object instanceof CadastroPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.CadastroPneu");
        }
        return (CadastroPneu)object;
    }

}
