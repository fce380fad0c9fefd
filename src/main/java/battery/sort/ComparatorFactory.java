/*
 * Declares one method that turns a SortingOrder into an untyped Comparator.
 */
package battery.sort;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder;

import java.util.Comparator;

public interface ComparatorFactory {
    Comparator comparatorFor(SortingOrder order);
}
