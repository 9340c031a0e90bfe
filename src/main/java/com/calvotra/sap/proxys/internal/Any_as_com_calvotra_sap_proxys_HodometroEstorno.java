package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.HodometroEstorno;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Abstract with only a static method, so it cannot be instantiated directly; callers use cast
 * alone.
 */
public abstract class Any_as_com_calvotra_sap_proxys_HodometroEstorno {

    /**
     * Throws CastException for null or any object that is not a HodometroEstorno.
     */
    public static HodometroEstorno cast(Object object) {
        if(!(object instanceof HodometroEstorno)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.HodometroEstorno");
        }
        return (HodometroEstorno)object;
    }

}
