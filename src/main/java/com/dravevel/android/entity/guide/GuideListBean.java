/*
 * Response bean for one entry of a guide list, with company, identification, language, level,
 * name, photo and sex. Every field is a String exposed only by a getter.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

public class GuideListBean extends HttpResultBean<GuideListBean> {

    private String company;
    private String identification;
    private String language;
    private String level;
    private String name;
    private String photo;
    /**
     * sex and level are Strings, so any mapping of them to labels or numbers happens outside this
     * class.
     */
    private String sex;

    public String getCompany() {
        return company;
    }

    public String getIdentification() {
        return identification;
    }

    public String getLanguage() {
        return language;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }
}
