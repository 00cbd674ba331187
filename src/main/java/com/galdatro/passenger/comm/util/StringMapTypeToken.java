/*
 * Captures the HashMap<String, String> generic type for Gson in CommUtils.jsonToMap.
 */
package com.galdatro.passenger.comm.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

}
