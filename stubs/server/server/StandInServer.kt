// Stand-in for the app's server, which can't be had here: the endpoints of
// net/NewConceptEnglishService.kt under /api/, answered as {code, message, data} (200 = success).
// It keeps users, passwords, tokens and the codes it sends (printed on its console, as an SMS
// gateway would deliver them), textbooks and lessons from data.json beside it, uploads, feedback,
// and serves the audio and the agreement and privacy pages that the app links to.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.StandInServerKt -Dstandin.port=8080
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID

class StandInServer(dataFile: File = File("stubs/server/data.json")) {

    private class Account(val id: Int, var phone: String, var password: String?, var name: String, var avatar: String)

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val users = ArrayList<Account>()
    private val tokens = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    private val oldPhoneVerified = HashSet<Account>()
    private val uploads = HashMap<String, ByteArray>()
    private var nextId = 1
    private lateinit var http: HttpServer

    /** The codes sent so far, by phone: the outbox of the SMS gateway. */
    val sentCodes: Map<String, String> get() = codes
    val feedback = ArrayList<Map<String, String>>()
    val baseUrl get() = "http://127.0.0.1:${http.address.port}/api/"

    init {
        data.getAsJsonArray("users").forEach {
            val u = it.asJsonObject
            users += Account(nextId++, u["phone"].asString, u["password"].asString, u["user_name"].asString, u["avatar"].asString)
        }
    }

    fun start(port: Int = 0): StandInServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private class Refusal(val code: Int, override val message: String) : Exception(message)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        when {
            path.startsWith("pages/") -> return send(ex, "text/html", page(path.removePrefix("pages/")))
            path.startsWith("audio/") -> return send(ex, "audio/wav", tone())
            path.startsWith("images/") && ex.requestMethod == "GET" ->
                return send(ex, "image/jpeg", uploads[path.removePrefix("images/")] ?: ByteArray(0))
        }
        val query = parse(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        val answer = try {
            mapOf("code" to 200, "message" to "success", "data" to route(ex, path, query, body))
        } catch (r: Refusal) {
            mapOf("code" to r.code, "message" to r.message, "data" to null)
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun route(ex: HttpExchange, path: String, q: Map<String, String>, body: ByteArray): Any? {
        fun arg(name: String) = q[name]?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "缺少参数 $name")
        fun user() = tokens[ex.requestHeaders.getFirst("Authorization")] ?: throw Refusal(401, "登录已失效，请重新登录")
        return when (path) {
            "sessions/send_verification_code" -> sendCode(checkPhone(arg("phone")))
            "sessions/verify_old_phone" -> {
                val user = find(arg("phone")) ?: throw Refusal(404, "该手机号未注册")
                useCode(user.phone, arg("verification_code"))
                json(user, login(user))
            }
            "sessions/verification_code_login" -> {
                val phone = checkPhone(arg("phone"))
                useCode(phone, arg("verification_code"))
                val user = find(phone) ?: Account(nextId++, phone, null, "", "").also { users += it }
                json(user, login(user))
            }
            "sessions/password_login" -> {
                val user = find(arg("phone")) ?: throw Refusal(404, "该手机号未注册")
                if (user.password == null || user.password != arg("password")) throw Refusal(400, "密码错误")
                json(user, login(user))
            }
            "sessions/set_new_password" -> {
                val user = user()
                val pwd = arg("password")
                if (pwd != arg("password_confirmation")) throw Refusal(400, "两次密码输入不一致")
                if (!Regex("^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$").matches(pwd)) throw Refusal(400, "密码需为6-16位字母和数字组合")
                user.password = pwd
                null
            }
            "textbooks/list_all" -> {
                user()
                data.getAsJsonArray("textbooks").map { mapOf("id" to it.asJsonObject["id"].asInt, "name" to it.asJsonObject["name"].asString) }
            }
            "lessons/list" -> {
                user()
                val book = data.getAsJsonArray("textbooks").map { it.asJsonObject }
                    .firstOrNull { it["id"].asString == arg("textbook_id") } ?: throw Refusal(404, "课本不存在")
                val lessons = lessonsOf(book)
                val current = arg("page_current").toInt()
                val size = q["page_size"]?.toInt() ?: 10
                mapOf(
                    "list" to lessons.drop((current - 1) * size).take(size),
                    "page" to mapOf("page_current" to current, "page_size" to size, "page_total" to (lessons.size + size - 1) / size)
                )
            }
            "lessons/detail" -> {
                user()
                val id = arg("lesson_id")
                data.getAsJsonArray("textbooks").flatMap { lessonsOf(it.asJsonObject) }.firstOrNull { it["id"].toString() == id } ?: throw Refusal(500, "没有这一课")
            }
            "images/upload" -> {
                user()
                val name = UUID.randomUUID().toString() + ".jpg"
                uploads[name] = filePart(ex.requestHeaders.getFirst("Content-Type") ?: "", body)
                baseUrl + "images/" + name
            }
            "mine/edit_user" -> {
                val user = user()
                user.name = arg("name")
                user.avatar = q["avatar"].orEmpty()
                json(user, null)
            }
            "mine/send_old_verify_code" -> sendCode(user().phone)
            "mine/verify_old_phone" -> {
                val user = user()
                useCode(user.phone, arg("verify_code"))
                oldPhoneVerified += user
                null
            }
            "mine/send_new_verify_code" -> {
                user()
                val phone = checkPhone(arg("new_phone"))
                if (find(phone) != null) throw Refusal(409, "该手机号已被注册")
                sendCode(phone)
            }
            "mine/verify_new_phone" -> {
                val user = user()
                if (user !in oldPhoneVerified) throw Refusal(403, "请先验证原手机号")
                val phone = checkPhone(arg("new_phone"))
                if (find(phone) != null) throw Refusal(409, "该手机号已被注册")
                useCode(phone, arg("verify_code"))
                user.phone = phone
                oldPhoneVerified -= user
                null
            }
            "mine/feedback" -> {
                user()
                feedback += mapOf("title" to arg("title"), "content" to arg("content"), "contact_info" to arg("contact_info"))
                null
            }
            "mine/destroy" -> {
                val user = user()
                users -= user
                tokens.values.removeAll { it == user }
                null
            }
            "mine/user_info" -> json(user(), null)
            else -> throw Refusal(404, "没有这个接口")
        }
    }

    private fun find(phone: String) = users.firstOrNull { it.phone == phone }

    private fun checkPhone(phone: String) =
        phone.takeIf { Regex("^1[0-9]{10}$").matches(it) } ?: throw Refusal(400, "手机号码格式错误")

    private fun sendCode(phone: String): Any? {
        val code = (100000 + random.nextInt(900000)).toString()
        codes[phone] = code
        println("[SMS to $phone] 验证码 $code")
        return null
    }

    private fun useCode(phone: String, code: String) {
        if (codes[phone] != code) throw Refusal(400, "验证码错误")
        codes.remove(phone)
    }

    private fun login(user: Account) = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun json(user: Account, token: String?) = mapOf(
        "user_id" to user.id, "phone" to user.phone, "user_name" to user.name, "avatar" to user.avatar, "token" to token
    )

    /** A textbook's lessons as the app reads them, in order. */
    private fun lessonsOf(book: JsonObject) = book.getAsJsonArray("lessons").mapIndexed { i, l -> lesson(l.asJsonObject, i + 1) }

    private fun lesson(l: JsonObject, order: Int) = JsonObject().apply {
        l.entrySet().forEach { (k, v) -> add(k, v) }
        addProperty("order", order.toString())
        addProperty("audio_us", baseUrl + "audio/${l["id"].asInt}-us.wav")
        addProperty("audio_uk", baseUrl + "audio/${l["id"].asInt}-uk.wav")
    }

    /** The bytes of the multipart body's part named "file". */
    private fun filePart(contentType: String, body: ByteArray): ByteArray {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("name=\"file\"") }
            ?: throw Refusal(400, "没有上传文件")
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    private fun page(name: String): ByteArray {
        val (title, text) = when (name) {
            "agreement.html" -> "用户协议" to "使用本应用即表示您同意遵守本协议，合理使用课文与音频内容。"
            "privacy.html" -> "隐私政策" to "我们只保存登录所需的手机号、用户名与头像，不向第三方提供。"
            else -> "页面不存在" to ""
        }
        return "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
            .toByteArray()
    }

    /** One second of a 440 Hz tone as 8 kHz 8-bit mono WAV. */
    private fun tone(): ByteArray {
        val rate = 8000
        val out = java.io.ByteArrayOutputStream()
        fun int(v: Int, n: Int) = repeat(n) { out.write((v shr (8 * it)) and 0xff) }
        out.write("RIFF".toByteArray()); int(36 + rate, 4); out.write("WAVEfmt ".toByteArray())
        int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate, 4); int(1, 2); int(8, 2)
        out.write("data".toByteArray()); int(rate, 4)
        repeat(rate) { out.write((128 + 100 * Math.sin(2 * Math.PI * 440 * it / rate)).toInt()) }
        return out.toByteArray()
    }

    private fun parse(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

fun main() {
    val server = StandInServer().start(System.getProperty("standin.port", "8080").toInt())
    println("Server stand-in on ${server.baseUrl}")
}
