package com.galdatro.passenger.model.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Common part of every server answer: the result code (0 for success), its message, and the
 * request method that a presenter tags it with before handing it to a screen.
 */
public class CommData {

    /**
     * An answer without a code keeps 0, which reads as success.
     */
    private int code;
    private String msg;
    private String requestMethod;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * The answer as session entries; an answer without any gives an empty map.
     */
    public Map<String, Object> convertToMap() {
        // A new map on every call, so a caller may add entries to it.
        return new HashMap<>();
    }

    /**
     * The value under the key as text; an answer without values gives null.
     */
    public String retrieveData(String key) {
        // Subclasses that carry a body override these methods. The base class always answers null.
        return null;
    }

    /**
     * The object under the key; an answer without a body gives null.
     */
    public Object retrieveDataBean(String key) {
        return null;
    }
}
