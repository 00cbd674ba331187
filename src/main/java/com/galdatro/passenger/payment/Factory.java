/*
 * Marker interface with no methods; PayHandlerFactory implements it.
 */
package com.galdatro.passenger.payment;

public interface Factory {
}
