/*
 * A wallpaper's url and type label; it is Serializable so it can travel in Intents.
 */
package com.torvatro.ztbzmfd.bean

import java.io.Serializable

data class WallpaperItem(val url: String, val type: String) : Serializable
