/*
 * Returns the object as CustoVidaPneu if instanceof passes. Otherwise, null included, it throws
 * CastException with the expected class name.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.CustoVidaPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_CustoVidaPneu {

    public static CustoVidaPneu cast(Object object) {
        if(!(object instanceof CustoVidaPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.CustoVidaPneu");
        }
        return (CustoVidaPneu)object;
    }

}
