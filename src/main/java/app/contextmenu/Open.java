/*
 * Represents the open context-menu state at a packed offset. The constructor throws if the offset
 * is unspecified.
 */
package app.contextmenu;

import offset.PackedOffset;
import position.OffsetChecks;

public final class Open extends ContextMenuState {
    public final long offset;

    public Open(long offset) {
        this.offset = offset;
        if (!OffsetChecks.isSpecified(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality compares offsets through PackedOffset.sameOffset, while hashCode hashes the raw
        // long.
        return (obj instanceof Open) && PackedOffset.sameOffset(this.offset, ((Open) obj).offset);
    }

    public int hashCode() {
        return Long.hashCode(this.offset);
    }

    public String toString() {
        return "Open(offset=" + PackedOffset.describe(this.offset) + ')';
    }
}
