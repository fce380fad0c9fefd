package com.bumptech.glide

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import dagger.hilt.android.internal.Contexts
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Base of the app's size values (PixelDimension, UndefinedDimension), cache metadata (SizedResource,
 * ResourceStub), location data (MultipleVehicleLocationData) and the kinds of written telemetry
 * events, with helpers shared by the component wiring and the event writers, and the builders of
 * serial descriptors.
 */
abstract class d {

    companion object {

        /** The application that [context] belongs to. */
        @JvmStatic
        fun m(context: Context): Application = Contexts.getApplication(context)

        /** The message centre's [vehicle] as a vehicle: its vin, id and name; no model, year or segment. */
        @JvmStatic
        fun A(
            vehicle: com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
        ): com.melbevan.weldevex.lib.model.vehicle.Vehicle =
            com.melbevan.weldevex.lib.model.vehicle.Vehicle(
                vehicle.vin, vehicle.vehicleId, vehicle.vehicleName, "", "", null
            )

        /** The fleet health [summary] as a vehicle: its vin, uuid as id, name, model, model year and segment. */
        @JvmStatic
        fun o(
            summary: com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
        ): com.melbevan.weldevex.lib.model.vehicle.Vehicle =
            com.melbevan.weldevex.lib.model.vehicle.Vehicle(
                summary.vin, summary.uuid, summary.name, summary.model, summary.modelYear, summary.segmentId
            )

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

        /**
         * A descriptor named [serialName] of [kind] with the elements that [builderAction] adds;
         * the name may not be blank and the kind may not be a class.
         */
        @JvmStatic
        fun g(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<Descriptor>,
            builderAction: (DescriptorBuilder) -> Any?
        ): Descriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use the class descriptor builder" }
            val builder = DescriptorBuilder(serialName)
            builderAction(builder)
            return DescriptorImpl(serialName, kind, typeParameters, builder)
        }

        /**
         * The screens' top app bar: [title], a navigation button that calls [onNavigationClick]
         * with [navigationIcon] (the back arrow when none is given), shown only when there is a
         * handler, and [actions] at the end.
         */
        @Composable
        @JvmStatic
        fun b(
            title: String = "",
            navigationIcon: Int? = null,
            onNavigationClick: (() -> Unit)? = null,
            actions: (@Composable RowScope.() -> Unit)? = null,
        ) {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    if (onNavigationClick != null) {
                        IconButton(onClick = onNavigationClick) {
                            Icon(
                                painter = painterResource(id = navigationIcon ?: Drawables.arrow_back),
                                contentDescription = null,
                            )
                        }
                    }
                },
                actions = { actions?.invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = FordTheme.colors.topBarBackground,
                    titleContentColor = FordTheme.colors.titleText,
                    navigationIconContentColor = FordTheme.colors.backIconTint,
                    actionIconContentColor = FordTheme.colors.actionIconTint,
                ),
            )
        }

        /** A descriptor named [serialName] of [kind] with no elements. */
        @JvmStatic
        fun h(serialName: String, kind: SerialKind, typeParameters: Array<Descriptor>): Descriptor =
            g(serialName, kind, typeParameters) { }

        /** The network info stored as [jsonObject]. */
        @JvmStatic
        fun l(jsonObject: com.google.gson.JsonObject): com.datadog.android.api.context.NetworkInfo =
            network.NetworkInfoJson.fromJsonObject(jsonObject)
    }
}
