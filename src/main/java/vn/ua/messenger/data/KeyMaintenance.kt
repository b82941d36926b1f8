/*
 * Tops up the server's one-time prekeys and uploads any rotated signed prekey, doing nothing when
 * no local keys exist.
 */
package vn.ua.messenger.data

import vn.ua.messenger.crypto.CryptoManager

class KeyMaintenance(private val api: UaApi, private val crypto: CryptoManager) {
    suspend fun run() {
        if (!crypto.hasKeys()) return
        val cnt = apiCall { api.prekeyCount() }
        val rotated = crypto.rotateSignedIfDue()
        // Below the minimum, refill to 100 (a count of 30 gives 70); if only a rotation happened,
        // still send 20.
        val needed = (if (cnt.count < cnt.recommendedMin) 100 - cnt.count else 0).let {
            if (it <= 0 && rotated == null) return
            if (it <= 0) 20 else it
        }
        val opks = crypto.generateOneTime(needed)
        apiCall { api.uploadPrekeys(PrekeyUploadReq(rotated, opks)) }
    }
}
