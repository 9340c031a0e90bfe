package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.TipoRecapagem;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_TipoRecapagem {

    /**
     * Throws CastException for null or any object that is not a TipoRecapagem.
     */
    public static TipoRecapagem cast(Object object) {
        if(!(object instanceof TipoRecapagem)) {
            // The exception names the wanted type by its full class name, not the simple one.
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.TipoRecapagem");
        }
        return (TipoRecapagem)object;
    }

}
