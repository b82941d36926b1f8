/*
 * Reports internet availability to a Coil listener. The constructor registers a callback for
 * networks with internet capability, and whenever such a network appears or is lost, the listener
 * gets a fresh answer from isOnline. shutdown unregisters the callback.
 */
package cache.coil;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import coil.network.NetworkObserver;

/**
 * coil.network.RealNetworkObserver (file-private in Coil): tells listener whenever a network with
 * internet comes or goes.
 */
public final class RealNetworkObserver implements NetworkObserver {
    public final ConnectivityManager connectivityManager;
    public final NetworkObserver.Listener listener;
    /**
     * Built during field initialisation, before the constructor registers it; listener is read
     * only when a callback fires, and by then it is set.
     */
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            listener.onConnectivityChange(isOnline());
        }

        @Override
        public void onLost(Network network) {
            listener.onConnectivityChange(isOnline());
        }
    };

    public RealNetworkObserver(ConnectivityManager connectivityManager, NetworkObserver.Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
    }

    @Override
    public boolean isOnline() {
        // The whole list is scanned rather than just the network passed in, so losing one network
        // while another still has internet reports true; an empty list gives false.
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void shutdown() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
