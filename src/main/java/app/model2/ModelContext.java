package app.model2;

/**
 * The settings a route is created with.
 */
public final class ModelContext {
}
