/*
 * Returns the same OkHttpClient as CategoryRepository, so both share one connection pool.
 */
package app.content.data

import okhttp3.OkHttpClient

class HttpClientHolder {
    companion object {
        val instance = HttpClientHolder()
        val client: OkHttpClient
            get() = CategoryRepository.client
    }
}
