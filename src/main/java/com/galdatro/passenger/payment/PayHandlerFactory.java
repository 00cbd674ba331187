/*
 * Reflection factory that builds any class with an accessible no-argument constructor.
 */
package com.galdatro.passenger.payment;

import android.support.annotation.NonNull;

public class PayHandlerFactory
        implements Factory {
    @NonNull
    public <T> T create(@NonNull Class<T> clazz) {
        try {

            // Instantiation and access failures are rethrown unchecked, with the class named in
            // the message.
            return clazz.newInstance();
        } catch (InstantiationException e) {

            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        } catch (IllegalAccessException e) {

            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }

    }
}
