/*
 * Static setters that each assign one dependency straight to a MainActivity field, so the store,
 * lock and calls fields must be visible to this package rather than private.
 */
package vn.ua.messenger;

import vn.ua.messenger.call.CallSignals;
import vn.ua.messenger.data.AppLock;
import vn.ua.messenger.data.SecureStore;

public abstract class MainActivity_MembersInjector {
    public static void injectStore(MainActivity instance, SecureStore store) {
        instance.store = store;
    }

    public static void injectLock(MainActivity instance, AppLock lock) {
        instance.lock = lock;
    }

    public static void injectCalls(MainActivity instance, CallSignals calls) {
        instance.calls = calls;
    }
}
