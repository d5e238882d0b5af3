/*
 * Holds five strings for one entry: siteMemberName, head, answer, title and distanceTime. Each has
 * a getter and setter and there is no other logic, so every field stays null until it is set.
 */
package com.dravevel.android.ui.fqa;

public class FqaEntity {

    private String siteMemberName;
    private String head;
    private String answer;
    private String title;
    private String distanceTime;

    public String getSiteMemberName() {
        return siteMemberName;
    }

    public void setSiteMemberName(String siteMemberName) {
        this.siteMemberName = siteMemberName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(String distanceTime) {
        this.distanceTime = distanceTime;
    }
}
