/*
 * Serializable holder for one goods record, made of a reference number, goods names, a type code
 * and an owner name, with plain accessors.
 */
package com.galdatro.passenger.model.goods;

import java.io.Serializable;

public class GoodsListData implements Serializable{

    private String appointNo;//用车编号
    private String goodsNames;//物品名称,多个物品用逗号分隔
    /**
     * Boxed Byte, so the code may be null and can only hold values from -128 to 127.
     */
    private Byte goodsType;//物品代码
    private String ownerName;    //货主名称


    public String getAppointNo() {
        return appointNo;
    }

    public String getGoodsNames() {
        return goodsNames;
    }

    public Byte getGoodsType() {
        return goodsType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

    public void setGoodsNames(String goodsNames) {
        this.goodsNames = goodsNames;
    }

    public void setGoodsType(Byte goodsType) {
        this.goodsType = goodsType;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
