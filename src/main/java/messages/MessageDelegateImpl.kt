package messages

/** The delegate a view model passes its [MessageDelegate] calls to. */
open class MessageDelegateImpl : MessageDelegate
