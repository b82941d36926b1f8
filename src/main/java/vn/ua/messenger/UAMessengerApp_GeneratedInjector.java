/*
 * Declares the hook the app component implements to set UAMessengerApp's fields;
 * Hilt_UAMessengerApp calls it.
 */
package vn.ua.messenger;

public interface UAMessengerApp_GeneratedInjector {
    void injectUAMessengerApp(UAMessengerApp application);
}
