package com.melbevan.weldevex.feature.splash.viewmodel

import config.ConfigProvider

/** The start-up config the splash screen waits for: the login page's address, null while there is none. */
internal fun ConfigProvider.configValue(): String? = loginUrl
