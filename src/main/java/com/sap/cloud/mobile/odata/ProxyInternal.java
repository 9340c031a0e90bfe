/*
 * Lets proxy classes refresh service metadata and switch provider modes. refreshMetadata either
 * loads metadata for the first time or calls refreshAndMerge. refreshAndMerge fetches a new CSDL
 * with a temporarily overridden fetcher and options and checks it against the local document.
 * Under the write lock, switchMetadata then moves the owners of the old document to the new one
 * and runs the merge action.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.VersionMismatchException;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlFetcher;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.xml.XmlElementList;

public abstract class ProxyInternal {

  public static void checkVersion(CsdlDocument metadata) {
    final var proxyVersion  = metadata.getProxyVersion();

    // A document without a proxy version is not checked, and a mismatch only logs a warning; it
    // never throws.
    if(proxyVersion != null && StringOperator.notEqual(proxyVersion, DataInternal.xsVersion)) {
      DebugConsole.warn(
        "Version mismatch",
        VersionMismatchException.withMessage(
          CharBuffer.join5(
            "Proxy generator version (",
            proxyVersion,
            ") does not match OData framework version (",
            DataInternal.xsVersion,
            "). Proxy classes should be generated using a matching version "
                + "to ensure runtime compatibility.")
          )
        );
    }
  }

  public static void enableOnlineMode(OfflineDataService service) {
    service.setOnlineMode( true);
    // The online service must be created and stored before getOnlineService is read for the
    // delegate.
    service.setOnlineService(new OnlineDataService(service.getOnlineProvider()));
    service.set_useDelegate(true);
    service.set_delegate(service.getOnlineService());
  }

  /**
   * Decides which owners of a document switchMetadata may move to the new one. Owners of any other
   * type are left alone.
   */
  private static boolean isDataServiceProvider(Object provider) {
    if(provider instanceof DataServiceProvider)
      return true;

    if(provider instanceof OnlineODataProvider)
      return true;

    if(provider instanceof CloudSyncProvider)
      return true;

    if(provider instanceof SQLDatabaseProvider)
      return true;

    return false;
  };

  public static boolean isOnlineSetupActive(DataSyncProvider provider) {
    return provider.getOnlineSetup();
  }

  public static void noRefreshMetadata() {
    throw UsageException.withMessage("Proxy classes were generated with -proxy:NO_REFRESH_METADATA option!");
  }

  public static void onlineSetupFinished(DataSyncProvider provider) {
    provider.setOnlineSetup(false);
  }

  public static void onlineSetupStarting(DataSyncProvider provider) {
    provider.setOnlineSetup(true);
  }

  private static void refreshAndMerge(
        MetadataLock    lock,
        DataServiceProvider service,
        CsdlFetcher     csdlFetcher,
        Integer       options,
        Action0         merge
  ) {
    final var local = service.getMetadata();
    final var online = service instanceof OnlineODataProvider;
    // Saves the online provider's fetcher and options so that the finally block can restore them
    // even if fetching, the check or the switch throws.
    CsdlFetcher o_fetcher = null;
    int o_options = 0;

    if(online) {
      final var provider = (OnlineODataProvider)service;
      o_fetcher = provider.getServiceOptions().getCsdlFetcher();
      o_options = provider.getServiceOptions().getCsdlOptions();

      if(csdlFetcher != null)
        provider.getServiceOptions().setCsdlFetcher(csdlFetcher);

      if(options != null) {
        // Requested options are ORed into the saved ones, so existing flags stay on for this
        // fetch. For example, saved 0x1 with requested 0x4 gives 0x5.
        provider.getServiceOptions().setCsdlOptions(NullableInt.getValue(options) | o_options);
      }
    }

    try {
      final var csdl = service.fetchMetadata(HttpHeaders.empty, RequestOptions.none);
      // The check runs before the write lock is taken, so the metadata is switched only if check
      // returns normally.
      new CsdlCompatibilityChecker(local, csdl).check();
      lock.writeLock(() -> switchMetadata(service, local, csdl, merge));
    }
    finally {
      if(online) {
        final var provider = (OnlineODataProvider)service;
        provider.getServiceOptions().setCsdlFetcher(o_fetcher);
        provider.getServiceOptions().setCsdlOptions(o_options);
      }
    }
  }

  public static void refreshMetadata(Object target, CsdlFetcher csdlFetcher, Integer options, Action0 merge) {
    if(!(target instanceof DataService))
      throw new UndefinedException();

    final var service = (DataService)target;
    // With no metadata yet there is nothing to compare against, so it is simply loaded and the
    // fetcher, options and merge action are not used.
    if(service.hasMetadata())
      refreshAndMerge(service.getMetadataLock(), service.getProvider(), csdlFetcher, options, merge);
    else
      service.loadMetadata();
  }

  public static void refreshMetadataWithLock(Object target, CsdlFetcher csdlFetcher, Integer options, Action0 merge) {
    // Takes no lock of its own; the write lock is taken inside refreshAndMerge, around the switch
    // only.
    refreshMetadata(target, csdlFetcher, options, merge);
  }

  public static void setCsdlFetcher(DataServiceProvider provider, CsdlFetcher csdlFetcher) {
    if(provider instanceof CloudSyncProvider) {
      ((CloudSyncProvider)provider).getOnlineProvider().getServiceOptions().setCsdlFetcher(csdlFetcher);
    }
  }

  public static void setCsdlOptions(DataServiceProvider provider, int csdlOptions) {
    setCsdlOptions(provider, csdlOptions, XmlElementList.empty);
  }

  public static void setCsdlOptions(DataServiceProvider provider, int csdlOptions, XmlElementList includeElements) {
    if(provider instanceof CloudSyncProvider) {
      final var serviceOptions = ((CloudSyncProvider)provider).getOnlineProvider().getServiceOptions();
      // Keep only the 0x2000000 flag of the current options.
      serviceOptions.setCsdlOptions(csdlOptions | serviceOptions.getCsdlOptions() & 0x2000000);
      serviceOptions.setIncludeElements(includeElements);
    }
  }

  public static void setMergeAction(DataServiceProvider provider, Action0 action) {
    if(provider instanceof CloudSyncProvider) {
      ((CloudSyncProvider)provider).setMergeAction(action);
    }
  }

  public static void switchMetadata(
    DataServiceProvider provider,
    CsdlDocument local,
    CsdlDocument csdl,
    Action0 merge) {
    final var owners = local.getOwners();
    for(int i = 0, n = owners.length(); i < n; ++i) {
      final var owner = owners.get(i);

      if(isDataServiceProvider(owner)) {
        final var ownerProvider = Any_as_data_DataServiceProvider.cast(owner);
        // Only owners still pointing at the old document are moved; the old document drops each
        // one and the new document adds it.
        if(ownerProvider.getMetadata() == local) {
          local.removeOwner(ownerProvider);
          ownerProvider.setMetadata(csdl);
          csdl.addOwner(ownerProvider);
        }
      }
    }

    // The requesting provider is set last, whether or not it was among the owners. merge runs only
    // after every moved owner holds the new document.
    provider.setMetadata(csdl);
    merge.call();
  }
}
