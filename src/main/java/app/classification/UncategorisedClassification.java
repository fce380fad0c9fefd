/*
 * A single shared instance, UNCATEGORISED, labelled HAS_MISSING_CLASSIFICATION, stands for having
 * no classification, and all instances compare equal to one another.
 */
package app.classification;

public final class UncategorisedClassification extends ClassificationType {
  public static final UncategorisedClassification UNCATEGORISED;

  @Override
  public boolean equals(Object object) {
    // Equality ignores the label, so any two instances are equal; the constant hashCode below
    // keeps hashing consistent with that.
    if (this == object) {
      return true;
    }
    if (!(object instanceof UncategorisedClassification)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1960308759;
  }

  @Override
  public String toString() {
    return "Uncategorised";
  }

  static {
    UNCATEGORISED = new UncategorisedClassification("HAS_MISSING_CLASSIFICATION");
  }

  public UncategorisedClassification(String label) {
    super(label);
  }
}
