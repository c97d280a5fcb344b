package shared.util.text.format

object StringUtils {
    @JvmStatic
    fun concat(text: String, value: Any?): String = text + value

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)
}
