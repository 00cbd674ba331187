/*
 * Declares an empty package-private class with no members.
 */
package com.galdatro.passenger.comm.widget;

class PlaceholderWidget
{
}
