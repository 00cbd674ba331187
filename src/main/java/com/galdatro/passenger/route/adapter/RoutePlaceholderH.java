/*
 * Package-private class with an empty body and no members or behaviour.
 */
package com.galdatro.passenger.route.adapter;

class RoutePlaceholderH {
}
