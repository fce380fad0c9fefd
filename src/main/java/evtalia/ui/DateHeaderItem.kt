/*
 * Picks one of five list headers by a fixed integer code, so a lazy list can pass a shared
 * instance as item content: top heading, empty state, or a today, yesterday or last-sixty-days
 * section title.
 */
package evtalia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.StringResources

class DateHeaderItem(private val headerType: Int) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // Any code above 3 falls through to the last-sixty-days title; the companion uses 4 for it.
    when (headerType) {
      0 -> EvtaLiaScreen.Heading()
      1 -> NotificationsEmptyState.EmptyState()
      2 -> EvtaLiaScreens.showSectionTitle(StringResources.today)
      3 -> EvtaLiaScreens.showSectionTitle(StringResources.yesterday)
      else -> EvtaLiaScreens.showSectionTitle(StringResources.last_sixty_days)
    }
  }

  /**
   * Shared instances, one per code, so callers reuse them instead of building headers.
   */
  companion object {
    @JvmField val firstHeader = DateHeaderItem(0)
    @JvmField val secondHeader = DateHeaderItem(1)
    @JvmField val todayHeader = DateHeaderItem(2)
    @JvmField val yesterdayHeader = DateHeaderItem(3)
    @JvmField val sixtyDaysHeader = DateHeaderItem(4)
  }
}
