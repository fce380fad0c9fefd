package app.util

fun toJsonString(value: Any?): String = value.toJsonString()
