/*
 * Typed cast helper for EstepesMobile. The instanceof check turns null or a wrong type into the
 * CastException built by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.EstepesMobile;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_EstepesMobile {

    public static EstepesMobile cast(Object object) {
        if(!(object instanceof EstepesMobile)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.EstepesMobile");
        }
        return (EstepesMobile)object;
    }

}
