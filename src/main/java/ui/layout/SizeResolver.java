package ui.layout;

import coroutine.SizeContinuation;

public interface SizeResolver {
    /**
     * Takes a continuation, so the size can be delivered later rather than only through the return
     * value.
     */
    Object resolve(SizeContinuation continuation);
}
