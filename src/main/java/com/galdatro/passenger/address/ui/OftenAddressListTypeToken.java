package com.galdatro.passenger.address.ui;

import com.galdatro.passenger.model.address.Address;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Address> in the superclass signature, where Gson can read the
 * full generic type despite erasure.
 */
class OftenAddressListTypeToken extends TypeToken<List<Address>> {
  final OftenAddressActivity activity;

  OftenAddressListTypeToken(OftenAddressActivity activity) {
    this.activity = activity;
  }
}
