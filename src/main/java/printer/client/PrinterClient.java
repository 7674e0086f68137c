/*
 * Gives app code simple printer calls that go to the remote printer service. The constructor binds
 * to the service by action and package and starts a one-shot timer. If the connection has not
 * cancelled it within 300 ms, the timer reports false to the ConnectListener. On connection, the
 * binder is wrapped as a PrinterDevice and true is reported. After that, each operation passes the
 * bytes of the device code as the printer code and returns the service's int. It returns -1 when
 * there is no connection yet or a RemoteException occurs.
 */
package printer.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.pos.utils.DeviceUtils;

import java.util.Timer;
import java.util.TimerTask;

import printer.aidl.PrinterDevice;

public class PrinterClient {

    private Context context;
    private String tag = "Printer";
    /**
     * Stays null until onServiceConnected runs; every operation checks it before calling.
     */
    private PrinterDevice printer = null;
    private PrinterServiceConnection connection = null;
    private String serviceAction = "com.pos.aidl.remote.printer";
    private String servicePackage = "com.pos.services";
    private ConnectListener listener = null;
    /**
     * The timeout in milliseconds, shared by all instances.
     */
    private static int timeoutMs = 300;
    private Timer timer;
    private TimerTask timerTask;

    public PrinterClient(Context context, ConnectListener connectListener) {

        this.context = context;
        this.connection = new PrinterServiceConnection();
        Intent it = new Intent();
        it.setAction(serviceAction);
        it.setPackage(servicePackage);
        this.listener = connectListener;
        // Binding is asynchronous, and BIND_AUTO_CREATE starts the service if it is not running;
        // the result arrives later through the connection.
        this.context.bindService(it, connection, Context.BIND_AUTO_CREATE);
        timer = new Timer();
        // Reports a failed connection if the service has not connected within the timeout
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling lets the Timer thread end after this single run; the false result is
                // delivered on that background thread.
                timer.cancel();
                listener.onConnectResult(false);
            }
        };
        timer.schedule(timerTask, timeoutMs);
    }

    private class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder ibinder) {

            Log.d(tag, "onServiceConnected");
            // Stops a pending timeout. If the timeout already fired, the listener still gets true
            // here after the earlier false.
            timer.cancel();
            printer = PrinterDevice.Stub.asInterface(ibinder);
            listener.onConnectResult(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    /**
     * Unbinds from the printer service. The client is not used after this.
     */
    public void disconnect() {
        // Cancels the timer so a pending timeout does not report after unbinding.
        timer.cancel();
        context.unbindService(connection);
    }

    public interface ConnectListener {

        public void onConnectResult(boolean result);
    }

    /**
     * Returns the service's result, or -1 when not connected or when the remote call throws.
     */
    public int initPrinter() {

        // The device code is looked up before the connection check, so it is fetched even when -1
        // is returned.
        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                // getBytes uses the platform default charset.
                return this.printer.initPrinter(deviceCode.getBytes());

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }

    public int getStatus() {

        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                return this.printer.getStatus(deviceCode.getBytes());

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * The margin bytes are passed through unchanged, in the same order the proxy writes them.
     */
    public int setMargins(byte left, byte right, byte score) {

        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                return this.printer.setMargins(deviceCode.getBytes(), left, right, score);

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }

    public int printText(String text) {

        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                return this.printer.printText(deviceCode.getBytes(), text);

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }

    public int printBitmap(Bitmap bitmap) {

        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                // A null bitmap is allowed; the proxy sends a 0 flag in place of bitmap data.
                return this.printer.printBitmap(deviceCode.getBytes(), bitmap);

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }

    public int setParam(byte type) {

        String deviceCode = DeviceUtils.getDeviceCode(this.context);

        if (printer != null) {

            try {

                // Like the other operations, it returns -1 both before connection and after a
                // remote failure.
                return this.printer.setParam(deviceCode.getBytes(), type);

            } catch (RemoteException e) {

                e.printStackTrace();
            }
        }

        return -1;
    }
}
