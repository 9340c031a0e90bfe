/*
 * Casts an Object to BandaRodagem after an instanceof check. A failed check, including null,
 * throws the CastException built by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.BandaRodagem;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_BandaRodagem {

    public static BandaRodagem cast(Object object) {
        if(!(object instanceof BandaRodagem)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.BandaRodagem");
        }
        return (BandaRodagem)object;
    }

}
