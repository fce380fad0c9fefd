/*
 * Root model type; its Companion returns the same serializer class the annotation names.
 */
package app.model2;

import app.cache.SerializedWith;

@SerializedWith(with = AbstractModelSerializer.class)
public abstract class AbstractModel {

    public static final ModelCompanion Companion = new ModelCompanion();
}
