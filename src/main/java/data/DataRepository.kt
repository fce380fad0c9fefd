package data

import app.locale.LocaleUtils
import holder.DependencyHolder

/**
 * The terms and privacy text source: dataSource holds the terms API, localeProvider the locale
 * the text is requested in.
 */
class DataRepository(val dataSource: DependencyHolder, val localeProvider: LocaleUtils)
