/*
 * Lists the two termination signals, each with the exit code a process reports when killed by it,
 * and exposes the entries as a Kotlin EnumEntries list.
 */
package io.ixvilix.kmp.process;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Signal {
    /**
     * Signal for termination (128+15 == 143)
     * */
    SIGTERM(143),
    /**
     * Signal for immediate termination (128+9 == 137)
     * */
    SIGKILL(137);

    /**
     * Built once from values() when the class loads, so getEntries returns the same shared list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int code;

    Signal(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
