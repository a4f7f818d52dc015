/*
 * Plain data holder for one entry of the remote app list. AppListLoadTask fills it field by field
 * from JSON strings, and the adapter and the item click listener read it.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

public class AppItem {


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    private String appName;

    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    private String storeLink;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    private String accountNo;

    /**
     * The arrange id is stored but has no getter; sorting uses the JSON value through
     * ArrangeIdComparator before any items are built.
     */
    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    private String arrangeId;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    private String attachment;

}
