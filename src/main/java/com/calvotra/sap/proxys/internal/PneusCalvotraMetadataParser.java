package com.calvotra.sap.proxys.internal;

import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;

/**
 * Parsing happens once, during class initialization, and the result is shared through a static
 * final field. A parse failure therefore surfaces when this class is first loaded, not at a later
 * call site.
 */
public abstract class PneusCalvotraMetadataParser
{
    /**
     * The parsed metadata document, with all schemas for this
     * service compiled into a single Csdl representation.
     */
    public static final CsdlDocument parsed = PneusCalvotraMetadataParser.parse();

    /**
     * The CsdlOptions set used on the parser.
     */
    public static final int options = 143619;

    /**
     * Perform the parse operation and return a new CsdlDocument.
     */
    public static CsdlDocument parse() {
        // Warnings are silenced and the fixed option set is applied before parsing. The options
        // field is a compile-time constant, so it is already set here even though parsed is
        // initialized first.
        CsdlParser parser = new CsdlParser();
        parser.setLogWarnings(false);
        parser.setCsdlOptions(options);
        // The second argument names the service schema to compile from the embedded XML text.
        CsdlDocument csdl = parser.parseInProxy(PneusCalvotraMetadataText.XML, "CALVOTRA.TM_MOBILE_V2_SRV");
        csdl.setProxyVersion("19.9.0-197466-20190927");
        return csdl;
    }
}
