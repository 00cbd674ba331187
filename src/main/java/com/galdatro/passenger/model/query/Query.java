/*
 * Mutable dictionary-entry record pairing a numeric value with a display name, plus an optional
 * code, description and id, each with a getter and setter.
 */
package com.galdatro.passenger.model.query;

public class Query {
    private String dictInfoCode;
    private String dictInfoDesc;
    /**
     * Boxed Long, so the id can be null until setId runs; dictInfoValue is a primitive long and
     * can never be null.
     */
    private Long id;
    private long dictInfoValue;
    private String dictInfoName;

    /**
     * The only constructor sets just the value and the name; code, description and id stay null
     * until their setters are called.
     */
    public Query(long dictInfoValue, String dictInfoName) {
        this.dictInfoValue = dictInfoValue;
        this.dictInfoName = dictInfoName;
    }

    public String getDictInfoCode() {
        return dictInfoCode;
    }

    public String getDictInfoDesc() {
        return dictInfoDesc;
    }

    public String getDictInfoName() {
        return dictInfoName;
    }

    public long getDictInfoValue() {
        return dictInfoValue;
    }

    public Long getId() {
        return id;
    }

    public void setDictInfoCode(String dictInfoCode) {
        this.dictInfoCode = dictInfoCode;
    }

    public void setDictInfoDesc(String dictInfoDesc) {
        this.dictInfoDesc = dictInfoDesc;
    }

    public void setDictInfoName(String dictInfoName) {
        this.dictInfoName = dictInfoName;
    }

    public void setDictInfoValue(long dictInfoValue) {
        this.dictInfoValue = dictInfoValue;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
