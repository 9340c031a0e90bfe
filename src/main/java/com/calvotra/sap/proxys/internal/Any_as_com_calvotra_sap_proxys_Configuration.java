/*
 * Casts an Object to Configuration after an instanceof test. Null or another type throws
 * CastException naming the expected class.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Configuration;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Configuration {

    public static Configuration cast(Object object) {
        if(!(object instanceof Configuration)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Configuration");
        }
        return (Configuration)object;
    }

}
