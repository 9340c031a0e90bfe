package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.OrderType;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_OrderType {

    /**
     * Throws CastException for null or any object that is not a OrderType.
     */
    public static OrderType cast(Object object) {
        if(!(object instanceof OrderType)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.OrderType");
        }
        // Cannot throw ClassCastException: the check above has already proved the type.
        return (OrderType)object;
    }

}
