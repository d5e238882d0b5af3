/*
 * Response bean listing the members of an open group. Each member has headimgurl, nickname,
 * joinGroupDate and isGroupLeader strings.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class GroupPerson extends HttpResultBean<GroupPerson> {

    private List<GroupOpenBean> groupOpen;

    public List<GroupOpenBean> getGroupOpen() {
        return groupOpen;
    }

    public static class GroupOpenBean {

        private String headimgurl;
        /**
         * isGroupLeader is a String, not a boolean, so callers compare its text. joinGroupDate is
         * likewise left unparsed.
         */
        private String isGroupLeader;
        private String joinGroupDate;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getIsGroupLeader() {
            return isGroupLeader;
        }

        public String getJoinGroupDate() {
            return joinGroupDate;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
