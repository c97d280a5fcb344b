package app.model

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints of the account server. Each one posts a body built by the caller and returns
 * the raw response body.
 */
interface ApiService {
    @POST("user/login")
    fun login(@Body body: RequestBody): Call<ResponseBody>

    @POST("user/sendCode")
    fun sendCode(@Body body: RequestBody): Call<ResponseBody>
}
