/*
 * Read-only record: title, summary, content, cover and channel strings, begin, end, open and
 * create times as strings, an address, an externalChain string, int id and viewCount, and an
 * ExInfoBean wrapping a list of image strings.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class NewsEntity extends HttpResultBean<NewsEntity> {

    private String address;
    /**
     * All four time fields are plain strings, so comparing or formatting them needs parsing first.
     */
    private String beginTime;
    private String channelName;
    private String content;
    private String cover;
    private String createTime;
    private String endTime;
    private ExInfoBean exInfo;
    private String externalChain;
    private int id;
    private String openTime;
    private String summary;
    private String title;
    private int viewCount;

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public ExInfoBean getExInfo() {
        return exInfo;
    }

    public String getExternalChain() {
        return externalChain;
    }

    public int getId() {
        return id;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public static class ExInfoBean {

        /**
         * Null when exInfo or imgs is absent; a gallery must check both levels before iterating.
         */
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}
