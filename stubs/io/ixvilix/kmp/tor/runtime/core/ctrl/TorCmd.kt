// Stand-in for kmp-tor's control commands (io.matthewnelson.kmp.tor.runtime.core.ctrl.TorCmd, here under
// io.ixvilix), which this mirror doesn't serve: only the configuration commands the project's files name.
package io.ixvilix.kmp.tor.runtime.core.ctrl

sealed class TorCmd<Success : Any>(val keyword: String) {
    /** Commands that any controller may send. */
    sealed class Unprivileged<Success : Any>(keyword: String) : TorCmd<Success>(keyword)

    object Config {
        /** SETCONF: the options and their values. */
        class Set(val options: Map<String, String>) : Unprivileged<Unit>("SETCONF")

        /** RESETCONF: the options back to their defaults. */
        class Reset(val keys: kotlin.collections.Set<String>) : Unprivileged<Unit>("RESETCONF")
    }
}
