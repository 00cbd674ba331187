package com.galdatro.passenger.model.base;

import com.galdatro.passenger.model.login.LoginData;

import java.util.Map;

/**
 * Server answer whose body sits under the key "data"; T is the body's type, e.g. a model, a list
 * of models or a page of them.
 */
public class Data<T> extends CommData {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The body for the key "data"; any other key gives null.
     */
    @Override
    public Object retrieveDataBean(String key) {
        // The literal comes first, so a null key gives null instead of an exception.
        if ("data".equals(key)) {
            return data;
        }
        return null;
    }

    /**
     * The login answer gives its session entries; any other body gives an empty map.
     */
    @Override
    public Map<String, Object> convertToMap() {
        // A null body fails the instanceof test and also gives the empty map.
        if (data instanceof LoginData) {
            return ((LoginData) data).convertToMap();
        }
        return super.convertToMap();
    }
}
