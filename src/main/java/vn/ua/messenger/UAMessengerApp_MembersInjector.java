/*
 * Static setters, one per UAMessengerApp field, that assign the notifier, the Tor manager and the
 * worker factory directly, so each field must be visible to this package.
 */
package vn.ua.messenger;

import androidx.hilt.work.HiltWorkerFactory;

import vn.ua.messenger.data.Notifier;
import vn.ua.messenger.tor.TorManager;

public abstract class UAMessengerApp_MembersInjector {
    public static void injectNotifier(UAMessengerApp instance, Notifier notifier) {
        instance.notifier = notifier;
    }

    public static void injectTor(UAMessengerApp instance, TorManager tor) {
        instance.tor = tor;
    }

    public static void injectWorkerFactory(UAMessengerApp instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
