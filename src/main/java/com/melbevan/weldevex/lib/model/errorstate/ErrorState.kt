/*
 * Models error outcomes as one open base class with nested singleton objects and data classes,
 * some carrying an exception, error code or image name.
 */
package com.melbevan.weldevex.lib.model.errorstate

/**
 * Being open rather than sealed, any `when` over these states needs an else branch.
 */
open class ErrorState {
    data object NoError: ErrorState()
    data object ConnectivityError: ErrorState()
    data class GenericError(val exception: Exception): ErrorState()
    data class NetworkError(val errorCode: ApiErrorCode): ErrorState()
    data class AuthorizationError(val errorCode: ApiErrorCode): ErrorState()
    data class ImageUploadError(val imageName: String): ErrorState()
}
