package com.sap.cloud.mobile.odata.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataText;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.AndroidSystem;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/** The offline provider against the store engine and backend stand-ins: open and read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineODataProviderTest {
    private BackendServer backend;
    private OfflineODataProvider provider;

    @Before
    public void setUp() throws Exception {
        // The connection id here is the same string as the last path segment of the service URL
        // below.
        backend = new BackendServer("YOUR_CONNECTION_ID", PneusCalvotraMetadataText.XML,
                new FileReader("stubs/backend/sample-data.json"));
        Context context = RuntimeEnvironment.getApplication();
        AndroidSystem.setContext(context);
        OfflineODataParameters parameters = new OfflineODataParameters();
        parameters.setCurrentUser("MECANICO01");
        provider = new OfflineODataProvider(new URL(backend.url() + "/YOUR_CONNECTION_ID"), parameters,
                new OkHttpClient());
        // Added before open. Its filter limits PneusSet to rows whose Mail is MECANICO01, the user
        // set above.
        provider.addDefiningQuery(new OfflineODataDefiningQuery("PneusSet", "PneusSet?$filter=Mail eq 'MECANICO01'", false));
        // open is asynchronous; run blocks until it succeeds or fails.
        run(provider::open);
    }

    @After
    public void tearDown() throws Exception {
        // Closed in the reverse order of creation.
        provider.close();
        backend.close();
    }

    @Test
    public void readsAnEntitySetWithAFilter() {
        EntitySet pneus = provider.getMetadata().getEntitySet("PneusSet");
        DataQuery query = new DataQuery().from(pneus)
                .filter(pneus.getEntityType().getProperty("HequiAtual").equal("10000002"));
        // The query runs against the local store that open filled. The sample data must hold two
        // rows with HequiAtual 10000002.
        EntityValueList found = provider.executeQuery(query, HttpHeaders.empty, RequestOptions.none).getEntityList();
        assertEquals(2, found.length());
        // Compared as text, so the leading zeros in "0007" count.
        assertEquals("0007", found.get(0).getDataValue(pneus.getEntityType().getProperty("Invnr")).toString());
    }

    /**
     * Has the same shape as the provider's asynchronous calls, so provider::open fits it.
     */
    private interface Operation {
        void start(Action0 onSuccess, Action1<OfflineODataException> onFailure);
    }

    /** Runs one of the provider's asynchronous operations and waits for its end. */
    private static void run(Operation operation) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<OfflineODataException> failure = new AtomicReference<>();
        // Either callback releases the latch. The failure is stored before countDown, so it is
        // visible once await returns.
        operation.start(done::countDown, e -> {
            failure.set(e);
            done.countDown();
        });
        // A timeout fails here instead of hanging the test.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNull(failure.get());
    }
}
