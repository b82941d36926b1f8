package cache.bridge;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class MemoryMonitor implements ComponentCallbacks2, coil.network.NetworkObserver.Listener {
    /**
     * The manager is held weakly. Once it is gone, every callback tears the monitor down instead
     * of acting.
     */
    public final WeakReference managerRef;

    public boolean isConnected;

    public J3.e_2 connectivityMonitor;

    public boolean isShutdown;

    public Context context;

    public MemoryMonitor(A3.k_2 manager) {
        super();
        this.managerRef = new WeakReference<>(manager);
        // Assumes a connection until register asks the chosen monitor.
        this.isConnected = true;
    }

    public final synchronized void register() {
        A3.k_2 manager = (A3.k_2) managerRef.get();
        if (manager != null) {
            // The monitor is built once. Later calls leave it and isConnected unchanged.
            if (connectivityMonitor == null) {
                J3.e_2 monitor;
                // v3.m_2 is used only when d.b is set, a ConnectivityManager exists and the
                // permission check returns 0. In every other case, or if its constructor throws,
                // C1.d_2(14) is used instead.
                if (manager.d.b) {
                    Context appContext = manager.a;
                    ConnectivityManager connectivity = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
                    if (connectivity != null && ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        try {
                            monitor = new v3.m_2(connectivity, this);
                        } catch (Exception e) {
                            monitor = new C1.d_2(14);
                        }
                    } else {
                        monitor = new C1.d_2(14);
                    }
                } else {
                    monitor = new C1.d_2(14);
                }
                connectivityMonitor = monitor;
                isConnected = monitor.e();
                context = manager.a;
                context.registerComponentCallbacks(this);
            }
        } else {
            unregister();
        }
    }

    public final synchronized void unregister() {
        if (isShutdown) {
            return;
        }
        // Set before teardown, so repeated or nested calls return at once and teardown runs a
        // single time.
        isShutdown = true;
        Context registeredContext = context;
        if (registeredContext != null) {
            registeredContext.unregisterComponentCallbacks(this);
        }
        J3.e_2 monitor = this.connectivityMonitor;
        if (monitor != null) {
            monitor.shutdown();
        }
        // Later callbacks then find no manager and route to the already finished unregister.
        managerRef.clear();
    }

    @java.lang.Override()
    public final synchronized void onConnectivityChange(boolean online) {
        if (managerRef.get() == null) {
            unregister();
        } else {
            isConnected = online;
        }
    }

    @java.lang.Override()
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        if (managerRef.get() == null) {
            unregister();
        }
    }

    @java.lang.Override()
    public final synchronized void onLowMemory() {
        // 80 is the "complete" trim level.
        onTrimMemory(80);
    }

    @java.lang.Override()
    public final synchronized void onTrimMemory(int level) {
        A3.k_2 manager = (A3.k_2) managerRef.get();
        if (manager != null) {
            I3.c_2 cache = (I3.c_2) manager.c.getValue();
            if (cache != null) {
                // cache.a gets every level unfiltered. Only the secondary cache is filtered by
                // level.
                cache.a.e(level);
                D2.e_2 secondaryCache = cache.b;
                // Clearing happens under the secondary cache's own lock.
                synchronized (secondaryCache) {
                    // Cleared when running low, but not when only the UI was hidden (20).
                    if (level >= 10 && level != 20) {
                        // Levels 10, 15, 40, 60 and 80 clear it. Levels 5 and 20 do not.
                        secondaryCache.d();
                    }
                }
            }
        } else {
            unregister();
        }
    }
}
