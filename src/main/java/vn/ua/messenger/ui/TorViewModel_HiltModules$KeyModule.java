package vn.ua.messenger.ui;

public abstract class TorViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; nothing passed in or held changes it.
   */
  public static boolean provide() {
    return true;
  }
}
