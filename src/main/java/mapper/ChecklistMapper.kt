package mapper

import javax.inject.Inject

/** Maps checklists for the issue category screen. */
class ChecklistMapper @Inject constructor()
