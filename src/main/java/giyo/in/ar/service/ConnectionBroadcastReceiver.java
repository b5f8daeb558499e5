package giyo.in.ar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import giyo.in.ar.utils.Global;

/**
 * Tells onConnectionChanged whether the device is online each time the connectivity changes.
 */
public abstract class ConnectionBroadcastReceiver extends BroadcastReceiver {

    /**
     * The receiver stays registered until the caller unregisters it.
     */
    public static void registerWithoutAutoUnregister(Context context, ConnectionBroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public abstract void onConnectionChanged(boolean isConnected);

    @Override
    public void onReceive(Context context, Intent intent) {
        onConnectionChanged(Global.checkInternetConnection(context));
    }
}
