/*
 * Stand-in for the short-play content server, which can't be had here: an HTTP server on this
 * machine that serves the SDK's four endpoints from a data file of dramas (dramas.json beside it).
 * It registers access tokens against each app's security key, checks them, pages and filters the
 * drama list by category and id, answers in the requested display language (English otherwise),
 * hands out episodes with play-auth tokens, and speaks the SDK's body encryption when a request
 * carries a salt: AES-128-GCM under the 16 bytes that the first 32 hex digits of
 * SHA-256(security key + salt) spell, a 12-byte IV first, Base64 inside {"message": ...}.
 */
package contentserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class ContentServer(private val dataFile: File, port: Int = 0) {
    private val data = JSONObject(dataFile.readText())
    private val random = SecureRandom()
    /** access token -> (app id, expiry in epoch ms) */
    private val tokens = ConcurrentHashMap<String, Pair<String, Long>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The address to give the SDK as its "shortplay.server" setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        // Every drama without a cover of its own shows the same placeholder cover.
        if (exchange.requestURI.path.startsWith("/covers/")) {
            val cover = File(dataFile.parentFile, "cover.png").readBytes()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, cover.size.toLong())
            return exchange.responseBody.use { it.write(cover) }
        }
        val appId = query(exchange)["app_id"].orEmpty()
        val app = data.getJSONObject("apps").optJSONObject(appId)
        val salt = exchange.requestHeaders.getFirst("Salt").orEmpty()
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply: JSONObject = if (app == null) {
            error(10004, "unknown app_id")
        } else {
            val key = app.getString("security_key")
            val body = runCatching {
                if (salt.isEmpty()) JSONObject(raw) else JSONObject(
                    String(decrypt(Base64.getMimeDecoder().decode(JSONObject(raw).getString("message")), key, salt), Charsets.UTF_8))
            }.getOrNull()
            if (body == null) error(10006, "the body can't be read") else when (exchange.requestURI.path) {
                "/ps/access_token/register" -> register(appId, key, body)
                else -> {
                    val token = tokens[exchange.requestHeaders.getFirst("accesstoken").orEmpty()]
                    if (token == null || token.first != appId || token.second < System.currentTimeMillis()) {
                        error(10002, "invalid access token")
                    } else when (exchange.requestURI.path) {
                        "/ps/shortplay/list" -> list(body)
                        "/ps/shortplay/detail" -> detail(body)
                        "/ps/play_auth_token/get" -> JSONObject().put("play_auth_token", newToken())
                        else -> null
                    }
                }
            } ?: return exchange.sendResponseHeaders(404, -1).also { exchange.close() }
        }
        // A body it could not read is answered in the clear, as a JSON object inside "message".
        val text = if (salt.isEmpty() || app == null) reply.toString()
        else if (reply.optInt("code") == 10006) JSONObject().put("message", reply.toString()).toString()
        else JSONObject().put("message",
            Base64.getEncoder().encodeToString(encrypt(reply.toString().toByteArray(), app.getString("security_key"), salt))).toString()
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun register(appId: String, key: String, body: JSONObject): JSONObject {
        val nonce = body.optString("nonce")
        val timestamp = body.optString("timestamp")
        val uuid = body.optString("uuid")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val expected = hex(mac.doFinal((nonce + timestamp + uuid).toByteArray()))
        val age = System.currentTimeMillis() / 1000 - (timestamp.toLongOrNull() ?: 0)
        if (nonce.isEmpty() || uuid.isEmpty() || expected != body.optString("signature")) {
            return error(10001, "invalid signature")
        }
        if (age !in -600..600) {
            return error(10005, "timestamp expired")
        }
        val ttl = data.getLong("token_ttl_ms")
        val token = newToken()
        tokens[token] = appId to System.currentTimeMillis() + ttl
        return success().put("data", JSONObject().put("access_token", token).put("expire", ttl))
    }

    private fun list(body: JSONObject): JSONObject {
        if (unsupported(body)) return error(10011, "current country is not supported")
        val categoryIds = longs(body.optJSONArray("category_ids"))
        val ids = longs(body.optJSONArray("shortplay_ids"))
        val page = body.optInt("page", 1)
        val pageSize = body.optInt("page_size", 10)
        val language = body.optJSONArray("display_languages")?.optString(0).orEmpty()
        val dramas = data.getJSONArray("dramas")
        val matching = (0 until dramas.length()).map { dramas.getJSONObject(it) }.filter { drama ->
            val cats = longs(drama.getJSONArray("categories"))
            (categoryIds.isEmpty() || cats.any { it in categoryIds }) &&
                (ids.isEmpty() || drama.getLong("shortplay_id") in ids)
        }
        val from = ((page - 1) * pageSize).coerceAtMost(matching.size)
        val to = (from + pageSize).coerceAtMost(matching.size)
        val out = JSONArray()
        for (drama in matching.subList(from, to)) {
            val texts = drama.getJSONObject("text")
            val text = texts.optJSONObject(language) ?: texts.getJSONObject("en")
            val category = JSONObject()
            for (id in longs(drama.getJSONArray("categories"))) {
                category.put(id.toString(), data.getJSONObject("categories").getString(id.toString()))
            }
            out.put(JSONObject().put("shortplay_id", drama.getLong("shortplay_id"))
                .put("title", text.getString("title")).put("desc", text.getString("desc"))
                .put("cover_image", drama.getString("cover_image").ifEmpty { "$url/covers/${drama.getLong("shortplay_id")}.png" }).put("total", drama.getInt("total"))
                .put("progress_state", drama.getInt("progress_state")).put("category", category))
        }
        return success().put("has_more", to < matching.size).put("data", out)
    }

    private fun detail(body: JSONObject): JSONObject {
        if (unsupported(body)) return error(10011, "current country is not supported")
        val id = body.optLong("shortplay_id")
        val dramas = data.getJSONArray("dramas")
        val drama = (0 until dramas.length()).map { dramas.getJSONObject(it) }.firstOrNull { it.getLong("shortplay_id") == id }
        val episodes = JSONArray()
        if (drama != null) {
            val first = body.optInt("index", 1).coerceAtLeast(1)
            val last = (first + body.optInt("count", 1) - 1).coerceAtMost(drama.getInt("total"))
            for (n in first..last) {
                episodes.put(JSONObject().put("episode_id", id * 1000 + n).put("episode_index", n)
                    .put("vid", "v$id-$n").put("play_auth_token", newToken()))
            }
        }
        return success().put("data", JSONObject().put("episodes", episodes))
    }

    private fun unsupported(body: JSONObject): Boolean {
        val mcc = body.optString("mcc")
        val list = data.getJSONArray("unsupported_mcc")
        return (0 until list.length()).any { list.getString(it) == mcc }
    }

    private fun success() = JSONObject().put("code", 0).put("message", "success")

    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("message", message)

    private fun longs(array: JSONArray?): List<Long> = (0 until (array?.length() ?: 0)).map { array!!.getLong(it) }

    private fun newToken(): String = ByteArray(16).also { random.nextBytes(it) }.let(::hex)

    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split("&")
        .filter { "=" in it }.associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun cipher(mode: Int, key: String, salt: String, iv: ByteArray): Cipher {
        val derived = hex(MessageDigest.getInstance("SHA-256").digest((key + salt).toByteArray())).substring(0, 32)
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(derived.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "AES"), GCMParameterSpec(128, iv))
        }
    }

    private fun encrypt(bytes: ByteArray, key: String, salt: String): ByteArray {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        return iv + cipher(Cipher.ENCRYPT_MODE, key, salt, iv).doFinal(bytes)
    }

    private fun decrypt(bytes: ByteArray, key: String, salt: String): ByteArray =
        cipher(Cipher.DECRYPT_MODE, key, salt, bytes.copyOf(12)).doFinal(bytes, 12, bytes.size - 12)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    companion object {
        /** Serves the data file until stopped: `ContentServer <dramas.json> [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0)
            println(server.url)
        }
    }
}
