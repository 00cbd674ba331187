/*
 * Holds a user's display details (name, job number, head image and storage name) next to four
 * in-store and out-store counters, all with plain getters and setters.
 */
package com.galdatro.passenger.model.main;

public class UserInfo {

    /**
     * actInstoreCount : 0
     * actOutstoreCount : 3
     * headImg :
     * instoreCount : 0
     * jobNumber : 1002
     * outstoreCount : 10
     * storageName : 测试仓库
     * userName : 张三
     */

    private int actInstoreCount;
    /**
     * Counts are primitive ints that default to 0. Each act count and its plain count are stored
     * side by side with nothing tying them together. For example, actOutstoreCount 3 and
     * outstoreCount 10 are kept as given, with no check on how they relate.
     */
    private int actOutstoreCount;
    /**
     * Kept as a string only; nothing here loads or checks the image it names.
     */
    private String headImg;
    private int instoreCount;
    /**
     * A String rather than a number, so leading zeros in a job number are preserved.
     */
    private String jobNumber;
    private int outstoreCount;
    /**
     * Stored as given, with no link to any storage object.
     */
    private String storageName;
    /**
     * Setters and getters pass values through unchanged, so any formatting of the name is left to
     * the caller.
     */
    private String userName;

    public int getActInstoreCount() {
        return actInstoreCount;
    }

    public int getActOutstoreCount() {
        return actOutstoreCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getInstoreCount() {
        return instoreCount;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public int getOutstoreCount() {
        return outstoreCount;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getUserName() {
        return userName;
    }

    public void setActInstoreCount(int actInstoreCount) {
        this.actInstoreCount = actInstoreCount;
    }

    public void setActOutstoreCount(int actOutstoreCount) {
        this.actOutstoreCount = actOutstoreCount;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInstoreCount(int instoreCount) {
        this.instoreCount = instoreCount;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setOutstoreCount(int outstoreCount) {
        this.outstoreCount = outstoreCount;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
