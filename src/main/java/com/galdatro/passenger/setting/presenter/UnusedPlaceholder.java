/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galdatro.passenger.setting.presenter;

class UnusedPlaceholder {
}
