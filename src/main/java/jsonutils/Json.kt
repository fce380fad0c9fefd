package jsonutils

import app.util.AppUtils

/**
 * Reads this JSON as an instance of type.
 */
fun <T> String.fromJson(type: Class<T>): T = AppUtils.fromJson2(this, type)
