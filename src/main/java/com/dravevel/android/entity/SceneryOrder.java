/*
 * Collects contact and guide details as six mutable Strings with no superclass. Each setter
 * overwrites a single field and nothing is validated, so empty or null values pass through
 * unchanged.
 */
package com.dravevel.android.entity;

public class SceneryOrder {

    /**
     * contactName and contactPinyin are stored independently, and setting one does not update the
     * other.
     */
    private String contactName;
    private String contactPhone;
    private String contactPinyin;
    /**
     * The three guide fields are likewise independent, and every field starts null until its
     * setter is called.
     */
    private String guideName;
    private String guideNo;
    private String guideIdcard;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPinyin() {
        return contactPinyin;
    }

    public void setContactPinyin(String contactPinyin) {
        this.contactPinyin = contactPinyin;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideNo() {
        return guideNo;
    }

    public void setGuideNo(String guideNo) {
        this.guideNo = guideNo;
    }

    public String getGuideIdcard() {
        return guideIdcard;
    }

    public void setGuideIdcard(String guideIdcard) {
        this.guideIdcard = guideIdcard;
    }
}
