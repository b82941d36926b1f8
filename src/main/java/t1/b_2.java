package t1;

import androidx.core.view.AccessibilityDelegateCompat;

/** androidx.core.view.AccessibilityDelegateCompat. */
public class b_2 extends AccessibilityDelegateCompat {
    public b_2() {
    }
}
