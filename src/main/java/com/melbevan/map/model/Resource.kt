package com.melbevan.map.model

/**
 * The state of a map request: loading, a result, or an error message.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun error(message: String?): Resource<Nothing> = Resource(Status.ERROR, null, message)

        @JvmStatic
        fun loading(): Resource<Nothing> = Resource(Status.LOADING, null, null)
    }
}
