/*
 * Defers serializer creation: invoke takes the Function1 stored in the host's first field, applies
 * it to the KClass given at construction, and wraps the result in a SerializerHolder.
 */
package app.serialization.support;

import app.cache.DescribedSerializer;
import app.database.TaskHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class SerializerFactory implements Function0 {
    public final TaskHost engineProvider;
    public final KClass kClass;

    public SerializerFactory(TaskHost taskHost, KClass kClass) {
        this.engineProvider = taskHost;
        this.kClass = kClass;
    }

    @Override
    public final Object invoke() {
        // Both casts are unchecked until run: a first value that is not a Function1, or a result
        // that is not a DescribedSerializer, throws ClassCastException here.
        Function1 function1 = (Function1) this.engineProvider.first;
        KClass kClass = this.kClass;
        Object invoke = function1.invoke(kClass);
        return new SerializerHolder((DescribedSerializer) invoke);
    }
}
