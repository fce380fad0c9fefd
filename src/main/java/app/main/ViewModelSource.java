package app.main;

/**
 * The injector type the activity's generated component is reached through: MainActivity's fields
 * are filled from it when its context becomes available.
 */
public interface ViewModelSource {
}
