/*
 * Parses CSDL metadata text against a base URI into a CsdlDocument using a fixed combination of
 * parser options. Runtime failures during parsing are rethrown as OfflineODataException.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;

@SuppressWarnings("nls")
public abstract class MetadataParser {
  public static CsdlDocument parseMetadata(String data, String baseUri) throws OfflineODataException {
    CsdlParser csdlParser = new CsdlParser();
    // Combined CSDL parser option flags
    csdlParser.setCsdlOptions(134361347);

    // Only RuntimeException is converted; any other throwable passes through unchanged.
    try {
      return csdlParser.parse(baseUri, data);
    }
    catch (RuntimeException e) {
      throw OfflineODataConverter.createOfflineODataException(e);
    }
  }
}
