/*
 * Defines a Binder interface for a remote printer service, plus a client-side proxy that turns
 * each call into a Parcel transaction. Stub.asInterface converts an IBinder into a PrinterDevice.
 * It returns the object itself when the binder lives in this process, and otherwise wraps it in
 * Proxy. Each Proxy method writes the interface token, then the printer code bytes, then its own
 * arguments in a fixed order. It then sends a blocking transaction under a method-specific code,
 * rethrows any exception the service reported, and reads one int result.
 */
package printer.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterDevice extends IInterface {

    /**
     * The three bytes are sent in the order left, right, score, and the service must read them in
     * that same order.
     */
    abstract int setMargins(byte[] printerCode, byte left, byte right, byte score) throws RemoteException;

    abstract int getStatus(byte[] printerCode) throws RemoteException;

    abstract int printText(byte[] printerCode, String text) throws RemoteException;

    abstract int printBitmap(byte[] printerCode, Bitmap bitmap) throws RemoteException;

    abstract int setParam(byte[] printerCode, byte type) throws RemoteException;

    abstract int initPrinter(byte[] printerCode) throws RemoteException;


    public abstract static class Stub extends Binder implements PrinterDevice {


        /**
         * Returns null for a null binder, so callers must handle a null PrinterDevice.
         */
        public static PrinterDevice asInterface(IBinder binder) {

            if (binder == null) {

                return null;
            }

            // A non-null result means the binder was registered in this process under the same
            // descriptor, so calls can run directly without marshalling.
            IInterface localInterface = binder.queryLocalInterface
                    ("com.pos.aidl.device.PrinterDevice");

            if ((localInterface != null) &&
                    ((localInterface instanceof PrinterDevice))) {

                return ((PrinterDevice) localInterface);
            }

            // Every other binder is treated as remote, and each call goes through a Parcel
            // transaction.
            return new Stub.Proxy(binder);
        }

        private static class Proxy implements PrinterDevice {

            /**
             * The binder that every transaction is sent on; asBinder also hands it back.
             */
            private IBinder remote;

            Proxy(IBinder binder) {

                this.remote = binder;
            }

            @Override
            public int setMargins(byte[] printerCode, byte left, byte right, byte score) throws RemoteException {

                // Both Parcels come from a shared pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    // The token must be written first, because the receiving side checks it before
                    // reading any arguments.
                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);
                    data.writeByte(left);
                    data.writeByte(right);
                    data.writeByte(score);

                    // Code 3 selects the method on the service side, and flag 0 makes the call
                    // synchronous, so it blocks until the reply is filled.
                    this.remote.transact(3, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; the int result is
                    // read only when there was none.
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {

                return this.remote;
            }

            @Override
            public int getStatus(byte[] printerCode) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);
                    // Code 1 selects getStatus, and the only argument is the printer code.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int printText(byte[] printerCode, String text) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);
                    data.writeString(text);

                    // The text goes over as a Parcel string after the printer code; code 6 selects
                    // printText.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int printBitmap(byte[] printerCode, Bitmap bitmap) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);

                    // A leading int tells the receiver whether bitmap data follows: 1 means a
                    // Bitmap comes next, 0 means null and nothing else is written.
                    if (bitmap != null) {

                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);

                    } else {

                        data.writeInt(0);
                    }

                    // Code 8 selects printBitmap.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int initPrinter(byte[] printerCode) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);

                    // Code 9 selects initPrinter, which sends only the printer code.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setParam(byte[] printerCode, byte type) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.pos.aidl.device.PrinterDevice");
                    data.writeByteArray(printerCode);
                    data.writeByte(type);

                    // Code 14 selects setParam, with the single type byte following the printer
                    // code.
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();

                    int result = reply.readInt();

                    return result;

                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
