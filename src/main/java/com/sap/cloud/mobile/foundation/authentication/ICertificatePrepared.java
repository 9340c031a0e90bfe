/*
 * Defines a Binder IPC contract with two callbacks, one carrying a string and one carrying an int
 * error code. Callers get an implementation through Stub.asInterface, which returns the local
 * object when the binder lives in the same process and otherwise wraps it in Proxy. Proxy writes
 * the interface token and the single argument into a Parcel and sends it with a transaction code.
 * On the receiving side, Stub.onTransact checks the token, reads the argument back in the same
 * order, calls the method and writes an empty success reply. Both ends must agree on the
 * descriptor and the transaction codes.
 */
package com.sap.cloud.mobile.foundation.authentication;

public interface ICertificatePrepared extends android.os.IInterface {
    /**
     * This string is the token Proxy writes into every call, the value enforceInterface checks on
     * receipt, and the key queryLocalInterface matches on, so both ends must use the identical
     * text.
     */
    public static final java.lang.String DESCRIPTOR = "com.sap.cloud.mobile.foundation.authentication.ICertificatePrepared";

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ICertificatePrepared {
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it later,
            // so a caller in the same process gets this object directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICertificatePrepared interface,
         * generating a proxy if needed.
         */
        public static ICertificatePrepared asInterface(android.os.IBinder obj) {
            // A null binder gives a null result, so callers must check before use.
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when the binder was attached in this process under the same
            // descriptor.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICertificatePrepared))) {
                return (ICertificatePrepared) iin;
            }
            // Any other binder is taken to be remote and is wrapped so that each call is
            // marshalled through transact.
            return new ICertificatePrepared.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only codes in the user call range carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are answered without this check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }

            switch (code) {
                // Reads must mirror what Proxy wrote: enforceInterface has already consumed the
                // token, so the next value is the one argument.
                case TRANSACTION_onCertificateSelected: {
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onCertificateSelected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCertificateSelectedFailed: {
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onCertificateSelectedFailed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to the Binder base class.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICertificatePrepared {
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
            public void onCertificateSelected(java.lang.String uri) throws android.os.RemoteException {
                // Both Parcels come from a shared pool and are recycled in the finally block, even
                // when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uri);
                    // Flags of 0 make this a blocking two-way call, so the reply is filled before
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_onCertificateSelected, _data, _reply, 0);
                    // This rethrows any exception the remote side wrote into the reply, and
                    // returns quietly after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCertificateSelectedFailed(int errorcode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorcode);
                    mRemote.transact(Stub.TRANSACTION_onCertificateSelectedFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so reordering or renumbering them on one
         * end only would route calls to the wrong method.
         */
        static final int TRANSACTION_onCertificateSelected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_onCertificateSelectedFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onCertificateSelected(java.lang.String uri) throws android.os.RemoteException;

    public void onCertificateSelectedFailed(int errorcode) throws android.os.RemoteException;

    /** Default implementation for ICertificatePrepared. */
    public static class Default implements ICertificatePrepared {
        /**
         * Default ignores both callbacks, and its asBinder returns null, so it has no binder to
         * hand to another process.
         */
        @Override
        public void onCertificateSelected(java.lang.String uri) throws android.os.RemoteException {
        }

        @Override
        public void onCertificateSelectedFailed(int errorcode) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }


}
