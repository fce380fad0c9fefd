package app.text2;

/**
 * AnalyticsEvent subclass whose getText returns the public mutable field, which is null until it
 * is assigned.
 */
public final class TextValue extends AnalyticsEvent {
    public String text;

    @Override // app.text2.AnalyticsEvent
    public final String getText() {
        return this.text;
    }
}
