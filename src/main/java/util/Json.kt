package util

import app.util.toJsonString as toJson

fun Any?.toJsonString(): String = this.toJson()
