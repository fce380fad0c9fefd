/*
 * Describes a type by its serial name, kind, nullability and inline flag, and by indexed elements;
 * indexOf maps an element name back to its index.
 */
package app.metadata.kinds;

import java.util.List;

public interface TypeDescriptor {

    List getAnnotations();

    TypeDescriptor getElementDescriptor(int i);

    List getElementAnnotations(int i);

    String getElementName(int i);

    int getElementsCount();

    d0.e getKind();

    String getSerialName();

    int indexOf(String str);

    boolean isElementOptional(int i);

    boolean isInline();

    boolean isNullable();
}
