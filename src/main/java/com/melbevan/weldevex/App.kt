/*
 * Starts the application: it loads a class by a name built at run time, calls one of its static
 * no-argument methods, installs ApplicationHook, runs the base onCreate and registers itself as a
 * process lifecycle observer. It then records an app-start event, stores map credentials in
 * ScreenStates, and starts DataDog in the background only when a stored preference allows it. Each
 * string is rebuilt from character codes or from seed values XORed with constants.
 */
package com.melbevan.weldevex

import amplitude.AmplitudeAnalytics
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.c_2
import app.config4.ConfigProvider
import app.database.ConfigDao
import app.telemetry.bridge.Logger2 as DataDogAnalytics
import app.di.FcsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map3.HereCredentials
import app.map3.ScreenStates
import app.startup.PrivacyAnalyticsSettings
import app.registry.ApplicationHook
import app.registry.___5
import app.registry._u487
import app.registry.u13a5
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.registry.u45d
import app.registry.u4eb1
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import storage.AmplitudeExperiments
import java.lang.reflect.InvocationTargetException

open class App : FcsApplication(), DefaultLifecycleObserver {

    /**
     * These lateinit fields are first read after super.onCreate(); reading one that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var amplitudeAnalytics: AmplitudeAnalytics

    lateinit var configProvider: ConfigProvider

    lateinit var dataDogAnalytics: DataDogAnalytics

    lateinit var privacySettings: PrivacyAnalyticsSettings

    override fun onCreate() {
        // Protected string: name of a class whose static method is run below
        val classSeed = u4eb1.љ()
        // (a or k) and (a.inv() or k.inv()) equals a xor k, so the key is the seed XORed with
        // 0x37b0 and cut to 16 bits.
        val classKey = ((classSeed or 0x37b0) and (classSeed.inv() or 14256.inv())).toShort().toInt()
        val classCodes = IntArray("".length)
        val classCursor = u42f("")
        var classIndex = 0
        while (classCursor.`_҅`()) {
            val code = classCursor.п()
            val mapper = u905u459.י(code)
            // Each code point is shifted down by classKey xor classIndex, so the shift changes
            // with position.
            classCodes[classIndex] = mapper.ъ(mapper.Ѝ(code) - ((classKey or classIndex) and (classKey.inv() or classIndex.inv())))
            // Equals classIndex + 1; for example 3 gives (3 and 1) + (3 or 1) = 1 + 3 = 4.
            classIndex = (classIndex and 1) + (classIndex or 1)
        }
        // Only the first classIndex codes form the name, matching the number of codes the cursor
        // produced.
        val klass = Class.forName(String(classCodes, 0, classIndex))

        val methodSeed = u40du459.љ()
        val valueBinder = klass.getDeclaredMethod(
            u13a5.Ꭴ(
                "",
                ((methodSeed or 0x64a8) and (methodSeed.inv() or 25768.inv())).toShort(),
                (u40du459.љ() xor 0x1789).toShort()
            )
        )
        // isAccessible allows a non-public method to be invoked, and the null receiver works only
        // because the method is static.
        try {
            valueBinder.isAccessible = true
            valueBinder.invoke(null)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the method's own exception; a wrapper
            // with no cause raises NullPointerException here instead.
            throw e.cause!!
        }
        // Runs before super.onCreate(), so the reflective call and the hook both come before the
        // base application's setup.
        ApplicationHook.install(this)

        super<FcsApplication>.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        trackAppStarted()
        initialiseMap()

        // Throws ClassCastException unless privacySettings is a ConfigDao whose cache is
        // AmplitudeExperiments.
        val preferences = ((privacySettings as ConfigDao).cache as AmplitudeExperiments).preferences
        val keySeed = u40du459.љ()
        val keySeed2 = u40du459.љ()
        // Initialise DataDog only if opted in
        if (preferences.getBoolean(
                u45d.आ(
                    "",
                    ((keySeed or 0xe2b) and (keySeed.inv() or 3627.inv())).toShort(),
                    ((keySeed2 or 0x2b65) and (keySeed2.inv() or 11109.inv())).toShort()
                ),
                false
            )
        ) {
            initDataDog()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    private fun trackAppStarted() {
        val eventSeed = u42a.љ()
        val eventSeed2 = u42a.љ()
        // Both seed expressions are XORs: eventSeed with 0x124e and eventSeed2 with 0x7878.
        c_2.q(
            amplitudeAnalytics,
            ___5.उ(
                "",
                ((eventSeed or 0x124e) and (eventSeed.inv() or 4686.inv())).toShort(),
                ((30840.inv() and eventSeed2) or (eventSeed2.inv() and 0x7878)).toShort()
            )
        )
    }

    private fun initialiseMap() {
        // Protected strings passed as map credentials
        val shiftSeed = u908u459.љ()
        // The shift is the seed XORed with 0x77f7, and the offset below is its seed XORed with
        // 0x3652, each cut to 16 bits.
        val shift = ((shiftSeed or 0x77f7) and (shiftSeed.inv() or 30711.inv())).toShort().toInt()
        val offsetSeed = u908u459.љ()
        val offset = ((13906.inv() and offsetSeed) or (offsetSeed.inv() and 0x3652)).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = u42f("")
        var index = 0
        while (cursor.`_҅`()) {
            val code = cursor.п()
            val mapper = u905u459.י(code)
            // (shift and index) + (shift or index) equals shift + index, so at index 2 each code
            // loses shift + 2 and then gains offset.
            codes[index] = mapper.ъ(mapper.Ѝ(code) - ((shift and index) + (shift or index)) + offset)
            index = (index and 1) + (index or 1)
        }
        val credentialName = String(codes, 0, index)
        val valueSeed = u909u459.љ()
        // (-7520).inv() is 0x1d5f, so the second argument is valueSeed xor (-7520), cut to 16
        // bits.
        val credentialValue = _u487.י(
            "",
            (((-7520).inv() and valueSeed) or (valueSeed.inv() and 0x1d5f.inv())).toShort()
        )
        ScreenStates.placeholderState.value = HereCredentials(credentialName, credentialValue)
    }

    private fun initTimber() {
    }

    private fun initDataDog() {
        // The scope is not tied to any lifecycle, and onCreate returns without waiting for the
        // initialisation to finish.
        CoroutineScope(Dispatchers.IO).launch {
            dataDogAnalytics.initializeDatadog(this@App)
        }
    }
}
