package app.di.builders;

/**
 * The type of the component that lives as long as an activity across its configuration changes
 * (ComponentImpl).
 */
public interface ActivityComponentBuilder {
}
