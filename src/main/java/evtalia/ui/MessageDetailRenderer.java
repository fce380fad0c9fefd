package evtalia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lambdas.ViewModelFunctionReference;

import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails;

/**
 * Renders {@link MessageDetails} as composable content.
 */
public interface MessageDetailRenderer {
    /**
     * Renders message detail content as a composable function.
     *
     * @param details Message detail payload
     * @param modifier Modifier for styling the rendered content
     */
    void render(MessageDetails details,
                ViewModelFunctionReference viewModelFunctionReference,
                Modifier modifier,
                Composer composer,
                int $changed
    );
}
