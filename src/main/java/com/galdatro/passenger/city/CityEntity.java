/*
 * A plain data holder for one city, filled through setters and read by the indexed city list. It
 * implements IndexableEntity so the list library can group and sort entries. The index field the
 * library reads and writes is the same field as the display name. The pinyin the library assigns
 * goes into the same field that setPinyin sets, so each pair of setters overwrites the other.
 */
package com.galdatro.passenger.city;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {

    private long id;
    private String name;
    private String enName;
    private String shortName;
    private String enShortName;
    private double lng;
    private double lat;
    private int level;
    private long parentId;
    private byte isCentral;
    private String code;
    private String pinyin;

    /**
     * Leaves every field at its default: null strings, zero numbers and isCentral 0.
     */
    public CityEntity() {
    }

    public String getCode() {
        return code;
    }

    public String getEnName() {
        return enName;
    }

    public String getEnShortName() {
        return enShortName;
    }

    /**
     * The list groups and sorts by name, so both setName and setFieldIndexBy change what this
     * returns.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    public long getId() {
        return id;
    }

    public byte getIsCentral() {
        return isCentral;
    }

    public double getLat() {
        return lat;
    }

    public int getLevel() {
        return level;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEnShortName(String enShortName) {
        this.enShortName = enShortName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * The index library passes in the pinyin it works out for the name, and CityFilter later
     * matches search text against this value.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsCentral(byte isCentral) {
        this.isCentral = isCentral;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only the name, so pinyin stays null until the library or setPinyin fills it.
     */
    public CityEntity(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
