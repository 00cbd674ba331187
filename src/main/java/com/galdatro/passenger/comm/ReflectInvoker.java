package com.galdatro.passenger.comm;

import timber.log.Timber;

import java.lang.reflect.Method;

/**
 * Calls a method again by name, as ApiSubscriber does to replay a request once the token is
 * refreshed.
 */
public class ReflectInvoker {

    /**
     * Looks the method up by name and parameter types on the named class, then on its
     * superclasses, so non-public methods are found too; a failure is logged and nothing is
     * called.
     */
    public static void invoke(String className, String methodName, Object target, Class[] parameterTypes, Object[] arguments) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = null;
            // Stops at the first class that declares the method; past Object getSuperclass returns
            // null, which ends the walk.
            while (method == null && cls != null) {
                try {
                    method = cls.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e) {
                    cls = cls.getSuperclass();
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(className + "." + methodName);
            }
            // Needed for private or protected methods, which getDeclaredMethod finds but invoke
            // would otherwise reject.
            method.setAccessible(true);
            method.invoke(target, arguments);
        } catch (Exception e) {
            Timber.e(e, "invoke %s.%s failed", className, methodName);
        }
    }
}
