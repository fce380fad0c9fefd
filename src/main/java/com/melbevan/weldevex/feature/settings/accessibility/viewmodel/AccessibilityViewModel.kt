/*
 * Backs an accessibility settings screen by holding the selected app language and theme in state
 * and offering dropdown entries for each, where every entry maps to the action run when it is
 * picked. On creation it loads the current locale and the stored theme into state. Language
 * entries are rebuilt from a locales XML resource on each request, and picking one applies it
 * app-wide through AppCompat. Picking a theme saves it through the repository and then re-reads
 * the store, so state always shows the persisted value.
 */
package com.melbevan.weldevex.feature.settings.accessibility.viewmodel

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import app.navigation5.AppNavigator
import app.preferences.AppThemeRepository
import app.preferences.DataStorePreferences
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import app.registry.CharCursor
import app.registry.CodeMapper
import app.registry.FormatSource
import app.registry.FormatUtils
import app.registry.KeySource
import app.registry.MaskSource
import app.registry.RandomSource
import app.registry.SeedSource
import app.registry.SeedSource2
import app.resources.Xml
import app.theme.ContextHolder
import app.util.NavigationHelper
import accessibilitysettings.AccessibilityEvent
import accessibilitysettings.AccessibilityState
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.settings.accessibility.model.ThemeSettings
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser

/**
 * Starts from the device default locale and the DeviceSettings theme until the init block replaces
 * them with real values.
 */
class AccessibilityViewModel(
    private val getSupportedLanguagesUseCase: ContextHolder,
    private val appNavigator: AppNavigator,
    internal val appThemeRepository: AppThemeRepository,
    private val localeProvider: LocaleUtils
) : BaseViewModel<AccessibilityState, AccessibilityEvent>(
    initialVal = AccessibilityState(
        false,
        Locale.getDefault(),
        ThemeSettings.DeviceSettings.theme,
        false,
        false
    )
) {
    init {
        // Load the current language and the saved theme when the ViewModel is created
        viewModelScope.launch {
            // This call does not suspend, so the language is set before the theme read waits on
            // the preference flow.
            setAppLanguageDropDownSelection()
            setAppThemeDropDownSelection()
        }
    }

    /**
     * Each theme id maps to a lambda that saves that same id. The map is built once and shared by
     * every caller.
     */
    private val appThemeDropDownItems: Map<Int, () -> Unit> = mapOf(
        ThemeSettings.DarkMode.theme to { saveAppTheme(ThemeSettings.DarkMode.theme) },
        ThemeSettings.LightMode.theme to { saveAppTheme(ThemeSettings.LightMode.theme) },
        ThemeSettings.Adaptive.theme to { saveAppTheme(ThemeSettings.Adaptive.theme) },
        ThemeSettings.DeviceSettings.theme to { saveAppTheme(ThemeSettings.DeviceSettings.theme) }
    )

    /**
     * Re-parses the locales XML on every call. Repeated locales collapse into one key, and entries
     * keep document order.
     */
    fun getAppLanguageDropDownItems(): Map<Locale, () -> Unit> {
        val locales = mutableListOf<Locale>()

        val context = getSupportedLanguagesUseCase.context
        // Throws ClassNotFoundException if the built name resolves to no class.
        val targetClass = Class.forName(
            FormatUtils.decode(
                "",
                (KeySource.seed() xor 0x2e3e).toShort(),
                (KeySource.seed() xor 0x2c76).toShort()
            )
        )
        // With no parameter types, this only matches a public no-argument method, or it throws
        // NoSuchMethodException.
        val accessor = targetClass.getMethod(
            FormatSource.decodeKeyed("", (MaskSource.seed() xor 0x4632).toShort())
        )
        // The reflective result is used as the Resources object that holds the locales XML.
        val resources = try {
            accessor.isAccessible = true
            accessor.invoke(context)
        } catch (e: InvocationTargetException) {
            // Unwrap and rethrow the exception
            throw e.cause!!
        }

        // Throws ClassCastException if the invoked method returns anything other than Resources.
        val parser = (resources as Resources).getXml(Xml.locales_config)

        var eventType = parser.eventType
        // Walks every pull-parser event until the end of the document, but only start tags are
        // inspected.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                val name = parser.name

                // The inv() call flips all bits, and toShort().toInt() keeps the low 16 bits
                // sign-extended. For example, an xor result of 1 becomes -2.
                val tagKey = (SeedSource2.seed() xor 0x32d4).inv().toShort().toInt()
                val tagText = ""
                val tagCodes = IntArray(tagText.length)
                val tagCursor = CharCursor(tagText)
                var tagLength = 0
                while (tagCursor.hasNext()) {
                    val c = tagCursor.next()
                    val mapper = CodeMapper.of(c)
                    // Each character code is shifted down by three times the key plus its own
                    // position.
                    tagCodes[tagLength] = mapper.encode(mapper.decode(c) - (tagKey + tagKey + tagKey + tagLength))
                    tagLength++
                }

                // Only elements whose name equals the built string contribute a locale.
                if (name == String(tagCodes, 0, tagLength)) {
                    val namespaceKey = (SeedSource.seed() xor 0x1bb3).toShort().toInt()
                    val namespaceText = ""
                    val namespaceCodes = IntArray(namespaceText.length)
                    val namespaceCursor = CharCursor(namespaceText)
                    var namespaceLength = 0
                    while (namespaceCursor.hasNext()) {
                        val c = namespaceCursor.next()
                        val mapper = CodeMapper.of(c)
                        namespaceCodes[namespaceLength] =
                            mapper.encode((namespaceLength xor namespaceKey) + mapper.decode(c))
                        namespaceLength++
                    }
                    val namespace = String(namespaceCodes, 0, namespaceLength)

                    // The 0xffffb7c8 literal is a Long, and toInt() keeps its low 32 bits as a
                    // negative Int.
                    val attributeKey = (RandomSource.seed() xor 0xffffb7c8.toInt()).toShort().toInt()
                    val attributeText = ""
                    val attributeCodes = IntArray(attributeText.length)
                    val attributeCursor = CharCursor(attributeText)
                    var attributeLength = 0
                    while (attributeCursor.hasNext()) {
                        val c = attributeCursor.next()
                        val mapper = CodeMapper.of(c)
                        attributeCodes[attributeLength] =
                            mapper.encode(mapper.decode(c) - (attributeLength xor attributeKey))
                        attributeLength++
                    }

                    // Returns null when the element lacks the attribute, and the let below then
                    // skips that element.
                    val locale = parser.getAttributeValue(
                        namespace,
                        String(attributeCodes, 0, attributeLength)
                    )

                    locale?.let {
                        // The first part becomes the language and the second, if present, the
                        // country. Without a second part the country is empty.
                        val tag = it.split(*charArrayOf())
                        locales.add(
                            Locale(tag.first(), tag.getOrNull(1) ?: "")
                        )
                    }
                }
            }
            eventType = parser.next()
        }

        // Each lambda captures its own locale, so picking an entry applies exactly that locale.
        return locales.associateWith {
            {
                onAppLanguageSelected(it)
            }
        }
    }


    fun getAppThemeDropDownItems(): Map<Int, () -> Unit> = appThemeDropDownItems

    private fun navigateBack() {
        NavigationHelper.popBackStack(appNavigator)
    }

    /**
     * Casts to the concrete store types, so a different injected implementation throws
     * ClassCastException. Only the first emitted value is read, with DeviceSettings as the
     * default.
     */
    internal suspend fun setAppThemeDropDownSelection() {
        val repository = appThemeRepository as DataStorePreferences
        val theme = (repository.preferenceStore as PreferenceDataStoreRepository)
            .get(PreferenceKeys.appThemeKey, ThemeSettings.DeviceSettings.theme)
            .first()
        setState {
            copy(selectedThemeDropDownItem = theme)
        }
    }

    internal fun saveAppTheme(theme: Int) {
        // Saving and re-reading happen in order within one coroutine, so the re-read sees the new
        // value.
        viewModelScope.launch {
            appThemeRepository.saveAppTheme(theme)
            setAppThemeDropDownSelection()
        }
    }

    private fun setAppLanguageDropDownSelection() {
        setState {
            copy(selectedLanguageDropDownItem = localeProvider.currentLocale)
        }
    }

    private fun onAppLanguageSelected(locale: Locale) {
        // For example, Locale("en", "US") gives the tag "en-US".
        val languageTag = locale.toLanguageTag()
        val newLocaleList = LocaleListCompat.forLanguageTags(languageTag)
        // Applying application locales through AppCompat can recreate running activities.
        AppCompatDelegate.setApplicationLocales(newLocaleList)

        setState {
            copy(selectedLanguageDropDownItem = locale)
        }
    }

    /**
     * Only NavigateBack is handled, and all other events are ignored.
     */
    override fun reduce(event: AccessibilityEvent) {
        if (event is AccessibilityEvent.NavigateBack) {
            NavigationHelper.popBackStack(appNavigator)
        }
    }
}
