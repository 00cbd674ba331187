package com.galdatro.passenger.model.address;

/**
 * One address of the passenger, or one place found by a search. The whole object is turned into
 * request parameters with Gson, so the field names are also the request keys.
 */
public class Address {

    private long id;
    private String name;            //地址名称
    private String detailName;      //详细地址
    /**
     * Coordinates are 0.0 until set.
     */
    private double lat;
    private double lng;
    private String regionCode;      //区域编码
    /**
     * 0 often used, 1 home, 2 company.
     */
    private byte type;
    /**
     * No getter; this value reaches the server only when Gson serializes the whole object.
     */
    private byte encrypt;
    private boolean oftenUse;       //常用地址
    /**
     * Which screen field asked for this address (地址发起端), e.g. 1 start, 2 end, 11 boarding,
     * 12 drop-off; set on this side only.
     */
    private int fromEnd;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * type and encrypt have setters only; nothing here reads them back.
     */
    public void setType(byte type) {
        this.type = type;
    }

    public void setEncrynt(byte encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isOftenUse() {
        return oftenUse;
    }

    public void setOftenUse(boolean oftenUse) {
        this.oftenUse = oftenUse;
    }

    /**
     * Returns the int despite the "is" prefix; it is 0 when never set.
     */
    public int isFromEnd() {
        return fromEnd;
    }

    /**
     * Spelled as it stands. Only the field name becomes a request key, not the setter name.
     */
    public void setFromEend(int fromEnd) {
        this.fromEnd = fromEnd;
    }
}
