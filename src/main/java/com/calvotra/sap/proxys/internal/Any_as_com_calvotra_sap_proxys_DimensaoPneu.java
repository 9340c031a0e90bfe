/*
 * Casts an Object to DimensaoPneu only after instanceof succeeds. Null and other types throw
 * CastException naming the expected class.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.DimensaoPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_DimensaoPneu {

    public static DimensaoPneu cast(Object object) {
        if(!(object instanceof DimensaoPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.DimensaoPneu");
        }
        return (DimensaoPneu)object;
    }

}
