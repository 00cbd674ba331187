package com.galdatro.passenger.model.base;

import java.util.List;

/**
 * One page of a list answer: the page number, the page size and the items on the page. The type
 * is not sent by the server; the presenter sets it to the tab the page was requested for.
 */
public class BusListData<T> {

    /**
     * pageNum and pageSize stay 0, and list stays null, when the answer omits them.
     */
    private int pageNum;
    private int pageSize;
    private List<T> list;
    /**
     * 0 until the presenter calls setType.
     */
    private byte type;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getList() {
        return list;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
