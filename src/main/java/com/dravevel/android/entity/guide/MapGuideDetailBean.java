/*
 * Response bean whose payload type is the nested MapGuideDetail, so the outer class adds no fields
 * of its own. The detail holds an address, audioPath, path, coordinates, openTime, summary and a
 * list of MarketBean entries.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.http.HttpResultBean;

import java.util.List;

public class MapGuideDetailBean extends HttpResultBean<MapGuideDetailBean.MapGuideDetail> {

    public static class MapGuideDetail {

        private String address;
        private String audioPath;
        private String id;
        /**
         * latitude and longitude are Strings and must be parsed before use as coordinates. An
         * absent value stays null rather than 0.
         */
        private String latitude;
        private String longitude;
        /**
         * markets reuses MarketBean from the parent entity package and is null when unset.
         */
        private List<MarketBean> markets;
        private String name;
        private String openTime;
        private String path;
        private String summary;

        public String getAddress() {
            return address;
        }

        public String getAudioPath() {
            return audioPath;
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

        public List<MarketBean> getMarkets() {
            return markets;
        }

        public String getName() {
            return name;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPath() {
            return path;
        }

        public String getSummary() {
            return summary;
        }
    }
}
