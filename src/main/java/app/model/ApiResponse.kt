/*
 * Holds the code and message that Gson maps from a response; code defaults to 0 and message to
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

public class ApiResponse<T> : Serializable {
    @SerializedName("code")
    public val code: Int = 0

    @SerializedName("message")
    public val message: String? = null
}
