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

    public String getBundleName() {
        return bundleName;
    }

    /**
     * The path to pass to ClientResources.downloadResource: the bundle's name.
     */
    public String getBundlePath() {
        return bundleName;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public String getBundleExtension() {
        return bundleExtension;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
