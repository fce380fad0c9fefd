/*
 * A version string exposed through a getter and setter pair.
 */
package app.sysinfo;

public interface VersionedComponent {
    String getVersion();

    void setVersion(String str);
}
