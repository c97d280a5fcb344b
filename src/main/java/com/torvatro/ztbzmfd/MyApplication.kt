/*
 * Stores the running Application in a static field during onCreate. getmInstance throws
 * UninitializedPropertyAccessException if called before that.
 */
package com.torvatro.ztbzmfd

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    companion object {
        private lateinit var mInstance: MyApplication

        @JvmStatic
        fun getmInstance(): MyApplication = mInstance
    }
}
