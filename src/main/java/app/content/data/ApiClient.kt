/*
 * Lazily builds one shared Retrofit ApiService on an OkHttp client with 120-second connect and
 * read timeouts and full-body logging, running Retrofit callbacks by posting them to
 * MainThreadHandler's handler; buildRequestBody wraps a map, serialised by toJson, as a request
 * body.
 */
package app.content.data

import app.model.ApiService
import app.util.MainThreadHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    /**
     * Nothing is built until api is first read, so ServerConfig.apiUrl and getGson() are read
     * then, and only once.
     */
    private val apiLazy = lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(ServerConfig.apiUrl)
            .callbackExecutor { MainThreadHandler.getHandler().post(it) }
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .build()
            .create(ApiService::class.java)
    }

    val api: ApiService by apiLazy

    fun buildRequestBody(map: Map<String, Any>): RequestBody {
        // The body carries JSON text but is labelled text/plain with UTF-8.
        return map.toJson().toRequestBody("text/plain; charset=utf-8".toMediaType())
    }
}
