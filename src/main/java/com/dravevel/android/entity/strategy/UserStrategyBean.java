/*
 * Holds a user's strategy totals from a server response: char, draft, givepoint, image and total
 * counts, plus head. All fields are read-only. Counts read 0 when absent, and nothing here checks
 * how they relate to each other.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

public class UserStrategyBean extends HttpResultBean<UserStrategyBean> {

    private int charNum;
    private int draftNum;
    private int givepointNum;
    private String head;
    private int imageNum;
    private int totalNum;

    public int getCharNum() {
        return charNum;
    }

    public int getDraftNum() {
        return draftNum;
    }

    public int getGivepointNum() {
        return givepointNum;
    }

    public String getHead() {
        return head;
    }

    public int getImageNum() {
        return imageNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
