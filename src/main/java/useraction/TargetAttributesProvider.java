package useraction;

import android.view.View;

import com.datadog.android.rum.internal.tracking.JetpackViewAttributesProvider;
import com.datadog.android.rum.tracking.ViewAttributesProvider;

import java.util.Map;

/**
 * The built-in provider of a touched view's extra attributes: the SDK's own provider, which adds
 * the position and class of the list that holds the view.
 */
public class TargetAttributesProvider implements ViewAttributesProvider {

    private final ViewAttributesProvider delegate = new JetpackViewAttributesProvider();

    @Override
    public void extractAttributes(View view, Map<String, Object> attributes) {
        delegate.extractAttributes(view, attributes);
    }
}
