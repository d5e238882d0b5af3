/*
 * Carries a detail record made of address, coordinates, phone, opening time, media paths,
 * description text, tag names, a picture list, current weather and the int counters in VoBean. All
 * fields are private and have getters only, so every value, including the nested weather and
 * VoBean objects, is null or 0 until something fills the fields.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class ScenicDetailBean extends HttpResultBean<ScenicDetailBean> {

    private String address;
    private String commentLevel;
    private CurDateWeatherBean curDateWeather;
    private String exponent;
    private String id;
    private String introduce;
    /**
     * latitude and longitude are Strings, so code that needs numbers must parse them, and
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    private String latitude;
    private String levelName;
    private String longitude;
    private String mapGuideId;
    private String maxBearing;
    private String monitorPath;
    private String name;
    private String onlineBooking;
    private String opentime;
    private String panoramaPathApp;
    private String phone;
    /**
     * pics holds PicsBean objects with one imgPath each, while picture is a separate single
     * String; the two are not kept in sync here.
     */
    private List<PicsBean> pics;
    private String picture;
    private String realPark;
    private String realPeople;
    private String resourcecode;
    private String site;
    private String source;
    private String summary;
    /**
     * tagNames is a plain String list that may be null, so check it before iterating or joining.
     */
    private List<String> tagNames;
    /**
     * total, realPark and realPeople are Strings, so any numeric use needs a parse.
     */
    private String total;
    private String videoPath;
    private VoBean vo;
    private String xcid;

    public String getAddress() {
        return address;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    /**
     * getCurDateWeather and getVo return nested objects that are null unless filled, so chained
     * calls such as getVo().getEnshrine() need a null check.
     */
    public CurDateWeatherBean getCurDateWeather() {
        return curDateWeather;
    }

    public String getExponent() {
        return exponent;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMapGuideId() {
        return mapGuideId;
    }

    public String getMaxBearing() {
        return maxBearing;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getName() {
        return name;
    }

    public String getOnlineBooking() {
        return onlineBooking;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }

    public String getPhone() {
        return phone;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public String getPicture() {
        return picture;
    }

    public String getRealPark() {
        return realPark;
    }

    public String getRealPeople() {
        return realPeople;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getSite() {
        return site;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public String getTotal() {
        return total;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public VoBean getVo() {
        return vo;
    }

    public String getXcid() {
        return xcid;
    }

    /**
     * All six weather fields are Strings, including max and min, so comparing those two
     * numerically needs a parse first.
     */
    public static class CurDateWeatherBean {

        private String max;
        private String min;
        private String pic_d;
        private String pic_n;
        private String txt_d;
        private String txt_n;

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getPic_d() {
            return pic_d;
        }

        public String getPic_n() {
            return pic_n;
        }

        public String getTxt_d() {
            return txt_d;
        }

        public String getTxt_n() {
            return txt_n;
        }
    }

    public static class PicsBean {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }

    /**
     * The three ints read 0 when absent, and the getters cannot tell that apart from a real zero.
     */
    public static class VoBean {

        private int enshrine;
        private int recordOne;
        private int recordTwo;

        public int getEnshrine() {
            return enshrine;
        }

        public int getRecordOne() {
            return recordOne;
        }

        public int getRecordTwo() {
            return recordTwo;
        }
    }
}
