/*
 * Holds CallsViewModel's fully qualified class name for the provide-side key.
 */
package vn.ua.messenger.ui;

public abstract class CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "vn.ua.messenger.ui.CallsViewModel";
}
