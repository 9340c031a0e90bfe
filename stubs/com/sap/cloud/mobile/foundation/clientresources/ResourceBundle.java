// Stand-in for the SAP mobile SDK's client resources ResourceBundle (not served by any registry): one bundle
// of the application's resource package as the server lists it.
package com.sap.cloud.mobile.foundation.clientresources;

public class ResourceBundle {
    private final String bundleName;
    private final String bundleVersion;
    private final String bundleExtension;
    private final boolean isDefault;

    public ResourceBundle(String bundleName, String bundleVersion, String bundleExtension, boolean isDefault) {
        this.bundleName = bundleName;
        this.bundleVersion = bundleVersion;
        this.bundleExtension = bundleExtension;
        this.isDefault = isDefault;
    }
}
