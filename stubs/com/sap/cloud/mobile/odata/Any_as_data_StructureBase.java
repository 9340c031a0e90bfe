// Stand-in for the SDK's generated cast helper Any_as_data_StructureBase, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StructureBase {
    public static StructureBase cast(Object value) {
        if (!(value instanceof StructureBase)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StructureBase");
        }
        return ((StructureBase) value);
    }
}
