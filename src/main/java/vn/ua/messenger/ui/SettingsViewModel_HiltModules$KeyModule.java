package vn.ua.messenger.ui;

public abstract class SettingsViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; nothing passed in or held changes it.
   */
  public static boolean provide() {
    return true;
  }
}
