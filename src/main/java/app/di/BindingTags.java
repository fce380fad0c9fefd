/*
 * Keeps a sparse array of binding tags whose only entry maps id 0 to "_all".
 */
package app.di;

import android.util.SparseArray;

@SuppressWarnings("unused")
public abstract class BindingTags {

    public static final SparseArray<String> tags = new SparseArray<>(1);

    static {
        tags.put(0, "_all");
    }
}
