package vn.ua.messenger.tor

/** Снимок состояния Tor: фаза, процент бутстрапа, SOCKS-порт и ошибка. */
data class TorStatus(
    val enabled: Boolean = false,
    val phase: TorPhase = TorPhase.OFF,
    val percent: Int = 0,
    val socksPort: Int? = null,
    val error: String? = null,
) {
    /**
     * A READY phase without a known SOCKS port still counts as not ready.
     */
    val isReady get() = enabled && phase == TorPhase.READY && socksPort != null
}
