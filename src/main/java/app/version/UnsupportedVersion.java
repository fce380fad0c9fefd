/*
 * Value that holds a minimum version; equality and hashing use only minVersion, and the user
 * version appears only as a constant in hashCode and toString.
 */
package app.version;

public final class UnsupportedVersion {

    public final int minVersion;

    public UnsupportedVersion(final int minVersion) {
        this.minVersion = minVersion;
    }

    // The user version is fixed at 157.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnsupportedVersion)) return false;
        UnsupportedVersion that = (UnsupportedVersion) o;
        return this.minVersion == that.minVersion;
    }

    @Override
    public int hashCode() {
        // Example: minVersion 100 gives 100*31 + 157 = 3257.
        return Integer.hashCode(this.minVersion) * 31
                + Integer.hashCode(157);
    }

    @Override
    public String toString() {
        return "UnsupportedVersion(minVersion=" + minVersion + ", userVersion=157)";
    }
}
