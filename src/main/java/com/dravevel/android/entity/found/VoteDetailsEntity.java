/*
 * Response bean for one vote: a VoteBean header with dates, rules, status and showNum, plus the
 * list of items that can be voted for. Each item carries its own rank and vote count. setVotes
 * lets a caller update a count locally, and it is the only mutation this file allows.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class VoteDetailsEntity extends HttpResultBean<VoteDetailsEntity> {

    private List<ItemListBean> itemList;
    private VoteBean vote;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public VoteBean getVote() {
        return vote;
    }

    /**
     * rank comes from the response as given. Changing votes through setVotes does not recompute
     * rank or reorder itemList.
     */
    public static class ItemListBean {

        private String cover;
        private int id;
        private int rank;
        private String title;
        private int votes;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public int getRank() {
            return rank;
        }

        public String getTitle() {
            return title;
        }

        public int getVotes() {
            return votes;
        }

        /**
         * This is the only writer of votes; no other field in this file changes after the bean is
         * filled.
         */
        public void setVotes(int votes) {
            this.votes = votes;
        }
    }

    public static class VoteBean {

        private String cover;
        private String endDate;
        private String rules;
        private int showNum;
        private String startDate;
        /**
         * status is an int, while the dates are unparsed Strings.
         */
        private int status;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRules() {
            return rules;
        }

        public int getShowNum() {
            return showNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
