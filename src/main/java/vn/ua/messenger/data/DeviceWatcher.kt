/*
 * Compares the account's devices with the ids saved by the previous check, then stores the new
 * set. Unseen devices other than the current one are saved and announced, but only when the
 * setting allows it.
 */
package vn.ua.messenger.data

/**
 * Находит новые устройства на аккаунте и уведомляет о них.
 */
class DeviceWatcher(
    private val auth: AuthRepository,
    private val store: SecureStore,
    private val notifier: Notifier,
) {
    /**
     * Replaces CR, LF and tab with spaces and keeps the first 60 characters, so server-supplied
     * text stays on one line.
     */
    private fun clean(s: String): String =
        s.replace(CTL, " ").take(60)

    suspend fun check() {
        if (store.token == null) return
        val current = auth.devices()
        val currentIds = current.map { it.id }.toSet()
        val known = store.ownDeviceIds
        if (known == null) { // первый запуск — запомнить, не пугать
            store.ownDeviceIds = currentIds
            return
        }
        val fresh = current.filter { it.id !in known && !it.current }
        // The set is saved before the settings check, so devices found while alerts are off are
        // never reported later.
        store.ownDeviceIds = currentIds
        if (fresh.isEmpty()) return
        val enabled = store.settings.value.notifyNewDevice
        if (!enabled) return
        val now = System.currentTimeMillis()
        store.addNewDevices(fresh.map {
            NewDevice(it.id, clean(it.name), clean(it.platform), now)
        })
        // One alert names only the first new device plus the count, e.g. three devices give the
        // first name and 3.
        notifier.newDevice(clean(fresh.first().name), fresh.size)
    }

    companion object {
        private val CTL = "[\\r\\n\\t]".toRegex()
    }
}
