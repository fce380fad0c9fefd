/*
 * Renders the go-back-sixty-days note as lazy list item content in secondary text color, with 8 dp
 * above and 24 dp below to separate it from neighbouring items.
 */
package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

public class GoBackSixtyDaysItem{
  @Composable
  public operator fun LazyItemScope.invoke(){
    Text(
      text=stringResource(StringResources.notifications_go_back_sixty_days),
      modifier =  Modifier.padding(top = 8.dp, bottom = 24.dp),
      color = FordTheme.colors.secondaryTextColor,
      style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * One shared instance serves every place that adds this item.
   */
  public companion object{
    @JvmField public val instance:GoBackSixtyDaysItem = GoBackSixtyDaysItem()
  }
}
