/*
 * Response bean with groupOpenId, headimgurl, nickname and number. The same four fields appear
 * nested as OtherGroupOpenBean inside GroupDetailsEntity.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class WholeGroupEntity extends HttpResultBean<WholeGroupEntity> {

    private int groupOpenId;
    private String headimgurl;
    private String nickname;
    private int number;

    public int getGroupOpenId() {
        return groupOpenId;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }
}
