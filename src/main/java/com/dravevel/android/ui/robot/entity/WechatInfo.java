/*
 * Holder for a WeChat user profile: open id, union id, nickname, sex, language, location, head
 * image address and privilege list. Every field has a setter, but only nickname and headimgurl
 * have getters, so the other values are stored without being read back through this class.
 */
package com.dravevel.android.ui.robot.entity;

import java.util.List;

public class WechatInfo {

    private String openid;
    private String nickname;
    private String sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    /**
     * Kept as the list object passed to setPrivilege.
     */
    private List<String> privilege;
    private String unionid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
