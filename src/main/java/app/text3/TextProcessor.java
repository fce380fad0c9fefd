/*
 * String operations whose first argument is named vin, plus a list transform of BraleNiaInfo
 * values; the interface fixes only the signatures, not the behaviour.
 */
package app.text3;

import java.util.List;

public interface TextProcessor {

    String trimText(String vin);

    String lowerText(String vin);

    String joinText(String vin, String prefix);

    String escapeText(String vin);

    int indexOfText(String vin, String query);

    int compareText(String vin, String other);

    List<com.melbevan.weldevex.lib.model.association.BraleNiaInfo> mapTexts(List<com.melbevan.weldevex.lib.model.association.BraleNiaInfo> toList);
}
