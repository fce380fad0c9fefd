package app.text2;

/**
 * An event that carries a text; each kind supplies its own.
 */
public abstract class AnalyticsEvent {
    public abstract String getText();
}
