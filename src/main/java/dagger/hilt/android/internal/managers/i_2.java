package dagger.hilt.android.internal.managers;

/**
 * Marks the app-wide component (AppComponent) as a second entry point of the component managers.
 */
public interface i_2 {
}
