/*
 * Carries a chosen month and year as one kind of DateAction.
 */
package app.export.actions

import java.time.Month

public data class DateSelected(val month: Month, val year: Int) : DateAction()
