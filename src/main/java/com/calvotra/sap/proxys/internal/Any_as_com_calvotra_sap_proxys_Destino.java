/*
 * Checked cast to Destino. A null argument or a wrong type throws the CastException produced by
 * cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Destino;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Destino {

    public static Destino cast(Object object) {
        if(!(object instanceof Destino)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Destino");
        }
        return (Destino)object;
    }

}
