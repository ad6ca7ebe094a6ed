/*
 * Declares the device endpoints as Retrofit suspend calls, each a POST with a JSON body. Four of
 * them send the device credentials (DeviceAuth), and report sends a ReportRequest. Each call
 * returns the raw Response, so callers check the status code themselves.
 */
package unnamed

import com.prinodex.gateway.data.model.AppInfoResponse
import com.prinodex.gateway.data.model.ConnectResponse
import com.prinodex.gateway.data.model.DeviceAuth
import com.prinodex.gateway.data.model.JobsResponse
import com.prinodex.gateway.data.model.ReportRequest
import com.prinodex.gateway.data.model.SimpleResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/** The gateway server's device API. */
interface ApiService {
    @POST("api/device/connect")
    suspend fun connect(@Body auth: DeviceAuth): Response<ConnectResponse>

    @POST("api/device/jobs")
    suspend fun fetchJobs(@Body auth: DeviceAuth): Response<JobsResponse>

    @POST("api/device/report")
    suspend fun report(@Body request: ReportRequest): Response<SimpleResponse>

    @POST("api/app/info")
    suspend fun appInfo(@Body auth: DeviceAuth): Response<AppInfoResponse>

    /**
     * With Streaming, the update body is handed over unbuffered, for the caller to read and close.
     */
    @Streaming
    @POST("api/app/download")
    suspend fun downloadUpdate(@Body auth: DeviceAuth): Response<ResponseBody>
}
