/*
 * Probes once, at class initialization, whether ClassValue can be loaded; catching Throwable means
 * linkage errors as well as ClassNotFoundException leave the flag false.
 */
package app.serialization.support;

public abstract class ClassValueSupport {
    // Whether java.lang.ClassValue can be loaded at runtime.
    public static final boolean classValueAvailable;

    static {
        boolean z;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        } catch (Throwable unused) {
            z = false;
        }
        classValueAvailable = z;
    }
}
