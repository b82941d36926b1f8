/*
 * Tells accessibility services that part of a view's state changed, returning early when the
 * accessibility manager is missing or turned off. A live-region view sends a
 * window-content-changed event carrying changeType itself; any other view with a parent asks that
 * parent to report the subtree change.
 */
package accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

/** ViewCompat's accessibility state report. */
public final class AccessibilityStateNotifier {
    private AccessibilityStateNotifier() {
    }

    /**
     * ViewCompat's notifyViewAccessibilityStateChangedIfNeeded is package-private: the same report through
     * the framework's public calls, only while accessibility is on.
     */
    public static void notifyViewAccessibilityStateChangedIfNeeded(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // A live-region view sends its own event; sendAccessibilityEventUnchecked skips the
        // framework's enabled check, which was already made above.
        if (ViewCompat.getAccessibilityLiveRegion(view) != ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeType);
            view.sendAccessibilityEventUnchecked(event);
        } else if (view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
