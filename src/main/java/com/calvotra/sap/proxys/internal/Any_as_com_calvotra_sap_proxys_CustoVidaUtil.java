/*
 * Verified cast to CustoVidaUtil. Null or any non-matching object fails instanceof and throws the
 * CastException from cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.CustoVidaUtil;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_CustoVidaUtil {

    public static CustoVidaUtil cast(Object object) {
        if(!(object instanceof CustoVidaUtil)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.CustoVidaUtil");
        }
        return (CustoVidaUtil)object;
    }

}
