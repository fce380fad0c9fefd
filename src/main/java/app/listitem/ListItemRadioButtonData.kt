package app.listitem

/** Data of a radio button list item, under the name some screens use. */
typealias ListItemRadioButtonData = ListItemControlRadioButtonData
