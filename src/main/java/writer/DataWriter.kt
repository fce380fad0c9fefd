package writer

/** The event writer, under the name that writers of any event type are taken by. */
typealias DataWriter = app.data.DataWriter<Any>
