/*
 * Subclasses Gson's TypeToken so the full type List<Query> is available at run time, which Gson
 * needs to parse a list.
 */
package com.galdatro.passenger.placeanorder.ui;

import com.galdatro.passenger.model.query.Query;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class QueryListTypeToken extends TypeToken<List<Query>> {
    final ArriveActivity activity;

    QueryListTypeToken(ArriveActivity activity){
        this.activity = activity;
    }
}
