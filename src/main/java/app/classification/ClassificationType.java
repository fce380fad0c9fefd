/*
 * Base type for classifications; each instance holds a fixed label string.
 */
package app.classification;

public abstract class ClassificationType {
  public final String label;

  public ClassificationType(String label) {
    this.label = label;
  }
}
