/*
 * Returns the object as EstruturaPneu when instanceof passes. Otherwise, null included, it throws
 * CastException with the expected class name.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.EstruturaPneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_EstruturaPneu {

    public static EstruturaPneu cast(Object object) {
        if(!(object instanceof EstruturaPneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.EstruturaPneu");
        }
        return (EstruturaPneu)object;
    }

}
