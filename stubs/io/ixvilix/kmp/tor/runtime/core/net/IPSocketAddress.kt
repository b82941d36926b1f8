// Stand-in for kmp-tor's socket address types (io.matthewnelson.kmp.tor.runtime.core.net, here under
// io.ixvilix), which this mirror doesn't serve: the address/port pair a tor listener reports.
package io.ixvilix.kmp.tor.runtime.core.net

class Port(val value: Int) {
    override fun equals(other: Any?) = other is Port && other.value == value
    override fun hashCode() = value
    override fun toString() = value.toString()
}

class IPSocketAddress(val address: String, val port: Port) {
    override fun equals(other: Any?) = other is IPSocketAddress && other.address == address && other.port == port
    override fun hashCode() = address.hashCode() * 31 + port.value
    override fun toString() = "$address:$port"
}
