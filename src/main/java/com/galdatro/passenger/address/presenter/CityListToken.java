/*
 * Captures the generic type List<CityEntity> so CityListParser can pass it to Gson.
 */
package com.galdatro.passenger.address.presenter;

import com.galdatro.passenger.city.CityEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityListToken extends TypeToken<List<CityEntity>> {
    final CityListParser owner;

    CityListToken(CityListParser owner) {
        this.owner = owner;
    }
}
