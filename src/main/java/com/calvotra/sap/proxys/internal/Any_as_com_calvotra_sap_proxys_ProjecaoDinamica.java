package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.ProjecaoDinamica;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Abstract holder of one static cast; it cannot be instantiated directly and keeps no state.
 */
public abstract class Any_as_com_calvotra_sap_proxys_ProjecaoDinamica {

    /**
     * Throws CastException for null or any object that is not a ProjecaoDinamica.
     */
    public static ProjecaoDinamica cast(Object object) {
        if(!(object instanceof ProjecaoDinamica)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.ProjecaoDinamica");
        }
        return (ProjecaoDinamica)object;
    }

}
