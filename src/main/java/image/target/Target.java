/*
 * Receives the placeholder, result or error drawable; implementers override only the callbacks
 * they need.
 */
package image.target;

import android.graphics.drawable.Drawable;

public interface Target {

    default void onSuccess(Drawable result) {
        // 默认空实现
    }

    default void onError(Drawable error) {
        // 默认空实现
    }

    default void onStart(Drawable placeholder) {
        // 默认空实现
    }

}
