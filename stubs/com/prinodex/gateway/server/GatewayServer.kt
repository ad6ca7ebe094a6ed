// Stand-in for the gateway server (gateway.example) that the app pairs with and polls, which
// cannot be had here. A small HTTP server on 127.0.0.1 only, keeping devices, SMS jobs, reports,
// the app update and the notice in memory; JSON through Moshi and the app's own model adapters.
package com.prinodex.gateway.server

import com.prinodex.gateway.data.model.AppInfoResponse
import com.prinodex.gateway.data.model.ConnectDevice
import com.prinodex.gateway.data.model.ConnectResponse
import com.prinodex.gateway.data.model.ConnectUser
import com.prinodex.gateway.data.model.DeviceAuth
import com.prinodex.gateway.data.model.ErrorBody
import com.prinodex.gateway.data.model.JobItem
import com.prinodex.gateway.data.model.JobsResponse
import com.prinodex.gateway.data.model.NoticeInfo
import com.prinodex.gateway.data.model.QrPayload
import com.prinodex.gateway.data.model.ReportRequest
import com.prinodex.gateway.data.model.SimpleResponse
import com.prinodex.gateway.data.model.UpdateInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class GatewayServer private constructor(private val http: HttpServer) {

    class Device(
        @JvmField val id: Long,
        @JvmField val token: String,
        @JvmField val qrPayload: String,
        @JvmField val name: String,
        @JvmField val model: String?,
        @JvmField val user: String,
        @JvmField val maxPerMinute: Int,
        @JvmField val pollIntervalMs: Long,
        @JvmField var pairingExpiresAt: Long,
    ) {
        @JvmField var linked = false
        @JvmField var hardwareId: String? = null
        @JvmField var appVersion: String? = null
        @JvmField var lastSeen = 0L
    }

    class Job(@JvmField val id: Long, @JvmField val deviceId: Long, @JvmField val receiverNumber: String, @JvmField val message: String) {
        @JvmField var status = "queued"
    }

    class Report(
        @JvmField val jobId: Long,
        @JvmField val deviceId: Long,
        @JvmField val status: String,
        @JvmField val error: String?,
        @JvmField val simNumber: String?,
        @JvmField val reportedAt: Long,
    )

    private class Failure(val code: Int, val error: String, message: String) : Exception(message)

    private val moshi = Moshi.Builder().build()
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val random = SecureRandom()

    private val devices = LinkedHashMap<String, Device>()
    private val jobs = LinkedHashMap<Long, Job>()
    private val reports = ArrayList<Report>()
    private val credits = HashMap<String, Double>()
    private var nextDeviceId = 1L
    private var nextJobId = 1L
    private var nextNoticeId = 1
    private var update: UpdateInfo? = null
    private var updateBytes: ByteArray? = null
    private var notice: NoticeInfo? = null

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = http.stop(0)

    // ---- admin ----

    @JvmOverloads
    @Synchronized
    fun createDevice(
        name: String, model: String? = null, user: String = "Gateway user", maxPerMinute: Int = 20,
        pollIntervalMs: Long = 5000L, pairingTtlMs: Long = 24 * 3600_000L,
    ): Device {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        val token = "gw_" + hex(bytes)
        val qr = moshi.adapter(QrPayload::class.java).toJson(QrPayload(token))
        val device = Device(nextDeviceId++, token, qr, name, model, user, maxPerMinute, pollIntervalMs,
            System.currentTimeMillis() + pairingTtlMs)
        devices[token] = device
        credits.putIfAbsent(user, 100.0)
        return device
    }

    /** Ends a device's pairing: its token can no longer fetch (NOT_LINKED) nor pair again (PAIRING_EXPIRED). */
    @Synchronized
    fun unlinkDevice(deviceId: Long): Boolean {
        val device = devices.values.find { it.id == deviceId } ?: return false
        device.linked = false
        device.hardwareId = null
        device.pairingExpiresAt = 0L
        return true
    }

    /** Queues an SMS for the device; the job id, or -1 for an unknown device. */
    @Synchronized
    fun queueJob(deviceId: Long, receiverNumber: String, message: String): Long {
        if (devices.values.none { it.id == deviceId }) return -1L
        val job = Job(nextJobId++, deviceId, receiverNumber, message)
        jobs[job.id] = job
        return job.id
    }

    @Synchronized
    fun reports(): List<Report> = ArrayList(reports)

    @Synchronized
    fun jobStatus(jobId: Long): String? = jobs[jobId]?.status

    /** Publishes an update file; size and sha256 default to the file's own, others can be advertised. */
    @JvmOverloads
    @Synchronized
    fun setUpdate(
        versionCode: Int, versionName: String, bytes: ByteArray, changelog: String? = null,
        force: Boolean = false, size: Long? = null, sha256: String? = null,
    ): UpdateInfo {
        val info = UpdateInfo(versionCode, versionName, sha256 ?: hex(MessageDigest.getInstance("SHA-256").digest(bytes)),
            size ?: bytes.size.toLong(), changelog, force)
        update = info
        updateBytes = bytes
        return info
    }

    @Synchronized
    fun setNotice(title: String, message: String): NoticeInfo = NoticeInfo(nextNoticeId++, title, message).also { notice = it }

    @Synchronized
    fun clearNotice() {
        notice = null
    }

    // ---- device API ----

    private fun authorize(token: String, hardwareId: String, appVersion: String?): Device {
        if (!TOKEN_PATTERN.matches(token)) throw Failure(403, "INVALID_TOKEN", "Invalid device token.")
        val device = devices[token] ?: throw Failure(401, "UNKNOWN_TOKEN", "Unknown device token.")
        if (!device.linked) throw Failure(403, "NOT_LINKED", "This device is not linked. Pair it again.")
        if (device.hardwareId != hardwareId) throw Failure(403, "DEVICE_MISMATCH", "This token belongs to another device.")
        device.lastSeen = System.currentTimeMillis()
        if (appVersion != null) device.appVersion = appVersion
        return device
    }

    private fun connect(auth: DeviceAuth): ConnectResponse {
        if (!TOKEN_PATTERN.matches(auth.deviceToken)) throw Failure(403, "INVALID_TOKEN", "Invalid device token.")
        val device = devices[auth.deviceToken] ?: throw Failure(401, "UNKNOWN_TOKEN", "Unknown device token.")
        if (device.linked && device.hardwareId != auth.hardwareId) {
            throw Failure(403, "DEVICE_MISMATCH", "This token is already linked to another device.")
        }
        if (!device.linked && System.currentTimeMillis() > device.pairingExpiresAt) {
            throw Failure(403, "PAIRING_EXPIRED", "This pairing token has expired. Create a new one.")
        }
        device.linked = true
        device.hardwareId = auth.hardwareId
        device.appVersion = auth.appVersion
        device.lastSeen = System.currentTimeMillis()
        return ConnectResponse(true, "Device connected.", ConnectDevice(device.id, device.name, device.model),
            ConnectUser(device.user, credits[device.user] ?: 0.0), device.pollIntervalMs, device.maxPerMinute)
    }

    private fun fetchJobs(auth: DeviceAuth): JobsResponse {
        val device = authorize(auth.deviceToken, auth.hardwareId, auth.appVersion)
        // A paused device only pings: its jobs stay queued.
        val given = if (auth.paused) emptyList() else jobs.values.filter {
            it.deviceId == device.id && (it.status == "queued" || it.status == "retry")
        }
        given.forEach { it.status = "dispatched" }
        return JobsResponse(true, given.map { JobItem(it.id, it.receiverNumber, it.message) }, device.maxPerMinute,
            update?.versionCode ?: 0, notice?.id ?: 0)
    }

    private fun report(req: ReportRequest): SimpleResponse {
        val device = authorize(req.deviceToken, req.hardwareId, req.appVersion)
        if (req.status !in setOf("sent", "failed", "retry")) throw Failure(400, "BAD_REQUEST", "Unknown status: ${req.status}")
        val job = jobs[req.jobId]?.takeIf { it.deviceId == device.id } ?: throw Failure(404, "NOT_FOUND", "Unknown job ${req.jobId}.")
        if (job.status == "sent" || job.status == "failed") throw Failure(409, "ALREADY_REPORTED", "Job ${job.id} is already ${job.status}.")
        job.status = req.status
        reports.add(Report(job.id, device.id, req.status, req.error, req.simNumber, System.currentTimeMillis()))
        if (req.status == "sent") credits[device.user] = (credits[device.user] ?: 0.0) - 1.0
        return SimpleResponse(true, "Report recorded.")
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val route = ex.requestMethod + " " + ex.requestURI.path.trimEnd('/')
            synchronized(this) {
                when (route) {
                    "POST /api/device/connect" -> json(ex, 200, ConnectResponse::class.java, connect(parse(body, DeviceAuth::class.java)))
                    "POST /api/device/jobs" -> json(ex, 200, JobsResponse::class.java, fetchJobs(parse(body, DeviceAuth::class.java)))
                    "POST /api/device/report" -> json(ex, 200, SimpleResponse::class.java, report(parse(body, ReportRequest::class.java)))
                    "POST /api/app/info" -> {
                        val auth = parse(body, DeviceAuth::class.java)
                        authorize(auth.deviceToken, auth.hardwareId, auth.appVersion)
                        json(ex, 200, AppInfoResponse::class.java, AppInfoResponse(true, update, notice))
                    }
                    "POST /api/app/download" -> {
                        val auth = parse(body, DeviceAuth::class.java)
                        authorize(auth.deviceToken, auth.hardwareId, auth.appVersion)
                        val bytes = updateBytes ?: throw Failure(404, "NOT_FOUND", "No update is available.")
                        send(ex, 200, "application/vnd.android.package-archive", bytes)
                    }
                    else -> admin(ex, route, body)
                }
            }
        } catch (e: Failure) {
            json(ex, e.code, ErrorBody::class.java, ErrorBody(false, e.error, e.message))
        } catch (e: Exception) {
            json(ex, 500, ErrorBody::class.java, ErrorBody(false, "SERVER_ERROR", e.toString()))
        } finally {
            ex.close()
        }
    }

    private fun admin(ex: HttpExchange, route: String, body: String) {
        val args = if (ex.requestMethod == "POST") parse(body, mapAdapter) else emptyMap()
        val result: Map<String, Any?> = when (route) {
            "POST /admin/devices" -> {
                val d = createDevice(args["name"] as? String ?: "Device $nextDeviceId", args["model"] as? String,
                    args["user"] as? String ?: "Gateway user", (args["max_per_minute"] as? Number)?.toInt() ?: 20,
                    (args["poll_interval_ms"] as? Number)?.toLong() ?: 5000L,
                    (args["pairing_ttl_ms"] as? Number)?.toLong() ?: 24 * 3600_000L)
                mapOf("device_id" to d.id, "token" to d.token, "qr_payload" to d.qrPayload)
            }
            "GET /admin/devices" -> mapOf("devices" to devices.values.map {
                mapOf("id" to it.id, "name" to it.name, "token" to it.token, "linked" to it.linked,
                    "hardware_id" to it.hardwareId, "app_version" to it.appVersion, "last_seen" to it.lastSeen)
            })
            "POST /admin/devices/unlink" -> {
                if (!unlinkDevice(number(args, "device_id").toLong())) throw Failure(404, "NOT_FOUND", "Unknown device.")
                emptyMap()
            }
            "POST /admin/jobs" -> {
                val number = args["receiver_number"] as? String ?: throw Failure(400, "BAD_REQUEST", "receiver_number is required.")
                val message = args["message"] as? String ?: throw Failure(400, "BAD_REQUEST", "message is required.")
                val id = queueJob(number(args, "device_id").toLong(), number, message)
                if (id < 0) throw Failure(404, "NOT_FOUND", "Unknown device.")
                mapOf("job_id" to id)
            }
            "GET /admin/jobs" -> mapOf("jobs" to jobs.values.map {
                mapOf("id" to it.id, "device_id" to it.deviceId, "receiver_number" to it.receiverNumber, "status" to it.status)
            })
            "GET /admin/reports" -> mapOf("reports" to reports.map {
                mapOf("job_id" to it.jobId, "device_id" to it.deviceId, "status" to it.status, "error" to it.error,
                    "sim_number" to it.simNumber, "reported_at" to it.reportedAt)
            })
            "POST /admin/update" -> {
                val path = args["path"] as? String
                val bytes = when {
                    path != null -> File(path).takeIf { it.isFile }?.readBytes() ?: throw Failure(404, "NOT_FOUND", "No file at $path.")
                    args["file_base64"] is String -> Base64.getDecoder().decode(args["file_base64"] as String)
                    else -> throw Failure(400, "BAD_REQUEST", "path or file_base64 is required.")
                }
                val code = number(args, "version_code").toInt()
                val info = setUpdate(code, args["version_name"] as? String ?: code.toString(), bytes, args["changelog"] as? String,
                    args["force"] == true, (args["size"] as? Number)?.toLong(), args["sha256"] as? String)
                mapOf("update" to info)
            }
            "POST /admin/notice" -> {
                val title = args["title"] as? String ?: throw Failure(400, "BAD_REQUEST", "title is required.")
                val message = args["message"] as? String ?: throw Failure(400, "BAD_REQUEST", "message is required.")
                mapOf("notice_id" to setNotice(title, message).id)
            }
            "DELETE /admin/notice" -> {
                clearNotice()
                emptyMap()
            }
            else -> throw Failure(404, "NOT_FOUND", "No route for $route.")
        }
        json(ex, 200, mapAdapter, mapOf("success" to true) + result)
    }

    private fun number(args: Map<String, Any?>, key: String): Number =
        args[key] as? Number ?: throw Failure(400, "BAD_REQUEST", "$key is required.")

    private fun <T> parse(body: String, type: Class<T>): T = parse(body, moshi.adapter(type))

    private fun <T> parse(body: String, adapter: JsonAdapter<T>): T = try {
        adapter.fromJson(body) ?: throw Failure(400, "BAD_REQUEST", "A JSON body is required.")
    } catch (e: Failure) {
        throw e
    } catch (e: Exception) {
        throw Failure(400, "BAD_REQUEST", "Malformed request: ${e.message}")
    }

    private fun <T> json(ex: HttpExchange, code: Int, type: Class<T>, value: T) = json(ex, code, moshi.adapter(type), value)

    private fun <T> json(ex: HttpExchange, code: Int, adapter: JsonAdapter<T>, value: T) =
        send(ex, code, "application/json; charset=utf-8", adapter.toJson(value).toByteArray(Charsets.UTF_8))

    private fun send(ex: HttpExchange, code: Int, contentType: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", contentType)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The tokens this server issues; the app's token check (GatewayViewModel.TOKEN_PATTERN) uses the same pattern. */
        @JvmField
        val TOKEN_PATTERN = Regex("^gw_[0-9a-f]{32}$")

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        /** Starts on 127.0.0.1 at [port] (0 picks a free one); [port] of the result is the bound one. */
        @JvmStatic
        fun start(port: Int): GatewayServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val server = GatewayServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** `GatewayServer [port]` (default 8080): runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Gateway server stand-in on ${server.baseUrl} (admin: POST ${server.baseUrl}admin/devices)")
        }
    }
}
