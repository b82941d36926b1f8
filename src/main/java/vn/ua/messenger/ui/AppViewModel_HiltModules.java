/*
 * Holds KeyModule, whose static provide takes no input and returns true.
 */
package vn.ua.messenger.ui;

/** Hilt modules of AppViewModel. */
public final class AppViewModel_HiltModules {
    public static abstract class KeyModule {
      public static boolean provide() {
        return true;
      }
    }
}
