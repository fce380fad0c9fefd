/*
 * Abstract base for entries that are also UI actions; it declares no members.
 */
package app.model;

public abstract class BaseEntry implements app.action.UiAction {}
