/*
 * Forwards each proxy call to the target object by reflection. The method's declaring interface is
 * reloaded by name through the target's class loader, and the same-named method is looked up by
 * its parameter types. That method is then invoked on the target with the original arguments.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(Object target) {
        this.target = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object obj = this.target;
        ClassLoader classLoader = obj.getClass().getClassLoader();
        try {
            Class<?> iface = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            // getDeclaredMethod finds only methods declared on that interface itself, not
            // inherited ones.
            return iface.getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(obj, args);
        } catch (InvocationTargetException e) {
            // Rethrow the underlying real exception
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup failures, such as a missing class or method, are wrapped unchecked with the
            // method named in the message.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
