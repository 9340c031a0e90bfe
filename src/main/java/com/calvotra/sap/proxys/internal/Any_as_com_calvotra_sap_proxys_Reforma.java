package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Reforma;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Reforma {

    /**
     * Throws CastException for null or any object that is not a Reforma.
     */
    public static Reforma cast(Object object) {
        // Subclasses of Reforma pass this test and come back typed as Reforma.
        if(!(object instanceof Reforma)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Reforma");
        }
        return (Reforma)object;
    }

}
