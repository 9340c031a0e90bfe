/*
 * Checked downcast to CustoBeneficio. An object that fails instanceof, null included, throws the
 * CastException built by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.CustoBeneficio;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_CustoBeneficio {

    public static CustoBeneficio cast(Object object) {
        if(!(object instanceof CustoBeneficio)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.CustoBeneficio");
        }
        return (CustoBeneficio)object;
    }

}
