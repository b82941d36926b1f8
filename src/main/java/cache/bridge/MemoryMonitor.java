/*
 * Watches memory-trim callbacks and network connectivity for a RealImageLoader that it holds only
 * weakly. register builds a network observer once and subscribes to component callbacks on the
 * loader's context. unregister undoes both, clears the reference and acts at most once. Each
 * callback first looks up the loader, and if the loader has been collected the monitor unregisters
 * itself instead of acting. All public methods are synchronized on the monitor, so the flags,
 * observer and context are read and written under one lock.
 */
package cache.bridge;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import cache.coil.RealImageLoader;
import cache.coil.RealMemoryCache;
import cache.coil.RealNetworkObserver;
import cache.coil.RealWeakMemoryCache;

import coil.network.EmptyNetworkObserver;
import coil.network.NetworkObserver;

import java.lang.ref.WeakReference;

public final class MemoryMonitor implements ComponentCallbacks2, coil.network.NetworkObserver.Listener {
    /**
     * Weak, so the monitor never keeps the loader alive; a null get() is the signal to shut down.
     */
    public final WeakReference managerRef;

    /**
     * Starts true, so the loader counts as online until register overwrites this with the
     * observer's isOnline result or a connectivity callback arrives.
     */
    public boolean isConnected;

    public NetworkObserver connectivityMonitor;

    /**
     * Once set, unregister returns at once, so callback removal and observer shutdown happen at
     * most once.
     */
    public boolean isShutdown;

    public Context context;

    public MemoryMonitor(RealImageLoader manager) {
        super();
        this.managerRef = new WeakReference<>(manager);
        this.isConnected = true;
    }

    public final synchronized void register() {
        RealImageLoader manager = (RealImageLoader) managerRef.get();
        if (manager != null) {
            // unregister never resets connectivityMonitor, so after the first successful register,
            // any later register call, including one after unregister, does nothing here.
            if (connectivityMonitor == null) {
                NetworkObserver monitor;
                // RealNetworkObserver is used only when networkObserverEnabled is set, a ConnectivityManager exists and the
                // permission check returns 0. In every other case, or if its constructor throws,
                // EmptyNetworkObserver is used instead.
                if (manager.options.networkObserverEnabled) {
                    Context appContext = manager.context;
                    ConnectivityManager connectivity = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
                    // A result of 0 from checkSelfPermission means the permission is granted.
                    if (connectivity != null && ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        try {
                            monitor = new RealNetworkObserver(connectivity, this);
                        } catch (Exception e) {
                            monitor = new EmptyNetworkObserver();
                        }
                    } else {
                        monitor = new EmptyNetworkObserver();
                    }
                } else {
                    monitor = new EmptyNetworkObserver();
                }
                connectivityMonitor = monitor;
                isConnected = monitor.isOnline();
                // The context is kept so that unregister removes the callbacks from the same
                // object they were registered on.
                context = manager.context;
                context.registerComponentCallbacks(this);
            }
        } else {
            // The loader is already gone, so the monitor shuts down instead of registering.
            unregister();
        }
    }

    public final synchronized void unregister() {
        if (isShutdown) {
            return;
        }
        isShutdown = true;
        Context registeredContext = context;
        if (registeredContext != null) {
            registeredContext.unregisterComponentCallbacks(this);
        }
        NetworkObserver monitor = this.connectivityMonitor;
        if (monitor != null) {
            monitor.shutdown();
        }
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
        RealImageLoader manager = (RealImageLoader) managerRef.get();
        if (manager != null) {
            // When the lazy value is null there is no memory cache, and neither cache is trimmed.
            RealMemoryCache cache = (RealMemoryCache) manager.memoryCacheLazy.getValue();
            if (cache != null) {
                // cache.strongMemoryCache gets every level unfiltered. Only the secondary cache is filtered by
                // level.
                cache.strongMemoryCache.trimMemory(level);
                RealWeakMemoryCache secondaryCache = cache.weakMemoryCache;
                synchronized (secondaryCache) {
                    // Cleared when running low, but not when only the UI was hidden (20).
                    if (level >= 10 && level != 20) {
                        secondaryCache.cleanUp();
                    }
                }
            }
        } else {
            unregister();
        }
    }
}
