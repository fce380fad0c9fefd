package Wa

import app.database.TaskHost
import kotlin.reflect.KClass

/** Looks up the serializer of [kClass] through the host's compute function and wraps the result in a [k_2]. */
class r_2(private val host: TaskHost, private val kClass: KClass<*>) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val compute = host.first as Function1<KClass<*>, Any?>
        return k_2<Any?>(compute.invoke(kClass) as Sa.a_2<Any?>?)
    }
}
