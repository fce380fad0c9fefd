package app.util

import com.google.gson.Gson

/**
 * The JSON form that navigation arguments travel in.
 */
fun Any?.toJsonString(): String = Gson().toJson(this)
