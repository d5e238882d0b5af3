/*
 * Response bean for one scenery list entry, with coordinates, cover, monitorPath, viewNum and a
 * weather object nested two levels deep. To read a weather text, call getWeatherInfo(), then
 * getComf() or getCond(), then getTxt(). Any of those levels may be null.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

public class SceneryListBean extends HttpResultBean<SceneryListBean> {

    private String cover;
    private String id;
    /**
     * The coordinates, maxBearing and viewNum are all Strings, and no parsing happens here.
     */
    private String latitude;
    private String longitude;
    private String maxBearing;
    private String monitorPath;
    private String name;
    private String viewNum;
    private WeatherInfoBean weatherInfo;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getViewNum() {
        return viewNum;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public static class WeatherInfoBean {

        private ComfBean comf;
        private CondBean cond;

        public ComfBean getComf() {
            return comf;
        }

        public CondBean getCond() {
            return cond;
        }

        /**
         * ComfBean and CondBean have the same single txt field but remain separate types, so code
         * handling both cannot share one parameter type.
         */
        public static class ComfBean {

            private String txt;

            public String getTxt() {
                return txt;
            }
        }

        public static class CondBean {

            private String txt;

            public String getTxt() {
                return txt;
            }
        }
    }
}
