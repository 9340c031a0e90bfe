/*
 * Defines a Binder IPC contract for watching a web view from another process: a notice when
 * navigation starts, a yes-or-no query on whether to take over loading a URI, and a notice of
 * dismissal. Stub.asInterface returns the local object for a same-process binder and otherwise
 * wraps it in Proxy. Proxy marshals each call as the interface token followed by its arguments and
 * sends it synchronously. Stub.onTransact verifies the token, unpacks the arguments in the same
 * order, calls the method and writes the reply. Uri arguments pass through the _Parcel helpers,
 * which add a presence flag so that a null Uri arrives as null. shouldOverrideUrlLoading is the
 * only call that returns data: a boolean sent as an int after the success status.
 */
package com.sap.cloud.mobile.foundation.authentication;

public interface IWebViewObserver extends android.os.IInterface {
    /**
     * This string is both the token checked on every incoming call and the key for finding a local
     * implementation, so sender and receiver must share it exactly.
     */
    public static final java.lang.String DESCRIPTOR =
        "com.sap.cloud.mobile.foundation.authentication.IWebViewObserver";

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IWebViewObserver {
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Attaching under the descriptor is what lets asInterface skip Proxy when caller and
            // implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IWebViewObserver interface,
         * generating a proxy if needed.
         */
        public static IWebViewObserver asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // A match here means the implementation lives in this process, so calls go straight to
            // it with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWebViewObserver))) {
                return (IWebViewObserver) iin;
            }
            return new IWebViewObserver.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // The token check covers only user call codes; system transactions carry no token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answering INTERFACE_TRANSACTION with the descriptor lets a peer ask which
                // interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }

            switch (code) {
                case TRANSACTION_onNavigationStart: {
                    android.net.Uri _arg0;
                    // The helper reads the presence flag first and only then the Uri, matching how
                    // Proxy wrote it with writeTypedObject.
                    _arg0 = _Parcel.readTypedObject(data, android.net.Uri.CREATOR);
                    this.onNavigationStart(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_shouldOverrideUrlLoading: {
                    android.net.Uri _arg0;
                    _arg0 = _Parcel.readTypedObject(data, android.net.Uri.CREATOR);
                    // The implementation's answer is computed before the reply is written, so an
                    // exception here leaves no result in the reply.
                    boolean _result = this.shouldOverrideUrlLoading(_arg0);
                    reply.writeNoException();
                    // The status is written first and the boolean second, encoded as 1 for true
                    // and 0 for false; Proxy reads them in that same order.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_onDismiss: {
                    // onDismiss carries no arguments, so only the token is in data.
                    this.onDismiss();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unrecognised codes are handed to the Binder base class.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IWebViewObserver {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onNavigationStart(android.net.Uri uri) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null uri is written as a lone int 0, and any other uri as 1 followed by
                    // its own parcel data.
                    _Parcel.writeTypedObject(_data, uri, 0);
                    // Flags of 0 block until the remote method has run and the reply is filled.
                    mRemote.transact(Stub.TRANSACTION_onNavigationStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.net.Uri uri) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, uri, 0);
                    mRemote.transact(Stub.TRANSACTION_shouldOverrideUrlLoading, _data, _reply, 0);
                    // readException must come before readInt, because the status precedes the
                    // result in the reply.
                    _reply.readException();
                    // Any nonzero int counts as true, for example 1 gives true and 0 gives false.
                    _result = (0!=_reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void onDismiss() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token alone forms the request, because this call has no arguments.
                    mRemote.transact(Stub.TRANSACTION_onDismiss, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These three codes must match on both ends; each is FIRST_CALL_TRANSACTION plus a fixed
         * offset of 0, 1 or 2.
         */
        static final int TRANSACTION_onNavigationStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_shouldOverrideUrlLoading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onDismiss = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void onNavigationStart(android.net.Uri uri) throws android.os.RemoteException;

    public boolean shouldOverrideUrlLoading(android.net.Uri uri) throws android.os.RemoteException;

    public void onDismiss() throws android.os.RemoteException;

    /** Default implementation for IWebViewObserver. */
    public static class Default implements IWebViewObserver {
        @Override
        public void onNavigationStart(android.net.Uri uri) throws android.os.RemoteException {
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.net.Uri uri) throws android.os.RemoteException {
            // Default never asks to override loading and ignores the other callbacks.
            return false;
        }

        @Override
        public void onDismiss() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // A null binder means this object cannot be passed to another process.
            return null;
        }
    }

    /** @hide */
    static class _Parcel {
        static private <T> T readTypedObject(
            android.os.Parcel parcel,
            android.os.Parcelable.Creator<T> c) {
            // A leading 0 means the sender wrote null, so nothing else is read; any other value
            // means the Creator builds the object from the bytes that follow.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        static private <T extends android.os.Parcelable> void writeTypedObject(
            android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                // The 1 marker lets readTypedObject tell a present value from null before reading
                // the payload.
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
