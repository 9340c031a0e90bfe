/*
 * Casts an Object to Fornecedores after an instanceof check. Failure, including null, throws
 * CastException naming the expected class.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Fornecedores;
import com.sap.cloud.mobile.odata.core.CastException;

public abstract class Any_as_com_calvotra_sap_proxys_Fornecedores {

    public static Fornecedores cast(Object object) {
        if(!(object instanceof Fornecedores)) {
            throw CastException.cannotCast(object, "com.calvotra.sap.proxys.Fornecedores");
        }
        return (Fornecedores)object;
    }

}
