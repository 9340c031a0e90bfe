package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.InfoVeiculo;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_InfoVeiculo {

    /**
     * Throws CastException for null or any object that is not a InfoVeiculo.
     */
    public static InfoVeiculo cast(Object object) {
        // instanceof is false for null, so null gets the same CastException as a wrong type.
        if(!(object instanceof InfoVeiculo)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.InfoVeiculo");
        }
        return (InfoVeiculo)object;
    }

}
