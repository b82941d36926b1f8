/*
 * Holds KeyModule, whose provide method returns true on every call.
 */
package vn.ua.messenger.ui;

/** Hilt modules of TorViewModel. */
public final class TorViewModel_HiltModules {
    public static abstract class KeyModule {
      public static boolean provide() {
        return true;
      }
    }
}
