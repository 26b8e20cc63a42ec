// Stand-in for Google Play services' API client: connects when a network is up and reports it to its callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Connects at once when a network is up, else reports a failure; a connected client stays as it is. */
    public void connect() {
        if (connected) {
            return;
        }
        // Play services connects asynchronously and calls back later; this stub decides from the
        // active network alone and calls back before connect() returns.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            if (failedListener != null) {
                failedListener.onConnectionFailed(new ConnectionResult());
            }
            return;
        }
        connected = true;
        if (callbacks != null) {
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient(context);
        }

        /**
         * The API is ignored; every client connects the same way.
         */
        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
