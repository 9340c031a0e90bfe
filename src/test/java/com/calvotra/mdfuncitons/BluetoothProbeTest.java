package com.calvotra.mdfuncitons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvotra.model.ConfigsAndModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import probe.TyreProbe;

/** J25: the paired probe is listed, the app connects to it, and its readings reach the app's receivers. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothProbeTest {

    @Test
    public void probeIsListedConnectedAndItsReadingsBroadcast() throws Exception {
        ConfigsAndModels app = (ConfigsAndModels) RuntimeEnvironment.getApplication();
        TyreProbe probe = new TyreProbe(app, "Sonda TPG", "00:11:22:AA:BB:CC");

        ListaDispositivos list = Robolectric.buildActivity(ListaDispositivos.class).setup().get();
        ListView view = list.getListView();
        TextView item = (TextView) view.getAdapter().getView(0, null, view);
        assertEquals("Sonda TPG\n00:11:22:AA:BB:CC", item.getText().toString());
        view.performItemClick(item, 0, 0);
        String mac = shadowOf(list).getResultIntent().getStringExtra(ListaDispositivos.ENDERECO_MAC);
        assertEquals("00:11:22:AA:BB:CC", mac);

        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(intent.getStringExtra("probeMessage"));
            }
        }, new IntentFilter("incomingMessage"));
        app.setStrMACPROBE(mac);
        BluetoothConnectionManager.CreateConnectionSocket connection = new BluetoothConnectionManager.CreateConnectionSocket(app);
        connection.setDaemon(true);
        connection.start();
        for (int i = 0; i < 500 && !probe.connected(); i++) {
            Thread.sleep(10);
        }
        assertTrue(probe.connected());

        probe.groove("12");
        for (int i = 0; i < 500 && messages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("t12", messages.peek().trim().toLowerCase());
    }
}
