// Stand-in for kmp-tor's option builder scopes (io.matthewnelson.kmp.tor.runtime.core.config.builder, here
// under io.ixvilix), which this mirror doesn't serve: the members the project's files call.
package io.ixvilix.kmp.tor.runtime.core.config.builder

/** A listener port: a fixed one, auto (tor picks a free one) or disabled; always on 127.0.0.1. */
abstract class BuilderScopePort internal constructor() {
    private var value: String? = null

    fun auto(): BuilderScopePort {
        value = "127.0.0.1:auto"
        return this
    }

    fun port(port: Int): BuilderScopePort {
        value = "127.0.0.1:$port"
        return this
    }

    fun disable(): BuilderScopePort {
        value = "0"
        return this
    }

    internal fun argument(): String? = value

    class Socks internal constructor() : BuilderScopePort()
}

class BuilderScopeOwningCtrlProcess internal constructor() {
    var processId: Long? = null
        private set

    fun processId(pid: Long): BuilderScopeOwningCtrlProcess {
        processId = pid
        return this
    }
}

/** A hidden service's port: the virtual port and the local port it forwards to. */
class BuilderScopeHSPort internal constructor(@JvmField val virtual: Int) {
    @JvmField var target: Int? = null
}

class BuilderScopeHS private constructor() {
    companion object {
        /** Without a target, the service forwards to the same local port. */
        @JvmStatic
        fun a(scope: BuilderScopeHSPort) {
            if (scope.target == null) scope.target = scope.virtual
        }
    }
}
