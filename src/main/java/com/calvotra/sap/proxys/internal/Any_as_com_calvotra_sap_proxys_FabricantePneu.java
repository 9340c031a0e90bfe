/*
 * Checked downcast to FabricantePneu. A null argument or any other type throws the CastException
 * produced by cannotCast.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.FabricantePneu;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_FabricantePneu {

    public static FabricantePneu cast(Object object) {
        if(!(object instanceof FabricantePneu)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.FabricantePneu");
        }
        return (FabricantePneu)object;
    }

}
