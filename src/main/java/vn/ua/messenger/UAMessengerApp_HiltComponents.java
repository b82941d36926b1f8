package vn.ua.messenger;

import W4.h_2;
import X4.e_2;
import W4.f_2;

/** The Hilt components of the app; the Dagger component implements them. */
public final class UAMessengerApp_HiltComponents {
    /**
     * The interfaces listed decide what this component exposes. Including
     * MainActivity_GeneratedInjector is what makes MainActivity injectable here.
     */
    public static abstract class ActivityC implements T4.a_2, W4.a_2, h_2, Z4.a_2, MainActivity_GeneratedInjector {
    }

    /**
     * Declares the interfaces this retained component must implement. It adds no members of its own.
     */
    public static abstract class ActivityRetainedC implements T4.b_2, X4.a_2, e_2, Z4.a_2 {
    }

    /**
     * Implements UAMessengerApp_GeneratedInjector, which hiltInternalInject relies on when it casts
     * generatedComponent().
     */
    public static abstract class SingletonC implements X4.c_2, Z4.a_2, UAMessengerApp_GeneratedInjector {
    }

    /**
     * Declares only interfaces. Nothing here injects an activity or the application.
     */
    public static abstract class ViewModelC implements T4.c_2, f_2, Z4.a_2 {
    }
}
