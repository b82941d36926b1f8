/*
 * Holds CallViewModel's fully qualified class name as a static string key.
 */
package vn.ua.messenger.ui;

public abstract class CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "vn.ua.messenger.ui.CallViewModel";
}
