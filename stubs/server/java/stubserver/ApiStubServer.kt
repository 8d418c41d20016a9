// Stand-in for the app's remote wallpaper server, which can't be had here: a small HTTP server on
// loopback that serves the app's API (WallpaperService) from the catalog that ships beside it in
// stubs/server/resources/stubserver. It pages feeds by offset and fetch_size, looks wallpapers up
// by key, stores uploads (they are listed first on the "more" page afterwards), tells the time,
// and serves the placeholder files the catalog names: images, one video, and Lottie animations,
// zipped on request from the JSON beside them. Tests and the start command run it
// in-process on a free port; pointAppHere() sets the system properties the app reads its API and
// server-time URLs from, and makes this server the HTTP proxy, so the plain-http images the app
// bundles (the DIY preset backgrounds at http://backend.example/images/) come from here too.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valvobex.wallpaper.data.source.remote.WallpapersRemoteDataSource.Companion.API_URL_PROPERTY
import com.valvobex.wallpaper.data.source.remote.WallpapersRemoteDataSource.Companion.TIME_URL_PROPERTY
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ApiStubServer private constructor(private val server: HttpServer) : Closeable {
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /** What was uploaded, oldest first. */
    val uploads: MutableList<Upload> = CopyOnWriteArrayList()

    class Upload(val key: String, val type: Int, val name: String, val author: String, val fileName: String, val bytes: ByteArray)

    private val gson = Gson()
    private val catalog: JsonObject = JsonParser.parseString(
        resourceText("catalog.json").replace("{base}/", baseUrl)
    ).asJsonObject

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.toString()).toByteArray())
            }
        }
        server.start()
    }

    /** Points the app's API and server-time calls at this server. */
    fun pointAppHere(): ApiStubServer = apply {
        System.setProperty(API_URL_PROPERTY, baseUrl)
        System.setProperty(TIME_URL_PROPERTY, baseUrl + "time")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    override fun close() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = query(exchange.requestURI.rawQuery)
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val fetchSize = query["fetch_size"]?.toIntOrNull() ?: 20
        when {
            path.startsWith("/v1/api/wallpaper/page/") ->
                page(exchange, catalog.getAsJsonObject("pages")[path.substringAfterLast('/')], offset, fetchSize)
            path == "/v1/api/wallpaperSuit/page/theme" -> page(exchange, catalog["themes"], offset, fetchSize)
            path.startsWith("/v1/api/wallpaperSuit/homePage/") -> mix(exchange, path.substringAfterLast('/'), offset, fetchSize)
            path.startsWith("/v1/api/wallpaper/resource/") -> resource(exchange, path.substringAfterLast('/'))
            path == "/v1/api/wallpaper/user/upload" && exchange.requestMethod == "POST" -> upload(exchange)
            path == "/time" -> json(exchange, JsonObject().apply { addProperty("unixtime", System.currentTimeMillis() / 1000) })
            path.startsWith("/images/") -> file(exchange, "image/png", resourceBytes("images/" + path.substringAfterLast('/')))
            path.startsWith("/videos/") -> file(exchange, "video/mp4", resourceBytes("videos/" + path.substringAfterLast('/')))
            path.startsWith("/anim/") -> path.substringAfterLast('/').removeSuffix(".zip").let { name ->
                file(exchange, "application/zip", resourceBytes("anim/$name.json")?.let { zipped("$name.json", it) })
            }
            path.startsWith("/uploads/") -> file(exchange, "application/octet-stream", uploads.firstOrNull { it.key == path.substringAfterLast('/') }?.bytes)
            else -> send(exchange, 404, "text/plain", "no such call: $path".toByteArray())
        }
    }

    /** The items [offset] to [offset] + [fetchSize] of [sections], in the sections they stand in. */
    private fun page(exchange: HttpExchange, sections: JsonElement?, offset: Int, fetchSize: Int) {
        if (sections == null) return apiError(exchange, 404, "no such page")
        val all = sections.asJsonArray.map { it.asJsonObject }.toMutableList()
        if (sections === catalog.getAsJsonObject("pages")["more"] && uploads.isNotEmpty()) {
            all.add(0, section("uploads", "Uploads", JsonArray().apply { uploads.asReversed().forEach { add(uploadItem(it)) } }))
        }
        val out = JsonArray()
        var index = 0
        for (section in all) {
            val items = section.getAsJsonArray("items")
            val picked = JsonArray()
            for (item in items) {
                if (index in offset until offset + fetchSize) picked.add(item)
                index++
            }
            if (picked.size() > 0) out.add(section.deepCopy().apply { add("items", picked) })
        }
        data(exchange, JsonObject().apply {
            add("sections", out)
            // The last page carries no offset: the app's API model reads a missing one as the end.
            if (offset + fetchSize < index) addProperty("offset", offset + fetchSize)
        })
    }

    private fun mix(exchange: HttpExchange, name: String, offset: Int, fetchSize: Int) {
        val items = catalog.getAsJsonObject("mix")[name]?.asJsonArray
            ?: return apiError(exchange, 404, "no such mix")
        val picked = JsonArray()
        items.drop(offset).take(fetchSize).forEach { picked.add(it) }
        data(exchange, JsonObject().apply {
            add("items", picked)
            if (offset + fetchSize < items.size()) addProperty("offset", offset + fetchSize)
        })
    }

    private fun resource(exchange: HttpExchange, key: String) {
        val item = allItems().firstOrNull { it["key"]?.asString == key }
            ?: return apiError(exchange, 404, "no wallpaper $key")
        data(exchange, JsonObject().apply { add("item", item) })
    }

    private fun upload(exchange: HttpExchange) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return apiError(exchange, 400, "not multipart")
        val parts = multipart(exchange.requestBody.readBytes(), boundary)
        val resource = parts.firstOrNull { it.name == "resource" && it.fileName != null }
            ?: return apiError(exchange, 400, "no resource")
        val field = { name: String -> parts.firstOrNull { it.name == name }?.bytes?.toString(Charsets.UTF_8).orEmpty() }
        val upload = Upload(
            "upload_${uploads.size + 1}", field("type").toIntOrNull() ?: 0, field("name"), field("author"),
            resource.fileName!!, resource.bytes
        )
        uploads.add(upload)
        data(exchange, JsonObject().apply { addProperty("resourceKey", upload.key) })
    }

    private fun uploadItem(upload: Upload) = JsonObject().apply {
        val url = baseUrl + "uploads/" + upload.key
        addProperty("key", upload.key)
        addProperty("title", upload.name)
        addProperty("type", 0)
        addProperty("thumbUrl", url)
        add("content", JsonObject().apply { addProperty("imageUrl", url) })
        add("author", JsonObject().apply { addProperty("name", upload.author) })
    }

    private fun allItems(): List<JsonObject> {
        val sections = catalog.getAsJsonObject("pages").entrySet().flatMap { it.value.asJsonArray } + catalog["themes"].asJsonArray
        return sections.flatMap { it.asJsonObject.getAsJsonArray("items").map { item -> item.asJsonObject } } +
            catalog.getAsJsonObject("mix").entrySet().flatMap { it.value.asJsonArray.map { item -> item.asJsonObject } } +
            uploads.map { uploadItem(it) }
    }

    private fun section(key: String, title: String, items: JsonArray) = JsonObject().apply {
        addProperty("key", key)
        addProperty("title", title)
        addProperty("grid", 3)
        addProperty("layout", 1)
        add("items", items)
    }

    private class Part(val name: String?, val fileName: String?, val bytes: ByteArray)

    private fun multipart(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray()
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            val next = indexOf(body, delimiter, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            if (headerEnd in 0 until next) {
                val headers = String(body, headerStart, headerEnd - headerStart)
                val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                parts.add(
                    Part(
                        Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                        Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                        body.copyOfRange(headerEnd + 4, next - 2)
                    )
                )
            }
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun data(exchange: HttpExchange, data: JsonElement) = json(exchange, JsonObject().apply {
        addProperty("errorCode", 0)
        addProperty("errorMsg", "")
        add("data", data)
    })

    private fun apiError(exchange: HttpExchange, code: Int, message: String) = json(exchange, JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("errorMsg", message)
    })

    private fun json(exchange: HttpExchange, body: JsonElement) =
        send(exchange, 200, "application/json", gson.toJson(body).toByteArray())

    private fun file(exchange: HttpExchange, type: String, bytes: ByteArray?) =
        if (bytes == null) send(exchange, 404, "text/plain", "not found".toByteArray()) else send(exchange, 200, type, bytes)

    /** A zip archive holding [bytes] as its one entry [name], as the app's Lottie views load animations. */
    private fun zipped(name: String, bytes: ByteArray): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(name)); it.write(bytes); it.closeEntry() }
    }.toByteArray()

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        fun start() = ApiStubServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))

        private fun resourceBytes(name: String): ByteArray? =
            ApiStubServer::class.java.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }

        private fun resourceText(name: String) = String(resourceBytes(name)!!, Charsets.UTF_8)
    }
}
