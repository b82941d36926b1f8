// Stand-in for the UA API server (the HTTP API that vn.ua.messenger.data.UaApi calls), for tests and
// local runs. The real server can't be had; this one keeps everything in memory and serves the same
// routes and JSON fields on 127.0.0.1. It is not the product's server and holds no media server.
package vn.ua.messenger.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** The server's rules, published by `GET config` and enforced by the routes. Tests change them freely. */
class StubConfig {
    var name = "UA Messenger"
    var registrationEnabled = true
    var loginEnabled = true
    var inviteCodeRequired = false
    var inviteCode = ""
    var passwordMinLength = 10
    var usernamePattern = "^[a-z0-9_]{3,32}$"
    var maxDevices = 5
    var uploadsEnabled = true
    var maxFileSizeMb = 25
    var maxRequestSizeMb = 100
    var maxPhotos = 10
    var photoMimes = listOf("image/jpeg", "image/png", "image/webp")
    var videoMimes = listOf("video/mp4")
    var maxOneTimePrekeys = 200
    var recommendedMinPrekeys = 20
    var retentionDays = 30
    var inactivityMonths: Int? = null
    var rtcEnabled = true
    /** LiveKit URL handed out with tokens; null = a ws:// URL on this server (nothing answers there). */
    var livekitUrl: String? = null
    var tokenTtlSeconds = 3600
    var turnUrls = emptyList<String>()
    var turnUsername: String? = null
    var turnCredential: String? = null
    var stunUrls = emptyList<String>()
}

/**
 * `start()` returns the base URL (`http://127.0.0.1:<port>/`), `stop()` ends it; [config] may be
 * changed at any time. Clients send `Authorization: Bearer <token>` from the auth responses.
 */
class UaStubServer(val config: StubConfig = StubConfig()) {

    private class ApiError(val status: Int, val code: String, msg: String) : Exception(msg)

    private class User(val id: String, val username: String, var displayName: String,
                       var salt: ByteArray, var hash: ByteArray) {
        var discoverable = true
        val blocked = LinkedHashSet<String>()
    }

    private class Device(val id: String, val userId: String, var name: String) {
        var token = ""
        var registrationId = 0
        var identityKey = ""
        var signedPrekey: JsonObject = JsonObject(emptyMap())
        val oneTime = LinkedHashMap<Int, JsonObject>()
        var lastSeen: Instant = now()
        val inbox = ArrayList<Envelope>()
    }

    private class Envelope(val id: Long, val type: String, val ciphertext: String, val message: JsonObject, val at: Instant)

    private class Conversation(val id: String, val type: String, var title: String?, val ownerId: String, val createdAt: Instant) {
        val members = LinkedHashSet<String>()
    }

    private class Attachment(val id: String, val ownerId: String, val kind: String, val mime: String,
                             val bytes: ByteArray, val sha256: String, val position: Int) {
        val conversations = HashSet<String>()
    }

    private class Participant(val name: String, val expires: Instant)

    private class Call(val ex: HttpExchange, val params: Map<String, String>, val query: Map<String, String>, val body: ByteArray) {
        lateinit var device: Device
        fun json(): JsonObject = try {
            Json.parseToJsonElement(body.toString(Charsets.UTF_8)).jsonObject
        } catch (e: Exception) {
            throw ApiError(400, "bad_request", "Некоректний JSON.")
        }
    }

    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handle: (Call) -> Any?)

    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val users = LinkedHashMap<String, User>()
    private val devices = LinkedHashMap<String, Device>()
    private val conversations = LinkedHashMap<String, Conversation>()
    private val attachments = HashMap<String, Attachment>()
    private val rooms = HashMap<String, LinkedHashMap<String, Participant>>()
    private var nextEnvelope = 1L
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    var baseUrl: String = ""
        private set

    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        pool = Executors.newCachedThreadPool { r -> Thread(r, "ua-stub").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> serve(ex) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    // ---------------------------------------------------------------- dispatch

    private val routes = listOf(
        Route("POST", p("auth/register"), false, ::register),
        Route("POST", p("auth/login"), false, ::login),
        Route("POST", p("auth/logout"), true) { c -> revoke(c.device); null },
        Route("GET", p("config"), false) { publicConfig() },
        Route("GET", p("me"), true, ::me),
        Route("PUT", p("me"), true, ::updateMe),
        Route("DELETE", p("me"), true, ::deleteMe),
        Route("POST", p("me/password"), true, ::changePassword),
        Route("GET", p("users/{username}/keys"), true, ::keys),
        Route("GET", p("users/search"), true, ::searchUsers),
        Route("GET", p("devices"), true, ::listDevices),
        Route("DELETE", p("devices/{id}"), true, ::deleteDevice),
        Route("GET", p("devices/me/prekeys/count"), true) { c ->
            obj("count" to c.device.oneTime.size, "recommended_min" to config.recommendedMinPrekeys)
        },
        Route("POST", p("devices/me/prekeys"), true, ::uploadPrekeys),
        Route("GET", p("conversations"), true) { c ->
            obj("conversations" to JsonArray(conversations.values.filter { c.device.userId in it.members }.map(::convJson)))
        },
        Route("POST", p("conversations"), true, ::createConversation),
        Route("GET", p("conversations/{id}/devices"), true, ::convDevices),
        Route("POST", p("conversations/{id}/messages"), true, ::send),
        Route("POST", p("conversations/{id}/members"), true, ::addMembers),
        Route("DELETE", p("conversations/{id}/membership"), true, ::leave),
        Route("GET", p("inbox"), true, ::inbox),
        Route("POST", p("inbox/ack"), true, ::ack),
        Route("POST", p("attachments"), true, ::upload),
        Route("GET", p("attachments/{id}"), true, ::download),
        Route("GET", p("blocks"), true) { c -> obj("blocked" to JsonArray(user(c).blocked.mapNotNull { users[it] }.map { userJson(it) })) },
        Route("POST", p("blocks"), true, ::block),
        Route("DELETE", p("blocks/{id}"), true) { c -> user(c).blocked.remove(c.params["id"]); null },
        Route("GET", p("rtc/config"), true, ::rtcConfig),
        Route("POST", p("rtc/livekit/token"), true, ::livekitToken),
        Route("GET", p("rtc/rooms/{id}/status"), true, ::roomStatus),
    )

    private fun p(path: String) = path.split('/')

    private fun serve(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes()
            val segs = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val matching = routes.mapNotNull { r -> match(r.parts, segs)?.let { r to it } }
            if (matching.isEmpty()) throw ApiError(404, "not_found", "Не знайдено.")
            // A literal segment wins over a parameter (devices/me/... before devices/{id}).
            val (route, params) = matching.filter { it.first.method == ex.requestMethod }
                .minByOrNull { it.second.size } ?: throw ApiError(405, "method_not_allowed", "Метод не дозволено.")
            val call = Call(ex, params, query, body)
            val result = synchronized(this) {
                if (route.auth) call.device = authenticate(ex)
                route.handle(call)
            }
            when (result) {
                null -> { ex.sendResponseHeaders(204, -1); ex.close() }
                is ByteArray -> reply(ex, 200, "application/octet-stream", result)
                else -> reply(ex, 200, "application/json; charset=utf-8", result.toString().toByteArray())
            }
        } catch (e: ApiError) {
            val err = obj("error" to obj("code" to e.code, "message" to e.message), "message" to e.message)
            reply(ex, e.status, "application/json; charset=utf-8", err.toString().toByteArray())
        } catch (e: Exception) {
            val err = obj("error" to obj("code" to "server_error", "message" to e.toString()))
            runCatching { reply(ex, 500, "application/json; charset=utf-8", err.toString().toByteArray()) }
        }
    }

    private fun match(pattern: List<String>, segs: List<String>): Map<String, String>? {
        if (pattern.size != segs.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{")) params[p.trim('{', '}')] = segs[i] else if (p != segs[i]) return null
        }
        return params
    }

    private fun reply(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun authenticate(ex: HttpExchange): Device {
        val header = ex.requestHeaders.getFirst("Authorization") ?: ""
        val token = header.removePrefix("Bearer ").trim()
        val dev = devices.values.firstOrNull { token.isNotEmpty() && it.token == token }
            ?: throw ApiError(401, "unauthorized", "Сесія недійсна. Увійдіть знову.")
        dev.lastSeen = now()
        return dev
    }

    // ---------------------------------------------------------------- auth and account

    private fun register(c: Call): Any {
        val b = c.json()
        if (!config.registrationEnabled) throw ApiError(403, "registration_closed", "Реєстрацію закрито.")
        if (config.inviteCodeRequired && b.str("invite_code") != config.inviteCode)
            throw ApiError(403, "invalid_invite", "Невірний код запрошення.")
        val username = b.req("username")
        if (!Regex(config.usernamePattern).matches(username))
            throw ApiError(422, "invalid_username", "Ім'я користувача не відповідає правилам.")
        if (users.values.any { it.username == username }) throw ApiError(409, "username_taken", "Це ім'я вже зайняте.")
        val display = displayName(b.req("display_name"))
        val password = checkPassword(b.req("password"))
        val salt = bytes(16)
        val user = User(newId("u"), username, display, salt, hash(password, salt))
        val dev = newDevice(user, b.obj("device"))
        users[user.id] = user
        return authResp(user, dev)
    }

    private fun login(c: Call): Any {
        val b = c.json()
        if (!config.loginEnabled) throw ApiError(403, "login_disabled", "Вхід тимчасово вимкнено.")
        val username = b.req("username").trim().lowercase()
        val user = users.values.firstOrNull { it.username == username }
        if (user == null || !user.hash.contentEquals(hash(b.req("password"), user.salt)))
            throw ApiError(401, "invalid_credentials", "Невірне ім'я користувача або пароль.")
        val reg = b.obj("device")
        // A device that sends its own id back takes its old place instead of adding one.
        reg.str("id")?.let { id -> devices[id]?.takeIf { it.userId == user.id }?.let { revoke(it) } }
        if (devices.values.count { it.userId == user.id } >= config.maxDevices)
            throw ApiError(403, "too_many_devices", "Досягнуто ліміту пристроїв (${config.maxDevices}).")
        return authResp(user, newDevice(user, reg))
    }

    private fun newDevice(user: User, reg: JsonObject): Device {
        val oneTime = reg.arr("one_time_prekeys")
        if (oneTime.size > config.maxOneTimePrekeys) throw ApiError(422, "too_many_prekeys", "Забагато одноразових ключів.")
        val dev = Device(reg.str("id")?.takeIf { it.matches(ID) && it !in devices } ?: newId("d"), user.id, reg.req("name").take(100))
        dev.token = token()
        dev.registrationId = reg.int("registration_id") ?: throw ApiError(422, "invalid_device", "Немає registration_id.")
        dev.identityKey = reg.req("identity_key")
        dev.signedPrekey = signedPrekey(reg.obj("signed_prekey"))
        oneTime.forEach { addOneTime(dev, it) }
        devices[dev.id] = dev
        return dev
    }

    private fun authResp(user: User, dev: Device) = obj("user" to userJson(user), "device_id" to dev.id, "token" to dev.token)

    private fun revoke(dev: Device) {
        devices.remove(dev.id)
        dev.token = ""
        rooms.values.forEach { it.remove(dev.id) }
    }

    private fun me(c: Call): Any {
        val u = user(c)
        return obj("user" to userJson(u), "device_id" to c.device.id, "discoverable" to u.discoverable)
    }

    private fun updateMe(c: Call): Any {
        val b = c.json()
        val u = user(c)
        b.str("display_name")?.let { u.displayName = displayName(it) }
        b.bool("discoverable")?.let { u.discoverable = it }
        return obj("user" to userJson(u))
    }

    private fun deleteMe(c: Call): Any? {
        val u = user(c)
        if (!u.hash.contentEquals(hash(c.json().req("password"), u.salt))) throw ApiError(403, "invalid_password", "Невірний пароль.")
        devices.values.filter { it.userId == u.id }.forEach(::revoke)
        conversations.values.toList().forEach { removeMember(it, u.id) }
        users.values.forEach { it.blocked.remove(u.id) }
        users.remove(u.id)
        return null
    }

    private fun changePassword(c: Call): Any? {
        val b = c.json()
        val u = user(c)
        if (!u.hash.contentEquals(hash(b.req("current_password"), u.salt))) throw ApiError(403, "invalid_password", "Невірний поточний пароль.")
        val password = checkPassword(b.req("password"))
        u.salt = bytes(16)
        u.hash = hash(password, u.salt)
        return null
    }

    private fun checkPassword(pw: String): String {
        if (pw.length < config.passwordMinLength)
            throw ApiError(422, "weak_password", "Пароль має містити щонайменше ${config.passwordMinLength} символів.")
        return pw
    }

    private fun displayName(s: String): String = s.trim().takeIf { it.isNotEmpty() && it.length <= 64 }
        ?: throw ApiError(422, "invalid_display_name", "Некоректне ім'я.")

    // ---------------------------------------------------------------- users, devices, keys

    private fun keys(c: Call): Any {
        val u = users.values.firstOrNull { it.username == c.params["username"]!!.lowercase() }
            ?: throw ApiError(404, "user_not_found", "Користувача не знайдено.")
        val bundles = devices.values.filter { it.userId == u.id }.map { d ->
            // Each request hands out (and uses up) one one-time prekey per device.
            val otp = d.oneTime.keys.firstOrNull()?.let { d.oneTime.remove(it) }
            obj("device_id" to d.id, "registration_id" to d.registrationId, "identity_key" to d.identityKey,
                "signed_prekey" to d.signedPrekey, "one_time_prekey" to otp)
        }
        return obj("user" to userJson(u), "devices" to JsonArray(bundles))
    }

    private fun searchUsers(c: Call): Any {
        val q = (c.query["q"] ?: "").trim().lowercase()
        val found = if (q.length < 3) emptyList() else users.values.filter {
            it.discoverable && (it.username.contains(q) || it.displayName.lowercase().contains(q))
        }.sortedBy { it.username }.take(20)
        return obj("users" to JsonArray(found.map { userJson(it) }))
    }

    private fun listDevices(c: Call): Any = obj("devices" to JsonArray(devices.values.filter { it.userId == c.device.userId }.map {
        obj("id" to it.id, "name" to it.name, "platform" to "android", "current" to (it.id == c.device.id),
            "last_seen_at" to iso(it.lastSeen))
    }))

    private fun deleteDevice(c: Call): Any? {
        val d = devices[c.params["id"]]?.takeIf { it.userId == c.device.userId }
            ?: throw ApiError(404, "device_not_found", "Пристрій не знайдено.")
        revoke(d)
        return null
    }

    private fun uploadPrekeys(c: Call): Any {
        val b = c.json()
        val d = c.device
        val list = b.arr("one_time_prekeys")
        if (d.oneTime.size + list.size > config.maxOneTimePrekeys) throw ApiError(422, "too_many_prekeys", "Забагато одноразових ключів.")
        (b["signed_prekey"] as? JsonObject)?.let { d.signedPrekey = signedPrekey(it) }
        list.forEach { addOneTime(d, it) }
        return obj("count" to d.oneTime.size)
    }

    private fun signedPrekey(o: JsonObject): JsonObject {
        val id = o.int("key_id") ?: throw ApiError(422, "invalid_prekey", "Некоректний signed prekey.")
        return obj("key_id" to id, "public_key" to o.req("public_key"), "signature" to o.req("signature"))
    }

    private fun addOneTime(d: Device, e: JsonElement) {
        val o = e as? JsonObject ?: throw ApiError(422, "invalid_prekey", "Некоректний prekey.")
        val id = o.int("key_id") ?: throw ApiError(422, "invalid_prekey", "Некоректний prekey.")
        d.oneTime[id] = obj("key_id" to id, "public_key" to o.req("public_key"))
    }

    // ---------------------------------------------------------------- conversations and messages

    private fun createConversation(c: Call): Any {
        val b = c.json()
        val me = c.device.userId
        val conv = when (b.req("type")) {
            "direct" -> {
                val other = byUsername(b.req("username"))
                if (other.id == me) throw ApiError(422, "invalid_member", "Не можна створити чат із собою.")
                conversations.values.firstOrNull { it.type == "direct" && it.members == setOf(me, other.id) }
                    ?: Conversation(newId("c"), "direct", null, me, now()).apply { members += me; members += other.id }
            }
            "group" -> {
                val title = b.str("title")?.trim()?.takeIf { it.isNotEmpty() }
                    ?: throw ApiError(422, "invalid_title", "Вкажіть назву групи.")
                val others = b.arr("usernames").map { byUsername((it as JsonPrimitive).content).id }
                Conversation(newId("c"), "group", title.take(100), me, now()).apply { members += me; members += others }
            }
            else -> throw ApiError(422, "invalid_type", "Невідомий тип чату.")
        }
        conversations[conv.id] = conv
        return obj("conversation" to convJson(conv))
    }

    private fun convDevices(c: Call): Any {
        val conv = memberOf(c)
        return obj("devices" to JsonArray(devices.values.filter { it.userId in conv.members }.map {
            obj("device_id" to it.id, "user_id" to it.userId, "registration_id" to it.registrationId)
        }))
    }

    private fun send(c: Call): Any {
        val conv = memberOf(c)
        val b = c.json()
        val kind = b.req("kind")
        val envs = b.arr("envelopes").map { it.jsonObject }
        if (envs.isEmpty()) throw ApiError(422, "no_envelopes", "Немає конвертів.")
        val targets = envs.map { e ->
            val d = devices[e.req("recipient_device_id")]?.takeIf { it.userId in conv.members }
                ?: throw ApiError(422, "unknown_device", "Пристрій-одержувач не належить до чату.")
            val type = e.req("type")
            if (type != "prekey" && type != "message") throw ApiError(422, "invalid_envelope", "Невідомий тип конверта.")
            Triple(d, type, e.req("ciphertext"))
        }
        val atts = (b["attachment_ids"] as? JsonArray).orEmpty().map { id ->
            attachments[(id as JsonPrimitive).content]?.takeIf { it.ownerId == c.device.userId }
                ?: throw ApiError(422, "unknown_attachment", "Вкладення не знайдено.")
        }
        atts.forEach { it.conversations += conv.id }
        val at = now()
        val message = obj("id" to newId("m"), "conversation_id" to conv.id, "sender_id" to c.device.userId,
            "sender_device_id" to c.device.id, "kind" to kind, "created_at" to iso(at),
            "attachments" to JsonArray(atts.map(::attachmentJson)))
        targets.forEach { (d, type, cipher) -> d.inbox += Envelope(nextEnvelope++, type, cipher, message, at) }
        return obj("id" to message["id"], "created_at" to iso(at))
    }

    private fun addMembers(c: Call): Any {
        val conv = memberOf(c)
        if (conv.type != "group") throw ApiError(422, "not_group", "Додавати учасників можна лише до групи.")
        conv.members += c.json().arr("usernames").map { byUsername((it as JsonPrimitive).content).id }
        return obj("conversation" to convJson(conv))
    }

    private fun leave(c: Call): Any? {
        removeMember(memberOf(c), c.device.userId)
        return null
    }

    private fun removeMember(conv: Conversation, userId: String) {
        conv.members.remove(userId)
        if (conv.members.isEmpty()) { conversations.remove(conv.id); rooms.remove(conv.id) }
    }

    private fun inbox(c: Call): Any {
        val limit = (c.query["limit"]?.toIntOrNull() ?: 100).coerceIn(1, 500)
        val cutoff = now().minus(config.retentionDays.toLong(), ChronoUnit.DAYS)
        c.device.inbox.removeAll { it.at.isBefore(cutoff) }
        return obj("envelopes" to JsonArray(c.device.inbox.take(limit).map {
            obj("envelope_id" to it.id, "type" to it.type, "ciphertext" to it.ciphertext, "message" to it.message)
        }))
    }

    private fun ack(c: Call): Any {
        val ids = c.json().arr("envelope_ids").mapNotNull { (it as? JsonPrimitive)?.longOrNull }.toSet()
        val before = c.device.inbox.size
        c.device.inbox.removeAll { it.id in ids }
        return obj("deleted" to before - c.device.inbox.size)
    }

    // ---------------------------------------------------------------- attachments

    private fun upload(c: Call): Any {
        if (!config.uploadsEnabled) throw ApiError(403, "uploads_disabled", "Передачу файлів вимкнено.")
        val parts = multipart(c)
        val kind = parts.firstOrNull { it.first == "kind" }?.second?.toString(Charsets.UTF_8)
            ?: throw ApiError(422, "invalid_kind", "Не вказано вид вкладення.")
        val files = parts.filter { it.first == "files[]" }.map { it.second }
        val mimes = parts.filter { it.first == "declared_mimes[]" }.map { it.second.toString(Charsets.UTF_8).lowercase() }
        if (files.isEmpty()) throw ApiError(422, "no_files", "Немає файлів.")
        if (mimes.size != files.size) throw ApiError(422, "invalid_mimes", "Кількість типів не збігається з кількістю файлів.")
        when (kind) {
            "photo" -> if (files.size > config.maxPhotos || mimes.any { it !in config.photoMimes })
                throw ApiError(422, "invalid_photos", "Не більше ${config.maxPhotos} фото дозволених форматів.")
            "video" -> if (files.size != 1 || mimes[0] !in config.videoMimes)
                throw ApiError(422, "invalid_video", "Одне відео дозволеного формату.")
            "file" -> if (files.size != 1) throw ApiError(422, "invalid_file", "Лише один файл за раз.")
            else -> throw ApiError(422, "invalid_kind", "Невідомий вид вкладення.")
        }
        val mb = 1024L * 1024L
        if (files.any { it.size > config.maxFileSizeMb * mb } || files.sumOf { it.size.toLong() } > config.maxRequestSizeMb * mb)
            throw ApiError(413, "too_large", "Файл перевищує ліміт ${config.maxFileSizeMb} МБ.")
        val stored = files.mapIndexed { i, bytes ->
            val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
            Attachment(newId("att"), c.device.userId, kind, mimes[i], bytes, sha, i).also { attachments[it.id] = it }
        }
        return obj("attachments" to JsonArray(stored.map(::attachmentJson)))
    }

    private fun download(c: Call): Any {
        val a = attachments[c.params["id"]]
        val me = c.device.userId
        if (a == null || (a.ownerId != me && a.conversations.none { conversations[it]?.members?.contains(me) == true }))
            throw ApiError(404, "attachment_not_found", "Вкладення не знайдено.")
        return a.bytes
    }

    private fun attachmentJson(a: Attachment) = obj("id" to a.id, "kind" to a.kind, "mime" to a.mime,
        "size" to a.bytes.size, "sha256" to a.sha256, "position" to a.position)

    /** Parts of a multipart/form-data body as (name, content). */
    private fun multipart(c: Call): List<Pair<String, ByteArray>> {
        val type = c.ex.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = type.split(';').map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"') ?: throw ApiError(400, "bad_request", "Очікується multipart.")
        val body = c.body
        val delim = "--$boundary".toByteArray()
        val out = ArrayList<Pair<String, ByteArray>>()
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            val start = pos + delim.size
            if (start + 2 <= body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            val next = indexOf(body, "\r\n".toByteArray() + delim, headEnd)
            if (headEnd < 0 || next < 0) throw ApiError(400, "bad_request", "Пошкоджений multipart.")
            val head = String(body, start, headEnd - start, Charsets.UTF_8)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            out += name to body.copyOfRange(headEnd + 4, next)
            pos = next + 2
        }
        return out
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        if (from < 0) return -1
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }

    // ---------------------------------------------------------------- blocks

    private fun block(c: Call): Any {
        val other = byUsername(c.json().req("username"))
        if (other.id == c.device.userId) throw ApiError(422, "invalid_user", "Не можна заблокувати себе.")
        user(c).blocked += other.id
        return obj("user" to userJson(other))
    }

    // ---------------------------------------------------------------- rtc

    private fun rtcConfig(c: Call): Any {
        if (!config.rtcEnabled) throw ApiError(403, "rtc_disabled", "Дзвінки вимкнено.")
        val turn = if (config.turnUrls.isEmpty()) null else obj("urls" to JsonArray(config.turnUrls.map { JsonPrimitive(it) }),
            "username" to config.turnUsername, "credential" to config.turnCredential)
        return obj("livekit" to obj("url" to livekitUrl(), "token_ttl_seconds" to config.tokenTtlSeconds),
            "turn" to turn, "stun_urls" to JsonArray(config.stunUrls.map { JsonPrimitive(it) }))
    }

    private fun livekitToken(c: Call): Any {
        if (!config.rtcEnabled) throw ApiError(403, "rtc_disabled", "Дзвінки вимкнено.")
        val b = c.json()
        val conv = conversations[b.req("conversation_id")]?.takeIf { c.device.userId in it.members }
            ?: throw ApiError(404, "conversation_not_found", "Чат не знайдено.")
        val room = "conv_${conv.id}"
        val expires = now().plusSeconds(config.tokenTtlSeconds.toLong())
        val claims = obj("room" to room, "identity" to c.device.id, "name" to user(c).displayName,
            "can_publish" to (b.bool("can_publish") ?: true), "exp" to expires.epochSecond)
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = enc.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        // A LiveKit server would not accept this token. LiveKit expects a three-part JWT (header,
        // claims, signature) signed with the project's API secret, with the room and publish
        // rights under a "video" grant. This is a two-part payload.signature string signed with
        // [secret], a random key made when the server object is created. Tokens therefore check
        // out only against this instance.
        val token = "$payload.${enc.encodeToString(mac.doFinal(payload.toByteArray()))}"
        rooms.getOrPut(conv.id) { LinkedHashMap() }[c.device.id] = Participant(user(c).displayName, expires)
        return obj("url" to livekitUrl(), "room" to room, "token" to token, "expires_at" to expires.epochSecond)
    }

    private fun roomStatus(c: Call): Any {
        memberOf(c)
        // Without a media server, a participant is whoever holds an unexpired token for the room.
        val live = rooms[c.params["id"]]?.apply { values.removeAll { it.expires.isBefore(now()) } }?.values.orEmpty()
        return obj("active" to live.isNotEmpty(), "count" to live.size, "participants" to JsonArray(live.map { obj("name" to it.name) }))
    }

    private fun livekitUrl() = config.livekitUrl ?: baseUrl.replace("http://", "ws://") + "rtc"

    // ---------------------------------------------------------------- shared

    private fun publicConfig() = obj(
        "name" to config.name, "registration_enabled" to config.registrationEnabled,
        "login_enabled" to config.loginEnabled, "invite_code_required" to config.inviteCodeRequired,
        "password_min_length" to config.passwordMinLength, "username_pattern" to config.usernamePattern,
        "max_devices_per_user" to config.maxDevices,
        "uploads" to obj("enabled" to config.uploadsEnabled, "max_file_size_mb" to config.maxFileSizeMb,
            "max_request_size_mb" to config.maxRequestSizeMb, "max_photos" to config.maxPhotos,
            "photo_mimes" to JsonArray(config.photoMimes.map { JsonPrimitive(it) }),
            "video_mimes" to JsonArray(config.videoMimes.map { JsonPrimitive(it) })),
        "keys" to obj("max_one_time_prekeys" to config.maxOneTimePrekeys,
            "recommended_min_one_time_prekeys" to config.recommendedMinPrekeys),
        "message_retention_days" to config.retentionDays, "inactivity_months" to config.inactivityMonths,
        "rtc_enabled" to config.rtcEnabled,
    )

    private fun user(c: Call) = users[c.device.userId]!!

    private fun byUsername(name: String) = users.values.firstOrNull { it.username == name.trim().lowercase() }
        ?: throw ApiError(404, "user_not_found", "Користувача @$name не знайдено.")

    private fun memberOf(c: Call) = conversations[c.params["id"]]?.takeIf { c.device.userId in it.members }
        ?: throw ApiError(404, "conversation_not_found", "Чат не знайдено.")

    private fun userJson(u: User, role: String? = null) =
        obj("id" to u.id, "username" to u.username, "display_name" to u.displayName, "role" to role)

    private fun convJson(c: Conversation) = obj("id" to c.id, "type" to c.type, "title" to c.title,
        "created_at" to iso(c.createdAt),
        "members" to JsonArray(c.members.mapNotNull { users[it] }.map {
            userJson(it, if (c.type == "group") (if (it.id == c.ownerId) "owner" else "member") else null)
        }))

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    private fun bytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }
    private fun token() = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(32))
    private fun newId(prefix: String) = prefix + "_" + bytes(12).joinToString("") { "%02x".format(it) }

    private fun JsonObject.str(k: String) = (this[k] as? JsonPrimitive)?.takeIf { it.isString }?.content
    private fun JsonObject.req(k: String) = str(k) ?: throw ApiError(422, "missing_field", "Поле $k обов'язкове.")
    private fun JsonObject.int(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
    private fun JsonObject.bool(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull
    private fun JsonObject.obj(k: String) = this[k] as? JsonObject ?: throw ApiError(422, "missing_field", "Поле $k обов'язкове.")
    private fun JsonObject.arr(k: String) = this[k] as? JsonArray ?: throw ApiError(422, "missing_field", "Поле $k обов'язкове.")

    companion object {
        private val ID = Regex("[A-Za-z0-9_-]{1,64}")

        private fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        private fun iso(i: Instant) = i.toString()

        /** A JSON object of the given pairs; null values are left out. */
        private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.filter { it.second != null }.associate { (k, v) ->
            k to when (v) {
                is JsonElement -> v
                is String -> JsonPrimitive(v)
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                else -> error("not JSON: $v")
            }
        })

        /** Manual run: prints the base URL and serves until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(UaStubServer().start())
            Thread.currentThread().join()
        }
    }
}
