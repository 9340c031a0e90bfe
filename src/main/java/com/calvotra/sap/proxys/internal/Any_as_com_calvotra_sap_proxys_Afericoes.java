/*
 * Checked downcast to Afericoes. It returns the object typed, or throws the CastException from
 * cannotCast, including for null.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Afericoes;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Afericoes {

    public static Afericoes cast(Object object) {
        if(!(object instanceof Afericoes)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Afericoes");
        }
        return (Afericoes)object;
    }

}
