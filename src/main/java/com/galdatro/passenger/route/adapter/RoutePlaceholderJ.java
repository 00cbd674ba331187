/*
 * Empty class visible only within this package; it has no members at all.
 */
package com.galdatro.passenger.route.adapter;

class RoutePlaceholderJ {
}
