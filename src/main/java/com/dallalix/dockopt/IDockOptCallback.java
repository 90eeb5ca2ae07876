/*
 * Defines five callback events (connected, connection failed, powered on, power failed, device
 * ready) that can be delivered across processes through Binder. Stub is the receiving side:
 * onTransact reads the transaction code, checks the interface token and calls the matching
 * abstract method. Proxy is the sending side: each method writes the token and any argument into a
 * Parcel, sends it with the matching code and waits for the reply. asInterface picks between the
 * two. Both sides must share the DESCRIPTOR string and the TRANSACTION_ numbering for a call to
 * reach the right method.
 */
package com.dallalix.dockopt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDockOptCallback extends IInterface
{
    public void connectedSuccess() throws RemoteException;
    public void connectedFail() throws RemoteException;
    public void powerOnSuccess() throws RemoteException;
    public void powerOnFail() throws RemoteException;
    public void deviceReady(boolean status) throws RemoteException;
    public static abstract class Stub extends Binder implements IDockOptCallback {
        /**
         * Proxy writes this string as the interface token and Stub checks it with
         * enforceInterface. A mismatch makes the receiving side throw SecurityException instead of
         * running the callback.
         */
        private static final String DESCRIPTOR = "com.dallalix.dockopt.IDockOptCallback";
        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // when the caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process gives the Stub itself, so calls
         * are direct Java calls with no Parcel. Any other binder is wrapped in a Proxy that
         * marshals each call.
         */
        public static IDockOptCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDockOptCallback) {
                return (IDockOptCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a query for the descriptor string without checking a token, since there
                // is no caller token to check in this case.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_connectedSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    connectedSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_connectedFail:
                    data.enforceInterface(DESCRIPTOR);
                    connectedFail();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_powerOnSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    powerOnSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_powerOnFail:
                    data.enforceInterface(DESCRIPTOR);
                    powerOnFail();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_deviceReady:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int: Proxy writes 1 or 0, and any nonzero value is
                    // read back as true.
                    deviceReady(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed here fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IDockOptCallback {
            /**
             * The binder of the other side; every Proxy call is sent through it, and asBinder
             * returns it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void connectedSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Each Proxy method follows the same order: write the token, transact, then
                // readException, which rethrows an exception reported by the other side. Both
                // parcels are recycled in finally, so they go back to the pool even when transact
                // throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call, so the caller blocks until the other
                    // side's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_connectedSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connectedFail() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_connectedFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void powerOnSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_powerOnSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void powerOnFail() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_powerOnFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void deviceReady(boolean status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 for true and 0 for false to match the readInt() != 0 decoding
                    // in onTransact.
                    _data.writeInt(status ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_deviceReady, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION. Sender and receiver must agree on
         * this numbering, or a call will run the wrong callback.
         */
        public static final int TRANSACTION_connectedSuccess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_connectedFail = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_powerOnSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_powerOnFail = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_deviceReady = IBinder.FIRST_CALL_TRANSACTION + 4;
    }
}
