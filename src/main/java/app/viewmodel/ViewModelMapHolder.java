package app.viewmodel;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A read-only view of the map from view model class names to Boolean.TRUE; its keys are the
 * names.
 */
public final class ViewModelMapHolder extends AbstractMap<String, Object> {
    public final Map<String, Object> entries;

    public ViewModelMapHolder(Map<String, Object> entries) {
        this.entries = entries;
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return entries.entrySet();
    }
}
