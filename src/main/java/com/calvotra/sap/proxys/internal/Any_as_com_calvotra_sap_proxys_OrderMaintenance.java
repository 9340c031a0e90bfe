package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.OrderMaintenance;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_OrderMaintenance {

    /**
     * Throws CastException for null or any object that is not a OrderMaintenance.
     */
    public static OrderMaintenance cast(Object object) {
        // A null argument fails this test too, so the method never hands back a null result.
        if(!(object instanceof OrderMaintenance)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.OrderMaintenance");
        }
        return (OrderMaintenance)object;
    }

}
