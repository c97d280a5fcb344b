package app.content.data

/**
 * The expression API's reply: code 200 and the image URLs in res.
 */
class ContentPayload(val code: Int, val res: List<String>?)
