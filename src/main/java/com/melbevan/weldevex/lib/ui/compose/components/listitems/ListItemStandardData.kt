package com.melbevan.weldevex.lib.ui.compose.components.listitems

/** The data of a standard list item: the same class as app.listitem.ListItemStandardData. */
typealias ListItemStandardData = app.listitem.ListItemStandardData
