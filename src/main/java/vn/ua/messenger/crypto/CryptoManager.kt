/*
 * Wraps a Signal-protocol session store kept as rows of AppDb's key-value table: identity,
 * prekeys, sessions, verification fingerprints and known-device lists. prepare builds a new
 * identity with its prekeys in memory without writing anything, and commit then persists them and
 * installs the cached SignalStore. Other calls reach that store through load(), which rebuilds it
 * from the "local:identity" and "local:regid" rows the first time and keeps it in a volatile
 * field. Most store work runs on Dispatchers.IO under one Mutex, and every device is addressed as
 * SignalProtocolAddress(deviceId, 1). snapshot and importState copy rows whose keys match
 * backupPrefixes.
 */
package vn.ua.messenger.crypto

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.Curve
import org.signal.libsignal.protocol.message.CiphertextMessage
import org.signal.libsignal.protocol.message.PreKeySignalMessage
import org.signal.libsignal.protocol.message.SignalMessage
import org.signal.libsignal.protocol.state.PreKeyBundle
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import vn.ua.messenger.data.AppDb
import vn.ua.messenger.data.AppException
import vn.ua.messenger.data.BundleDto
import vn.ua.messenger.data.DeviceRegDto
import vn.ua.messenger.data.KvEntity
import vn.ua.messenger.data.OneTimePreKeyDto
import vn.ua.messenger.data.SignedPreKeyDto

/**
 * Шифрування сесій на melleria. Операції зі сховищем ключів виконуються
 * на Dispatchers.IO, більшість — під Mutex.
 */
class CryptoManager(private val db: AppDb) {
  /**
   * Result of verifyState, computed from the stored "verified:" fingerprints compared with the
   * identities currently held for each device.
   */
  enum class VerifyState { UNVERIFIED, VERIFIED, KEY_CHANGED, NEW_DEVICE }

  /**
   * Cached store, null until load or commit fills it; importState and wipe set it back to null so
   * the next load rebuilds it from the rows.
   */
  @Volatile
  private var store: SignalStore? = null
  private val mutex = Mutex()
  /**
   * Key prefixes that snapshot exports and importState accepts; rows under any other prefix are
   * neither backed up nor restored.
   */
  private val backupPrefixes = listOf("local:", "signed:", "prekey:", "identity:", "known:", "verified:")

  private fun kv() = db.kv()
  internal val kv get() = db.kv()

  /**
   * Integers are stored as 4 bytes in ByteBuffer's default big-endian order; a missing row yields
   * null rather than zero.
   */
  private fun getInt(key: String): Int? =
    kv().get(key)?.let { ByteBuffer.wrap(it.v).int }

  private fun putInt(key: String, value: Int) {
    kv().put(KvEntity(key, ByteBuffer.allocate(4).putInt(value).array()))
  }

  private fun getLong(key: String): Long? =
    kv().get(key)?.let { ByteBuffer.wrap(it.v).long }

  private fun putLong(key: String, value: Long) {
    kv().put(KvEntity(key, ByteBuffer.allocate(8).putLong(value).array()))
  }

  /**
   * Callers hold the mutex; load itself takes no lock, so two unlocked callers could each build a
   * store.
   */
  private fun load(): SignalStore {
    store?.let { return it }
    val ikBytes = kv().get("local:identity")?.v
      ?: throw AppException("no_keys", "Ключі шифрування відсутні. Увійдіть знову.")
    val regId = getInt("local:regid")
      ?: throw AppException("no_keys", "Ключі шифрування відсутні. Увійдіть знову.")
    return SignalStore(kv(), IdentityKeyPair(ikBytes), regId).also { store = it }
  }

  /**
   * Example: start 16777214 with count 2 yields ids 16777214 and then 1, because (16777214 - 1 +
   * 1) % 16777214 + 1 = 1.
   */
  private fun newPreKeys(start: Int, count: Int): List<PreKeyRecord> =
    (0 until count).map { i ->
      // id циклічно лежать у діапазоні 1..16777214
      PreKeyRecord((start - 1 + i) % 0xFFFFFE + 1, Curve.generateKeyPair())
    }

  /**
   * The signature covers the serialized public half of the new pair, signed with the identity
   * private key, and the record is stamped with the current time.
   */
  private fun signedRecord(id: Int, identity: IdentityKeyPair): SignedPreKeyRecord {
    val kp = Curve.generateKeyPair()
    val sig = Curve.calculateSignature(identity.privateKey, kp.publicKey.serialize())
    return SignedPreKeyRecord(id, System.currentTimeMillis(), kp, sig)
  }

  private fun signedDto(rec: SignedPreKeyRecord) = SignedPreKeyDto(
    rec.id, b64(rec.keyPair.publicKey.serialize()), b64(rec.signature),
  )

  private fun oneTimeDto(r: PreKeyRecord) =
    OneTimePreKeyDto(r.id, b64(r.keyPair.publicKey.serialize()))

  /** Мережу НЕ чіпаємо тут — лише підготовка. */
  class Pending(
    val identity: IdentityKeyPair,
    val registrationId: Int,
    val signedId: Int,
    val signed: SignedPreKeyRecord,
    val prekeys: List<PreKeyRecord>,
    val dto: DeviceRegDto,
  )

  /**
   * Ranges: registration id 1..16380, signed id 1..16777214, first one-time id 1..16777200.
   * Nothing is persisted here, so commit must follow before the keys are usable.
   */
  suspend fun prepare(deviceName: String, oneTimeCount: Int = 100): Pending =
    withContext(Dispatchers.IO) {
      val identity = IdentityKeyPair.generate()
      val registrationId = SecureRandom().nextInt(16380) + 1
      val signedId = SecureRandom().nextInt(16777214) + 1
      val signed = signedRecord(signedId, identity)
      val startId = SecureRandom().nextInt(16777200) + 1
      val prekeys = newPreKeys(startId, oneTimeCount)
      val dto = DeviceRegDto(
        name = deviceName,
        registrationId = registrationId,
        identityKey = b64(identity.publicKey.serialize()),
        signedPrekey = signedDto(signed),
        prekeys = prekeys.map { oneTimeDto(it) },
      )
      Pending(identity, registrationId, signedId, signed, prekeys, dto)
    }

  /** Записати підготовлені ключі у сховище. */
  suspend fun commit(p: Pending) = withContext(Dispatchers.IO) {
    // Rows are written first and the cache is replaced last, so a failure part-way leaves the
    // previous cached store in place. An empty prekey list makes last() throw before anything is
    // cached.
    mutex.withLock {
      kv().put(KvEntity("local:identity", p.identity.serialize()))
      putInt("local:regid", p.registrationId)
      putInt("local:signedId", p.signedId)
      putLong("local:signedAt", System.currentTimeMillis())
      // The next free id is the last generated id wrapped; for example, a last id of 16777214
      // gives a next id of 1.
      putInt("local:nextPreKeyId", (p.prekeys.last().id) % 0xFFFFFE + 1)
      val s = SignalStore(kv(), p.identity, p.registrationId)
      s.storeSignedPreKey(p.signedId, p.signed)
      p.prekeys.forEach { s.storePreKey(it.id, it) }
      store = s
    }
  }

  /** Реєстраційні дані пристрою з відновлених ключів; бракуючі одноразові ключі догенеруються. */
  suspend fun buildRestoreDto(deviceName: String): DeviceRegDto = withContext(Dispatchers.IO) {
    mutex.withLock {
      // load runs first, so a missing identity or regid row fails before any other lookup.
      val s = load()
      val registrationId = getInt("local:regid")
        ?: throw AppException("no_keys", "Ключі відсутні. Відновіть їх із файлу ще раз.")
      val signedId = getInt("local:signedId")
        ?: throw AppException("no_keys", "Ключі відсутні. Відновіть їх із файлу ще раз.")
      val signedRow = kv().get("signed:$signedId")
        ?: throw AppException("no_keys", "У файлі немає signed prekey.")
      val signed = SignedPreKeyRecord(signedRow.v)
      // Rows that fail to parse as PreKeyRecord are skipped instead of aborting the restore.
      val stored = kv().byPrefix("prekey:")
        .mapNotNull { row -> runCatching { PreKeyRecord(row.v) }.getOrNull() }
        .map { oneTimeDto(it) }
      // With 100 or more stored keys, the first 200 are sent. Otherwise the list is topped up to
      // 100; for example, 30 stored keys cause 70 new ones to be generated and stored.
      val prekeys = if (stored.size >= 100) stored.take(200)
        else stored + generateOneTimeLocked(100 - stored.size)
      DeviceRegDto(
        name = deviceName,
        registrationId = registrationId,
        identityKey = b64(s.identityKeyPair.publicKey.serialize()),
        signedPrekey = signedDto(signed),
        prekeys = prekeys,
      )
    }
  }

  suspend fun ownIdentity(): ByteArray = withContext(Dispatchers.IO) {
    mutex.withLock { load().identityKeyPair.publicKey.serialize() }
  }

  // Викликати лише під mutex.
  private fun generateOneTimeLocked(count: Int): List<OneTimePreKeyDto> {
    // Reads the id counter, stores the new records, then advances the counter so the next batch
    // continues after this one. A missing counter starts at 1, and a count of 0 makes last()
    // throw.
    val s = load()
    var nextId = getInt("local:nextPreKeyId") ?: 1
    val newKeys = newPreKeys(nextId, count)
    newKeys.forEach { s.storePreKey(it.id, it) }
    nextId = newKeys.last().id % 0xFFFFFE + 1
    putInt("local:nextPreKeyId", nextId)
    return newKeys.map { oneTimeDto(it) }
  }

  /**
   * Locking wrapper so callers outside this class never reach generateOneTimeLocked without the
   * mutex.
   */
  suspend fun generateOneTime(count: Int): List<OneTimePreKeyDto> =
    withContext(Dispatchers.IO) {
      mutex.withLock { generateOneTimeLocked(count) }
    }

  /** Нова signed-пара, якщо з останньої ротації минуло 7 діб; інакше null. */
  suspend fun rotateSignedIfDue(): SignedPreKeyDto? = withContext(Dispatchers.IO) {
    mutex.withLock {
      val s = load()
      // A missing timestamp counts as 0, which makes rotation due at once.
      val last = getLong("local:signedAt") ?: 0L
      // 7 days is 604,800,000 ms; any younger key returns null without changes.
      if (System.currentTimeMillis() - last < 7L * 24 * 3600 * 1000) return@withLock null
      // The new id follows the current one with the same wrap as one-time ids. The old signed
      // record's row is not removed here.
      val signedId = (getInt("local:signedId") ?: 0) % 0xFFFFFE + 1
      val rec = signedRecord(signedId, s.identityKeyPair)
      s.storeSignedPreKey(signedId, rec)
      putInt("local:signedId", signedId)
      putLong("local:signedAt", System.currentTimeMillis())
      signedDto(rec)
    }
  }

  /**
   * Checks only the identity row, without the mutex, so a missing regid row can still make load
   * fail later.
   */
  suspend fun hasKeys(): Boolean = withContext(Dispatchers.IO) {
    kv().get("local:identity") != null
  }

  suspend fun hasSession(deviceId: String): Boolean = withContext(Dispatchers.IO) {
    mutex.withLock { load().containsSession(SignalProtocolAddress(deviceId, 1)) }
  }

  /** Чи змінювався ключ пристрою; позначка знімається при читанні. */
  suspend fun takeIdentityChanged(deviceId: String): Boolean = withContext(Dispatchers.IO) {
    // Returns whether the device was in the store's changedDevices set, removing it, so a second
    // call for the same device returns false.
    mutex.withLock { load().changedDevices.remove(deviceId) }
  }

  /** Ідентифікаційний відбиток (SHA-256 публічного ключа, base64). */
  fun fingerprint(identity: ByteArray): String =
    b64(MessageDigest.getInstance("SHA-256").digest(identity))

  /** Код порівняння обох сторін. Ключ, менший за base64, — перший. */
  fun safetyNumber(a: ByteArray, b: ByteArray): String {
    // Both sides order the two keys by their base64 text, so each device hashes the same
    // concatenation and gets the same code.
    val first = if (b64(a) <= b64(b)) a else b
    val second = if (b64(a) <= b64(b)) b else a
    val digest = MessageDigest.getInstance("SHA-512").digest(first + second)
    return (0 until 12).joinToString(" ") { i -> // 60 цифр
      var n = 0L
      // Each of the 12 groups reads 5 digest bytes big-endian into a 40-bit number, for 60 of the
      // 64 bytes in all. For example, bytes 00 00 00 01 00 give n = 256, printed as "00256".
      for (j in 0..4) n = (n shl 8) or (digest[i * 5 + j].toLong() and 0xff)
      "%05d".format(n % 100000)
    }
  }

  /** Публічний ключ, збережений для пристрою, або null. */
  suspend fun remoteIdentity(deviceId: String): ByteArray? = withContext(Dispatchers.IO) {
    // Null when no identity has been saved for the device yet, for instance before any session
    // exists.
    mutex.withLock { load().getIdentity(SignalProtocolAddress(deviceId, 1))?.publicKey?.serialize() }
  }

  // --- Перевірка ключів контактів (параметр userId — id користувача як рядок) ---

  /** deviceId → збережений відбиток ключа. */
  suspend fun verifiedMap(userId: String): Map<String, String> =
    withContext(Dispatchers.IO) { parseVerified(kv().get("verified:$userId")?.v) }

  /**
   * The row holds comma-separated device ids; a missing row or empty entries give an empty set.
   */
  suspend fun knownDevices(userId: String): Set<String> = withContext(Dispatchers.IO) {
    kv().get("known:$userId")?.let { String(it.v)
    }.orEmpty().split(",").filter { it.isNotEmpty() }.toSet()
  }

  suspend fun markVerified(userId: String, deviceIds: Set<String>) =
    withContext(Dispatchers.IO) {
      // Existing entries are kept and only the listed devices are overwritten; devices with no
      // stored identity are skipped. remoteIdentity takes the mutex per call, while this method
      // holds none.
      val map = parseVerified(kv().get("verified:$userId")?.v).toMutableMap()
      for (id in deviceIds) {
        remoteIdentity(id)?.let { key -> map[id] = fingerprint(key) }
      }
      kv().put(KvEntity("verified:$userId",
        map.entries.joinToString("\n") { it.key + "=" + it.value }.toByteArray()))
    }

  suspend fun resetVerified(userId: String) {
    withContext(Dispatchers.IO) {
      kv().delete("verified:$userId")
    }
  }

  suspend fun setKnownDevices(userId: String, ids: Set<String>) =
    withContext(Dispatchers.IO) {
      kv().put(KvEntity("known:$userId", ids.joinToString(",").toByteArray()))
    }

  // --- Decrypt / Encrypt ---

  suspend fun decrypt(senderDeviceId: String, type: String, ciphertextB64: String): ByteArray =
    withContext(Dispatchers.IO) {
      // Any type other than "prekey" is parsed as a plain SignalMessage.
      mutex.withLock {
        val s = load()
        val address = SignalProtocolAddress(senderDeviceId, 1)
        val cipher = SessionCipher(s, address)
        val bytes = unb64(ciphertextB64)
        if (type == "prekey") {
          cipher.decrypt(PreKeySignalMessage(bytes))
        } else {
          cipher.decrypt(SignalMessage(bytes))
        }
      }
    }

  /** Без сесії вона будується з bundle; якщо ключ перевіреного пристрою змінився,
   *  шифрування ВІДМОВЛЯЄТЬСЯ. */
  suspend fun encrypt(
    deviceId: String,
    bundle: BundleDto?,
    plaintext: ByteArray,
  ): Pair<String, String> = withContext(Dispatchers.IO) {
    mutex.withLock {
      val s = load()
      val address = SignalProtocolAddress(deviceId, 1)
      // The bundle is consulted only when no session exists; with an existing session it is
      // ignored, even if non-null.
      if (!s.containsSession(address)) {
        if (bundle == null) {
          throw AppException("no_bundle", "Немає ключів пристрою для шифрування.")
        }
        val got = fingerprint(unb64(bundle.identityKey))
        // Scans every user's verified row for this device id, with any "~" prefix stripped, and
        // refuses a bundle whose identity fingerprint differs from a pinned one.
        for (row in kv().byPrefix("verified:")) {
          val v = parseVerified(row.v)[deviceId]?.removePrefix("~") ?: continue
          if (v != got) {
            throw AppException(
              "key_changed_verified",
              "Ключ перевіреного контакту змінився. Повідомлення не надіслано — перевірте співрозмовника знову.",
            )
          }
        }
        val pk = bundle.oneTimePrekey
        val preKeyBundle = PreKeyBundle(
          bundle.registrationId,
          1,
          pk?.keyId ?: -1,
          pk?.let { Curve.decodePoint(unb64(it.publicKey), 0) },
          bundle.signedPrekey.keyId,
          Curve.decodePoint(unb64(bundle.signedPrekey.publicKey), 0),
          unb64(bundle.signedPrekey.signature),
          IdentityKey(Curve.decodePoint(unb64(bundle.identityKey), 0)),
        )
        SessionBuilder(s, address).process(preKeyBundle)
      }
      val message = SessionCipher(s, address).encrypt(plaintext)
      // The type label returned here is the same string that decrypt tests for.
      val t = if (message.type == CiphertextMessage.PREKEY_TYPE) "prekey" else "message"
      t to b64(message.serialize())
    }
  }

  /** Стан перевірки контакту за збереженими відбитками його пристроїв. */
  suspend fun verifyState(userId: String): VerifyState = withContext(Dispatchers.IO) {
    // Reads rows without the mutex; remoteIdentity locks per lookup.
    val map = parseVerified(kv().get("verified:$userId")?.v)
    if (map.isEmpty()) return@withContext VerifyState.UNVERIFIED
    // Лише записи з префіксом «~» — контакт не перевірено.
    if (map.values.all { it.startsWith("~") }) return@withContext VerifyState.UNVERIFIED
    // A changed key takes precedence over a new device, because this loop returns before known
    // devices are checked. Devices with no stored identity are skipped.
    for ((id, pinned) in map) {
      val cur = remoteIdentity(id) ?: continue
      if (fingerprint(cur) != pinned.removePrefix("~")) return@withContext VerifyState.KEY_CHANGED
    }
    for (id in knownDevices(userId)) {
      if (id !in map && remoteIdentity(id) != null) return@withContext VerifyState.NEW_DEVICE
    }
    VerifyState.VERIFIED
  }

  internal fun parseVerified(raw: ByteArray?): Map<String, String> {
    if (raw == null) return emptyMap()
    // Splits each line at its first '=', so base64 padding stays in the value. Lines with no '='
    // or a leading '=' are dropped, and a later duplicate id wins in toMap.
    return String(raw).lines().mapNotNull {
      val i = it.indexOf('=')
      if (i > 0) it.substring(0, i) to it.substring(i + 1) else null
    }.toMap()
  }

  /** Рядки сховища з префіксами backupPrefixes — для резервної копії. */
  suspend fun snapshot(): Map<String, ByteArray> = withContext(Dispatchers.IO) {
    mutex.withLock {
      // Copies every matching row, sessions excluded unless their keys carry one of the prefixes.
      kv().all().filter { r -> backupPrefixes.any { r.k.startsWith(it) } }.associate { it.k to it.v }
    }
  }

  suspend fun importState(rows: Map<String, ByteArray>) = withContext(Dispatchers.IO) {
    mutex.withLock {
      // All three local rows must be present before anything is cleared, so a rejected file leaves
      // the current keys intact.
      if (rows["local:identity"] == null || rows["local:regid"] == null ||
          rows["local:signedId"] == null) {
        throw AppException("bad_backup", "У файлі немає ключів ідентичності.")
      }
      store = null
      // Clears the whole table, including rows outside backupPrefixes, which are then not
      // restored.
      kv().clear()
      for ((k, v) in rows) {
        if (backupPrefixes.any { k.startsWith(it) }) {
          // Rows over 100000 bytes are dropped without error.
          if (v.size <= 100000) kv().put(KvEntity(k, v))
        }
      }
    }
  }

  /**
   * Drops only the cached store; the rows stay, so the next load rebuilds the same store from
   * them.
   */
  suspend fun wipe() = withContext(Dispatchers.IO) {
    mutex.withLock {
      store = null
    }
  }
}
