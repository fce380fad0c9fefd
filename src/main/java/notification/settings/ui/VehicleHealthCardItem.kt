/*
 * Renders the vehicle health section as a full-width card, inset 16 dp on each side with 8 dp
 * corners, styled the same as the EV card. VehicleHealthCardItem is a composable function of
 * LazyItemScope. Its rows come from NotificationRowsContent, whose Content is called with that
 * object as receiver inside the card and receives the settings, item scope, state and click
 * handler.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checklist.ui.ChecklistStateHandler
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting

internal class VehicleHealthCardItem(
  private val settings: List<NotificationSetting>,
  private val uiState: UiState<*, ErrorState>,
  private val onSettingClick: ChecklistStateHandler,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    Card(
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
      shape = RoundedCornerShape(
        8.dp
      ),
      content = { with(NotificationRowsContent(settings, scope, uiState, onSettingClick, 1)) { Content() } }
    )
  }
}
