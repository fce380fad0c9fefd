package com.bumptech.glide

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/**
 * Base of the app's size values (PixelDimension, UndefinedDimension), cache metadata (SizedResource,
 * ResourceStub), location data (MultipleVehicleLocationData) and the kinds of written telemetry
 * events, with helpers shared by the component wiring and the event writers.
 */
abstract class d {

    companion object {

        /** The application that [context] belongs to. */
        @JvmStatic
        fun m(context: Context): Application = Contexts.getApplication(context)

        /**
         * [model] serialized by [serializer] as UTF-8 bytes, or null when it serializes to nothing
         * or fails; a failure is logged to [logger].
         */
        @JvmStatic
        fun <T> s(serializer: N0.c_2<T>, model: T, logger: p9.j_2): ByteArray? =
            try {
                serializer.a(model)?.toByteArray(Charsets.UTF_8)
            } catch (e: Exception) {
                logger.log(
                    A1.e.ERROR,
                    A1.f.USER,
                    "Error serializing ${(model as Any?)?.javaClass?.simpleName} model",
                    e,
                )
                null
            }
    }
}
