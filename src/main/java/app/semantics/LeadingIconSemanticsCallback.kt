package app.semantics

/** Semantics of a list item's leading icon, under the package some items import it from. */
typealias LeadingIconSemanticsCallback = app.listitem.LeadingIconSemanticsCallback
