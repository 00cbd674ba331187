package com.galdatro.passenger.contacts.presenter;

import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Implements c_2 with no members of its own.
 */
class NoOpRefreshListener implements c_2 {
}
