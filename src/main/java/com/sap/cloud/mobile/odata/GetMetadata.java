package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;

/**
 * Fetches CSDL metadata text through an online provider, which must be set before the first fetch.
 */
class GetMetadata extends CsdlFetcher {


    // +++ Fields

    private OnlineODataProvider provider_;


    // +++ Methods

    /**
     * Get metadata from the data provider.
     *
     * @param schema The source schema type.
     * @param namespace The associated namespace.
     * @return The source metadata.
     */
    public @Override String fetch(String schema, String namespace)
    {
        // The namespace is not used for the lookup; only the schema selects the metadata.
        Ignore.valueOf_string(namespace);
        return getProvider().getMetadata(schema);
    }

    /**
     *  Provider writable property.
     */
    public final OnlineODataProvider getProvider()
    {
        // CheckProperty.isDefined is called with the property name "provider", so an unset
        // provider is reported under that name instead of being returned as null.
        return (OnlineODataProvider) CheckProperty.isDefined(this, "provider", provider_);
    }

    public final void setProvider(OnlineODataProvider value)
    {
        provider_ = value;
    }

}
