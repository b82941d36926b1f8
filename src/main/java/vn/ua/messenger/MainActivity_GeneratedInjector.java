/*
 * Declares the hook the activity's component implements to set MainActivity's fields.
 */
package vn.ua.messenger;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
