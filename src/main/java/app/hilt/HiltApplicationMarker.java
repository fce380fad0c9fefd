package app.hilt;

/**
 * Something that holds, or can create, the dependency-injection component for its scope: the
 * application, an activity, or the component manager behind either.
 */
public interface HiltApplicationMarker {
    /** The component for this scope. */
    Object generatedComponent();
}
