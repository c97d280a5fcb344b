package app.content.data

import app.model.ApiResponse
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRetryCallback(
    private val callback: (Boolean, String?) -> Unit
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.code() != 200) {
            callback(false, response.message())
            return
        }

        val body = response.body()?.string()
        if (body.isNullOrEmpty()) {
            callback(false, "响应为空")
            return
        }

        runCatching {
            val type = object : TypeToken<ApiResponse<Any?>>() {}.type
            val result = getGson().fromJson<Any>(body, type) as ApiResponse<*>

            if (result.code != 100) {
                callback(false, result.message)
                return
            }

            callback(true, null)
        }.onFailure {
            callback(false, "登录数据解析失败")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback(false, t.message)
    }
}
