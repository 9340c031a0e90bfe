// Stand-in for the SAP mobile SDK's ProviderIdentifier (not served by any registry): names a configuration
// provider.
package com.sap.cloud.mobile.foundation.configurationprovider;

public class ProviderIdentifier implements Cloneable {
    private final String identifier;

    public ProviderIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifierString() {
        return identifier;
    }

    @Override
    public ProviderIdentifier clone() {
        return new ProviderIdentifier(identifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProviderIdentifier && identifier.equals(((ProviderIdentifier) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
