/*
 * Defines a Binder interface with three one-way callbacks: two carry a message count and a
 * ComponentName, and the third carries only a ComponentName. Stub is the receiving side: it
 * decodes each incoming transaction and calls its own abstract method. Proxy is the sending side:
 * it writes the arguments and transacts without waiting for a reply. Both sides must agree on the
 * descriptor, the transaction codes and the parcel layout: the interface token, then the int count
 * (absent for clear), then a flag of 1 followed by the ComponentName or a flag of 0 for null.
 */
package com.gs.core.config;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnAppMessagesChangedListener extends IInterface {

    abstract class Stub extends Binder implements IOnAppMessagesChangedListener {
        private static final String DESCRIPTOR = "com.gs.core.config.IOnAppMessagesChangedListener";

        /**
         * The codes must match on both the sending and the receiving side; changing one without
         * the other sends a call to the wrong method.
         */
        static final int TRANSACTION_onAppMessagesAdded = 1;
        static final int TRANSACTION_onAppMessagesRemoved = 2;
        static final int TRANSACTION_clearAppMessages = 3;

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface on this binder return the object
            // itself within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IOnAppMessagesChangedListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the local object is returned and calls are direct; otherwise a
            // Proxy wraps the remote binder.
            if (iin != null && iin instanceof IOnAppMessagesChangedListener) {
                return (IOnAppMessagesChangedListener) iin;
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
                // Answers the standard descriptor query so callers can check which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onAppMessagesAdded: {
                    // Rejects the parcel with a SecurityException if its interface token does not
                    // match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int messages = data.readInt();
                    ComponentName appName;
                    // The int before the component is a presence flag: 0 gives null, and any other
                    // value means a ComponentName follows in the parcel.
                    if (0 != data.readInt()) {
                        appName = ComponentName.CREATOR.createFromParcel(data);
                    } else {
                        appName = null;
                    }
                    this.onAppMessagesAdded(messages, appName);
                    return true;
                }
                case TRANSACTION_onAppMessagesRemoved: {
                    data.enforceInterface(DESCRIPTOR);
                    int messages = data.readInt();
                    ComponentName appName;
                    if (0 != data.readInt()) {
                        appName = ComponentName.CREATOR.createFromParcel(data);
                    } else {
                        appName = null;
                    }
                    this.onAppMessagesRemoved(messages, appName);
                    return true;
                }
                case TRANSACTION_clearAppMessages: {
                    data.enforceInterface(DESCRIPTOR);
                    ComponentName componentName;
                    if (0 != data.readInt()) {
                        componentName = ComponentName.CREATOR.createFromParcel(data);
                    } else {
                        componentName = null;
                    }
                    this.clearAppMessages(componentName);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOnAppMessagesChangedListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onAppMessagesAdded(int messages, ComponentName appName)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(messages);
                    if (appName != null) {
                        data.writeInt(1);
                        appName.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply parcel means the caller does not block and
                    // gets back no result or remote exception; only transport failures surface as
                    // RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onAppMessagesAdded, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled in finally so it returns to the pool even when
                    // transact throws.
                    data.recycle();
                }
            }

            public void onAppMessagesRemoved(int messages, ComponentName appName)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(messages);
                    if (appName != null) {
                        data.writeInt(1);
                        appName.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onAppMessagesRemoved, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void clearAppMessages(ComponentName appName) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The clear call writes no count, so its layout is token, flag, then
                    // component, which matches the clear case in onTransact.
                    if (appName != null) {
                        data.writeInt(1);
                        appName.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_clearAppMessages, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void onAppMessagesAdded(int messages, ComponentName appName) throws RemoteException;

    void onAppMessagesRemoved(int messages, ComponentName appName) throws RemoteException;

    void clearAppMessages(ComponentName appName) throws RemoteException;
}
