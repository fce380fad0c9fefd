/*
 * Returns a chip set from screen content, the selected chips and a chip list.
 */
package battery.filter;

import app.battery.status.ScreenContentLambda;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface BatteryChipFilter {

    Set filterChips(ScreenContentLambda screenContent, HashSet selectedChips, List chipList);
}
