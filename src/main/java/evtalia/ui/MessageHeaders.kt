package evtalia.ui

/** The message title row, under the name the message details list gives it. */
internal typealias MessageTitleHeader = TitleItem

/** The message description row, under the name the message details list gives it. */
internal typealias MessageBodyHeader = DescriptionItem
