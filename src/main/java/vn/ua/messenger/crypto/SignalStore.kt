/*
 * Keeps Signal protocol state in the in-memory store and mirrors identities, sessions, pre-keys
 * and signed pre-keys into the kv table under prefixed keys. Writes update memory first and then
 * kv. Identity and session reads fall back to kv, and the init block reloads every stored pre-key
 * when the store is built.
 */
package vn.ua.messenger.crypto

import java.util.concurrent.ConcurrentHashMap
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.Curve
import org.signal.libsignal.protocol.state.IdentityKeyStore
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SessionRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore
import vn.ua.messenger.data.KvDao
import vn.ua.messenger.data.KvEntity

/** melleria store backed by kv; sessions, identities and prekeys persist there. */
class SignalStore(private val kv: KvDao, identity: IdentityKeyPair, regId: Int) :
    InMemorySignalProtocolStore(identity, regId) {

    /**
     * The previous key is read before saving so the comparison sees the prior value, and the first
     * key for a name is not counted as a change. kv is written on every call, and its key uses
     * only the name, so all devices with that name share one entry.
     */
    override fun saveIdentity(address: SignalProtocolAddress, identity: IdentityKey): Boolean {
        val old = getIdentity(address)
        val r = super.saveIdentity(address, identity)
        if (old != null && old != identity) changedDevices.add(address.name) // TOFU change
        kv.put(KvEntity("identity:${address.name}", identity.publicKey.serialize()))
        return r
    }
    // Trust on first use: a device's key is trusted while none is stored for it or it matches the stored one.
    override fun isTrustedIdentity(address: SignalProtocolAddress, identityKey: IdentityKey, direction: IdentityKeyStore.Direction) =
        getIdentity(address).let { it == null || it == identityKey }
    /**
     * A key read from kv is decoded from offset 0 but not cached in memory, so later calls read kv
     * again until saveIdentity runs.
     */
    override fun getIdentity(address: SignalProtocolAddress): IdentityKey? =
        super.getIdentity(address) ?: kv.get("identity:${address.name}")
            ?.let { IdentityKey(Curve.decodePoint(it.v, 0)) }

    override fun storeSession(address: SignalProtocolAddress, record: SessionRecord) {
        super.storeSession(address, record)
        // The key joins name and device id, e.g. name alice with device 2 gives session:alice.2.
        kv.put(KvEntity("session:${address.name}.${address.deviceId}", record.serialize()))
    }
    override fun loadSession(address: SignalProtocolAddress): SessionRecord? {
        hydrate(address); return super.loadSession(address)
    }
    override fun containsSession(address: SignalProtocolAddress): Boolean {
        hydrate(address); return super.containsSession(address)
    }
    override fun deleteSession(address: SignalProtocolAddress) {
        super.deleteSession(address); kv.delete("session:${address.name}.${address.deviceId}")
    }
    // Loads a persisted session into memory if it is not there yet.
    private fun hydrate(address: SignalProtocolAddress) {
        // The super methods are used so hydrating neither recurses into the overridden
        // containsSession nor writes the record back to kv.
        if (!super.containsSession(address)) kv.get("session:${address.name}.${address.deviceId}")
            ?.let { super.storeSession(address, SessionRecord(it.v)) }
    }

    override fun storePreKey(id: Int, r: PreKeyRecord) {
        super.storePreKey(id, r); kv.put(KvEntity("prekey:$id", r.serialize()))
    }
    override fun removePreKey(id: Int) { super.removePreKey(id); kv.delete("prekey:$id") }
    override fun storeSignedPreKey(id: Int, r: SignedPreKeyRecord) {
        super.storeSignedPreKey(id, r); kv.put(KvEntity("signed:$id", r.serialize()))
    }

    init {
        // Records are reloaded through super so nothing is rewritten to kv. The id is the key
        // suffix, e.g. prekey:17 gives 17, and a non-numeric suffix throws NumberFormatException.
        kv.byPrefix("prekey:").forEach { super.storePreKey(it.k.removePrefix("prekey:").toInt(), PreKeyRecord(it.v)) }
        kv.byPrefix("signed:").forEach { super.storeSignedPreKey(it.k.removePrefix("signed:").toInt(), SignedPreKeyRecord(it.v)) }
    }

    // Names of addresses whose identity key changed.
    val changedDevices: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
}
