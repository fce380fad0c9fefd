package com.bumptech.glide

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/**
 * Base of the app's size values (PixelDimension, UndefinedDimension), cache metadata (SizedResource,
 * ResourceStub) and location data (MultipleVehicleLocationData), with helpers shared by the
 * component wiring.
 */
abstract class d {

    companion object {

        /** The application that [context] belongs to. */
        @JvmStatic
        fun m(context: Context): Application = Contexts.getApplication(context)
    }
}
