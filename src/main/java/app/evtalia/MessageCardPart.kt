package app.evtalia

/** The part of a message card or message details screen that a message date is formatted for. */
enum class MessageCardPart {
    MESSAGE_CARD_ITEM,
    MESSAGE_DETAILS_DESCRIPTION,
    MESSAGE_DETAILS_FOOTER,
}
