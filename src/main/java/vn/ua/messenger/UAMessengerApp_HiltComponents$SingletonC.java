package vn.ua.messenger;

/**
 * Implements UAMessengerApp_GeneratedInjector, which hiltInternalInject relies on when it casts
 * generatedComponent().
 */
public abstract class UAMessengerApp_HiltComponents$SingletonC implements X4.c_2, Z4.a_2, UAMessengerApp_GeneratedInjector {
}
