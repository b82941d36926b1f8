/*
 * Builds the application's Dagger component on demand through ApplicationComponentManager and uses
 * it to set UAMessengerApp's injected fields once, when the application is created.
 */
package vn.ua.messenger;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UAMessengerApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Hands this application to ApplicationContextModule so the component can supply the
            // application context; the supplier runs when the manager first needs the component.
            return DaggerUAMessengerApp_HiltComponents_SingletonC.builder().
                applicationContextModule(new ApplicationContextModule(Hilt_UAMessengerApp.this)).
                build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects the application's fields only once; later calls do nothing.
    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((UAMessengerApp_GeneratedInjector) generatedComponent()).injectUAMessengerApp((UAMessengerApp) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // subclass's onCreate code after its super call runs.
        hiltInternalInject();
        super.onCreate();
    }
}
