// Stand-in for kmp-tor's torrc options and builder (io.matthewnelson.kmp.tor.runtime.core.config, here under
// io.ixvilix), which this mirror doesn't serve: the options the project's files configure, written out as the
// torrc lines that Debian's tor reads.
package io.ixvilix.kmp.tor.runtime.core.config

import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeOwningCtrlProcess
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopePort

sealed class TorOption(val name: String) {
    object __SocksPort : TorOption("__SocksPort")

    object __OwningControllerProcess : TorOption("__OwningControllerProcess") {
        /** Owned by this process: tor exits when it does. */
        @JvmStatic
        fun a(scope: BuilderScopeOwningCtrlProcess) {
            scope.processId(ProcessHandle.current().pid())
        }
    }
}

/** The torrc built for one start: option name to value, in order. */
class TorConfig private constructor(val lines: List<Pair<String, String>>) {

    fun text(): String = lines.joinToString("") { (k, v) -> "$k $v\n" }

    class BuilderScope internal constructor() {
        internal val lines = LinkedHashMap<String, String>()

        fun configure(option: TorOption.__SocksPort, block: BuilderScopePort.Socks.() -> Unit): BuilderScope {
            val scope = BuilderScopePort.Socks().apply(block)
            scope.argument()?.let { lines[option.name] = it }
            return this
        }

        fun configure(option: TorOption.__OwningControllerProcess, block: BuilderScopeOwningCtrlProcess.() -> Unit): BuilderScope {
            val scope = BuilderScopeOwningCtrlProcess().apply(block)
            scope.processId?.let { lines[option.name] = it.toString() }
            return this
        }

        fun put(name: String, value: String): BuilderScope {
            lines[name] = value
            return this
        }

        internal fun has(option: TorOption) = lines.containsKey(option.name)
    }

    companion object {
        fun build(block: BuilderScope.() -> Unit): TorConfig =
            TorConfig(BuilderScope().apply(block).lines.toList())
    }
}
