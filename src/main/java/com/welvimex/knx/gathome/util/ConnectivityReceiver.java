/*
 * Receives broadcasts, reads the "connection_state" extra as a string and logs it at debug level.
 * The CONNECTING/CONNECTED, IDLE and DISCONNECTING branches take no further action; IDLE only
 * reads the "err" extra, defaulting to 0. A missing extra makes obj null, so toString throws and
 * the catch logs the error.
 */
package com.welvimex.knx.gathome.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ConnectivityReceiver extends BroadcastReceiver {

    private static final String TAG = ConnectivityReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Interroga tipo connessione
        try {
            Object obj = intent.getSerializableExtra("connection_state");
            String connectionState = obj.toString();
            Log.d("**************",connectionState.toString());
            if(connectionState.equals("CONNECTING")||connectionState.equals("CONNECTED")) {
            }
            else if(connectionState.equals("IDLE")) {
                int errorCode = intent.getIntExtra("err",0);
            }
            else if(connectionState.equals("DISCONNECTING")) {
            }
        } catch(Exception e) {
            Log.e(TAG, "Errore durante la ricezione dell'evento di cambio connettività", e);
        }
    }
}
