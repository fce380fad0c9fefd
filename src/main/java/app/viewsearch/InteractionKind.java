/*
 * Enum with a single constant, Clickable, naming one kind of view interaction.
 */
package app.viewsearch;

public enum InteractionKind {
    Clickable;

    InteractionKind() {
    }
}
