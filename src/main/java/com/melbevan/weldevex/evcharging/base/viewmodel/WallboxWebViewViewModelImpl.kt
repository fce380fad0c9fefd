/*
 * Holds what the wallbox web view fragment reads: the web view client, the config provider, the
 * session store typed as DataStore and a URL event stream, with status behaviour delegated to the
 * given StatusViewModelImpl.
 */
package com.melbevan.weldevex.evcharging.base.viewmodel

import androidx.lifecycle.ViewModel
import config.ConfigProvider
import datastore.DataStore
import datastore.DataStoreImpl
import liveevent.SingleLiveEvent
import statusview.StatusViewModel
import statusview.StatusViewModelImpl
import wallbox.WallboxUrlEvent
import wallbox.WallboxWebViewClient
import wallbox.WallboxWebViewViewModel

class WallboxWebViewViewModelImpl(
  val webViewClient: WallboxWebViewClient,
  val configProvider: ConfigProvider,
  statusDelegate: StatusViewModelImpl,
  sessionStore: DataStoreImpl
) : ViewModel(), WallboxWebViewViewModel, StatusViewModel by statusDelegate {
  val sessionStore: DataStore = sessionStore

  override val urlEvents = SingleLiveEvent<WallboxUrlEvent>()
}
