/*
 * Turns a list of filters into a set of chips.
 */
package battery.filter;

import java.util.List;
import java.util.Set;

public interface ChipSetMapper {
    Set toChipSet(List filters);
}
