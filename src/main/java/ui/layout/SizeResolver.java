package ui.layout;

import kotlin.coroutines.Continuation;

/**
 * resolve takes the caller's continuation and returns either the result or the coroutine
 * suspension marker.
 */
public interface SizeResolver {
    Object resolve(Continuation continuation);
}
