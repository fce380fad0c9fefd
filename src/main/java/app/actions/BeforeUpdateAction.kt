package app.actions

/** An action run before a state is updated with a newly computed value. */
typealias BeforeUpdateAction = () -> Unit
