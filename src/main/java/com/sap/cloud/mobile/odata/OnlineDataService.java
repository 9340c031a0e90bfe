/*
 * A data service bound to an OnlineODataProvider, adding token acquisition and service options
 * that forward to that provider.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AsyncResult;

/**
 * Online Data Service
 */
public class OnlineDataService
    extends DataService
{
    public OnlineDataService(
        final OnlineODataProvider provider)
    {
        super(provider);
    }

    public void acquireToken()
    {
        getOnlineProvider().acquireToken();
    }

    public void acquireTokenAsync(
        final Action0 callback,
        final Action1<RuntimeException> errorCallback)
    {
        // Wraps the blocking acquireToken in an Action0 and hands it to asyncAction with no
        // request options, along with the two callbacks.
        asyncAction(new Action0()
        {
            @Override
            public void call()
            {
                acquireToken();
            }
        }, callback, errorCallback, RequestOptions.none);
    }

    public void acquireTokenAsync(
        final AsyncResult.Handler<Void> result)
    {
        // The same wrapped call as above, with the AsyncResult handler passed instead of the two
        // callbacks.
        asyncAction(new Action0()
        {
            @Override
            public void call()
            {
                acquireToken();
            }
        }, RequestOptions.none, result);
    }

    public OnlineODataProvider getOnlineProvider()
    {
        // Casts the provider held by DataService to the online provider type given to the
        // constructor.
        return Any_as_data_OnlineODataProvider.cast(getProvider());
    }

    public ServiceOptions getServiceOptions()
    {
        return getOnlineProvider().getServiceOptions();
    }
}
