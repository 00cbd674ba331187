/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.galdatro.passenger.placeanorder.ui;

class PlaceholderClass {
}
