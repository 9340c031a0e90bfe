package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * A DataContext without metadata that is used when converting values to strings.
 */
class ValueToStringContext extends DataContext
{
    private static CsdlDocument EMPTY_CSDL = new CsdlDocument();

    public ValueToStringContext() {
        super(EMPTY_CSDL);
        // Fixed version and bind-option codes, since there is no service metadata to supply them.
        setVersionCode(400);
        setBindOptions(16);
    }
    
    @Override
    public boolean hasMetadata() {
        return false;
    }
}
