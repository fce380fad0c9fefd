/*
 * One Function0 type serves as many no-argument factories: the int fixed at construction picks
 * which value invoke returns, so NullPayload's lazy serializer uses selector 5. Results range from
 * serializer singletons to a new HTTP client, a map authentication token, booleans, null and Unit.
 */
package app.model2;

import com.here.sdk.core.Authentication;
import com.here.sdk.core.AuthenticationData;
import com.here.sdk.core.AuthenticationException;
import com.here.sdk.core.engine.SDKNativeEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

// Returns the value chosen by the selector passed at construction.
public final class SelectorSupplier implements Function0 {
    public final int selector;

    public SelectorSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector never changes after construction, so a given instance always takes the same
        // branch on every call.
        switch (selector) {
            case 0:
                return AbstractPayloadSerializer.ALT_INSTANCE;
            case 1:
                return NullPayloadSerializer.ALT_INSTANCE;
            case 2:
                return ServiceSerializer.ALT_INSTANCE;
            case 3:
                return StatusSerializer.ALT_INSTANCE;
            case 4:
                return DefaultSerializer.ALT_INSTANCE;
            case 5:
                return NullPayloadSerializer.INSTANCE;
            case 6:
                // Builds a new client on every invoke; caching it is left to the caller, such as a
                // lazy holder.
                return new OkHttpClient();
            case 7:
                return null;
            case 8:
                String getAuthToken;
                try {
                    // The token is null when no shared engine exists, when authentication yields
                    // no data, or when it throws AuthenticationException, so callers must handle a
                    // null token.
                    SDKNativeEngine sharedInstance = SDKNativeEngine.getSharedInstance();
                    AuthenticationData authenticate = sharedInstance != null ? Authentication.authenticate(sharedInstance) : null;
                    getAuthToken = authenticate != null ? authenticate.token : null;
                } catch (AuthenticationException unused) {
                    getAuthToken = null;
                }

                return getAuthToken;
            case 9:
                return Boolean.FALSE;
            case 10:
                return Boolean.TRUE;
            case 11:
                return Unit.INSTANCE;
            // Any selector outside 0 to 10 falls through to this branch and returns Unit, the same
            // as selector 11; for example, selector 12 yields Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
