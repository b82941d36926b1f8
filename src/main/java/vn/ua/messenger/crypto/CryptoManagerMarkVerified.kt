package vn.ua.messenger.crypto

import vn.ua.messenger.data.KvEntity

/**
 * Stores the fingerprint of every known device of [userId]. Devices in [verifiedDevices] are stored
 * as verified; any other device keeps its verified entry only while its key is unchanged.
 */
suspend fun CryptoManager.markVerifiedDevices(userId: String, verifiedDevices: Set<String>) {
    // Lines for devices outside knownDevices(userId) are carried over unchanged from the stored
    // map.
    val scopeId = "verified:$userId"

    // Stored as lines of deviceId=fingerprint; a "~" prefix marks a fingerprint that is not verified.
    val verified = parseVerified(kv.get(scopeId)?.v).toMutableMap()

    for (deviceId in knownDevices(userId)) {
        // A device without a remote identity is skipped, so any stored line for it stays as it
        // was.
        val key = remoteIdentity(deviceId) ?: continue
        val fp = fingerprint(key)

        if (deviceId in verifiedDevices) {
            verified[deviceId] = fp
        } else {
            val prev = verified[deviceId]
            // Unverified before or key rotated → store as unverified
            if (prev == null || prev.startsWith("~") || prev != fp) {
                verified[deviceId] = "~$fp"
            } else {
                // Same key, not re-verified this round: keep old trust line
                verified[deviceId] = prev
            }
        }
    }

    // Rewrites the whole scope; order follows the stored map, then newly added devices.
    kv.put(KvEntity(scopeId, verified.entries.joinToString("\n") { "${it.key}=${it.value}" }
        .toByteArray(Charsets.UTF_8)))
}
