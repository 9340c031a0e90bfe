package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.PneusEstoque;
import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Abstract and static-only, so it is used through cast without creating an instance.
 */
public abstract class Any_as_com_calvotra_sap_proxys_PneusEstoque {

    /**
     * Throws CastException for null or any object that is not a PneusEstoque.
     */
    public static PneusEstoque cast(Object object) {
        if(!(object instanceof PneusEstoque)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.PneusEstoque");
        }
        return (PneusEstoque)object;
    }

}
