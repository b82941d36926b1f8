/*
 * Holds a key module whose provide method always returns true.
 */
package vn.ua.messenger.ui;

/** Hilt modules of InfoViewModel. */
public final class InfoViewModel_HiltModules {
    public static abstract class KeyModule {
      public static boolean provide() {
        return true;
      }
    }
}
