/*
 * Turns a city-list JSON string into a Data wrapper with code 0 that holds the parsed CityEntity
 * list. It runs as the map step of loadCities on the io scheduler.
 */
package com.galdatro.passenger.address.presenter;

import com.galdatro.passenger.city.CityEntity;
import com.galdatro.passenger.model.base.Data;
import com.google.gson.Gson;

import rx.functions.Func1;

import java.util.List;

class CityListParser implements Func1<String, Data<List<CityEntity>>> {
    final AddressPresenter presenter;

    CityListParser(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Data<List<CityEntity>> call(String json) {
        // Json解析
        List<CityEntity> cities = new Gson().fromJson(json, new CityListToken(this).getType());

        Data<List<CityEntity>> data = new Data<>();
        data.setCode(0);
        data.setData(cities);
        return data;
    }
}
