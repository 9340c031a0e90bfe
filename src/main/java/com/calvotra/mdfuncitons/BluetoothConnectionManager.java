/*
 * Keeps one RFCOMM link to a probe whose MAC address comes from the app's ConfigsAndModels
 * context, and relays what the probe sends as local broadcasts. CreateConnectionSocket polls every
 * five seconds, opens a socket when the device is not connected, and starts a BluetoothConnection
 * thread that reads from that socket. All connection state lives in static fields that both
 * threads share, so the process holds one active link at a time. Changes in connection state go
 * out on the "probeConnectionIntent" action, and received text goes out on "incomingMessage".
 */
package com.calvotra.mdfuncitons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvotra.model.ConfigsAndModels;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothConnectionManager {

    public static Context myContext;
    /**
     * Same object as myContext, cast. It holds the probe address, which run reads on each pass and
     * closeConnection clears.
     */
    public static ConfigsAndModels configsAndModels;
    public static BluetoothAdapter myBluetoothAdapter;
    public static BluetoothDevice myDevice;
    /**
     * Fixed service UUID passed to createRfcommSocketToServiceRecord on every connection attempt.
     */
    public static UUID MEU_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"); // fixo
    /**
     * Reader thread for the current socket. It is replaced after each successful connect and set
     * to null on a failed connect or on close.
     */
    public static BluetoothConnection myBluetoothConnection;
    public static BluetoothSocket mySocket;

    public static Intent incomingMessageIntent = new Intent("incomingMessage");
    /**
     * Reused directly rather than copied, so its "probeConnection" extra is overwritten with
     * "true" or "false" on each send.
     */
    public static Intent probeConnectionIntent = new Intent("probeConnectionIntent");


    /**
     * Looks up the device's no-argument isConnected method by reflection and invokes it. Any
     * failure in the lookup or the call is rethrown as IllegalStateException, which nothing in run
     * catches.
     */
    public static boolean isConnected(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("isConnected", (Class[]) null);
            return (boolean) m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class CreateConnectionSocket extends Thread{

        /**
         * Last state this thread broadcast, so a broadcast goes out only when the state changes.
         */
        private boolean probeConnect;

        /**
         * The context must be a ConfigsAndModels because it is cast here. Both go into static
         * fields, so a second instance overwrites them for every thread.
         */
        public CreateConnectionSocket(Context myContext){
            BluetoothConnectionManager.myContext = myContext;
            configsAndModels = (ConfigsAndModels) myContext;
        }

        public void run() {
            while (true) {
                // The adapter is read again on each pass. With no adapter, or with Bluetooth off,
                // the pass goes straight to the status check.
                myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (myBluetoothAdapter != null && myBluetoothAdapter.isEnabled()){
                    // A null or empty address, as closeConnection leaves it, means no probe is
                    // chosen and no connection is tried.
                    if (configsAndModels.getStrMACPROBE() != null && !configsAndModels.getStrMACPROBE().equals("")) {
                        myDevice = myBluetoothAdapter.getRemoteDevice(configsAndModels.getStrMACPROBE());
                        if (myDevice != null) {
                            if (!isConnected(myDevice)) {
                                try{
                                    mySocket = myDevice.createRfcommSocketToServiceRecord(MEU_UUID);
                                    // connect blocks until the link opens or fails. A failure
                                    // throws IOException, which is handled below.
                                    mySocket.connect();
                                    // The previous reader is interrupted and dropped before a new
                                    // one is started on the new socket.
                                    if (myBluetoothConnection != null){
                                        myBluetoothConnection.interrupt();
                                        myBluetoothConnection = null;
                                    }
                                    if (myBluetoothConnection == null){
                                        myBluetoothConnection = new BluetoothConnection(mySocket, myContext);
                                        myBluetoothConnection.start();
                                    }
                                }catch(IOException e) {
                                    // After a failed connect the socket is closed and any reader
                                    // is dropped. The next attempt comes on the next five-second
                                    // pass.
                                    try{
                                        mySocket.close();
                                        if (myBluetoothConnection != null){
                                            myBluetoothConnection.interrupt();
                                            myBluetoothConnection = null;
                                        }
                                        Log.d(configsAndModels.getStrMACPROBE(), "run: Closed Socket.");
                                    } catch(IOException e1) {
                                        Log.e(configsAndModels.getStrMACPROBE() != null ? configsAndModels.getStrMACPROBE() : "TAG", "mConnectThread: run: Unable to close connection in socket " + e1.getMessage());
                                    }
                                    Log.e(configsAndModels.getStrMACPROBE() != null ? configsAndModels.getStrMACPROBE() : "TAG", "run: ConnectThread: Could not connect to UUID: " + MEU_UUID);
                                }
                            }
                        }
                    }
                }
                // Check if device is connected periodically
                if (myDevice != null){
                    // Example: probeConnect starts false. The first pass with the device connected
                    // sends "true", later connected passes send nothing, and the first
                    // disconnected pass sends "false". This check runs whenever a device was set
                    // earlier, even if the adapter check failed.
                    if (!isConnected(myDevice)){
                        if (probeConnect){
                            probeConnectionIntent.putExtra("probeConnection", "false");
                            LocalBroadcastManager.getInstance(myContext).sendBroadcast(probeConnectionIntent);
                        }
                        probeConnect = false;
                    }else{
                        if (!probeConnect){
                            probeConnectionIntent.putExtra("probeConnection", "true");
                            LocalBroadcastManager.getInstance(myContext).sendBroadcast(probeConnectionIntent);
                        }
                        probeConnect = true;
                    }
                }

                try {
                    // Poll interval. An interrupt during the sleep is printed and the loop
                    // continues, so interrupt() does not end this thread.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Clearing the saved address stops run from reconnecting. With myDevice null, run also
         * skips the status check until a new address is set. The "false" broadcast is sent
         * whatever the previous state was.
         */
        public void closeConnection(){
            // Fechar conexao
            try{
                if (mySocket != null)
                    mySocket.close();

                if (myDevice != null)
                    myDevice = null;

                if (myBluetoothConnection != null){
                    myBluetoothConnection.interrupt();
                    myBluetoothConnection = null;
                }

                // limpar o endereco da sonda
                configsAndModels.setStrMACPROBE("");
                probeConnectionIntent.putExtra("probeConnection", "false");
                LocalBroadcastManager.getInstance(myContext).sendBroadcast(probeConnectionIntent);
                probeConnect = false;
                Log.d(configsAndModels.getStrMACPROBE(), "run: Closed Socket.");
            } catch(IOException e1) {
                Log.e(configsAndModels.getStrMACPROBE() != null ? configsAndModels.getStrMACPROBE() : "TAG", "mConnectThread: run: Unable to close connection in socket " + e1.getMessage());
            }
        }
    }


    //Thread
    public static class BluetoothConnection extends Thread{
        /**
         * Used only for broadcasts. If it is null, incoming data is still read but nothing is
         * broadcast.
         */
        Context mContext;
        private final OutputStream mmOutStream;
        private final InputStream mmInStream;
        private byte[] mmBuffer; // mmBuffer store for the stream

        /**
         * Stream errors are logged rather than thrown, so a stream field may be null after
         * construction.
         */
        public BluetoothConnection(BluetoothSocket socket, Context context){
            mContext = context;
            // InputStream and OutputStream objects using temp objects because
            // member streams are final.
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                Log.e("ErroSocket", "Error occurred when creating input stream", e);
            }
            try {
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.e("ErroSocket", "Error occurred when creating output stream", e);
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            // One 1024-byte buffer is reused for every read. A single read returns at most 1024
            // bytes, so a longer message arrives as several broadcasts, and one broadcast can hold
            // parts of two messages.
            mmBuffer = new byte[1024];
            int numBytes; // bytes returned from read()
            // Keep listening to the InputStream until an exception occurs.
            while (true) {
                // read blocks until data arrives, and the bytes are decoded with the platform
                // default charset. The loop ends only on IOException, for example when the socket
                // is closed.
                try {
                    // Read from the InputStream.
                    numBytes = mmInStream.read(mmBuffer);
                    // Broadcast the obtained bytes.
                    String incomingMessage = new String(mmBuffer, 0, numBytes);
                    if (mContext != null) {
                        // Each message is sent on its own copy of the shared static intent, so a
                        // queued broadcast keeps its own message extra.
                        Intent messageIntent = new Intent(incomingMessageIntent);
                        messageIntent.putExtra("probeMessage", incomingMessage);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(messageIntent);
                    }

                } catch (IOException e) {
                    Log.d("ErroSocket", "Input stream was disconnected", e);
                    break;
                }
            }
        }

        /**
         * Encodes the text with the platform default charset and writes it in one call. A write
         * error is caught and not reported to the caller.
         */
        public void enviar(String dadosEnviar){
            byte[] msgBuffer = dadosEnviar.getBytes();

            try {
                mmOutStream.write(msgBuffer);
            } catch (IOException e) {
            }
        }

        // Closes the connection socket
        public void cancel() {
            // Closes the shared static socket rather than one held by this thread. The blocked
            // read then fails and this thread exits.
            try {
                Log.d(configsAndModels.getStrMACPROBE() != null ? configsAndModels.getStrMACPROBE() : "TAG", "cancel: Closing Client Socket.");
                mySocket.close();
            } catch (IOException e) {
                Log.e(configsAndModels.getStrMACPROBE() != null ? configsAndModels.getStrMACPROBE() : "TAG", "cancel: close() of mmSocket in Connectthread failed. " + e.getMessage());
            }
        }
    }

}
