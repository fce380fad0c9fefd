package state

import model.Checklist

/** Keeps the checklist the checklist screen works on; empty until one is loaded. */
class ChecklistStore {
    var checklist = Checklist(0, 0, 0, false, emptyList())
}
