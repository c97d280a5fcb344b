// Stand-in for the OAID library's result callback (the library is not served).
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(result: String?)
    fun onOAIDGetError(error: Exception?)
}
