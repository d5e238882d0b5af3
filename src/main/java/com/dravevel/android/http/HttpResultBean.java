/*
 * Is the common envelope of server responses. It carries a code, a message, a response time, and
 * the payload as one T in data or a list of T in datas, with page info for paged lists. Subclasses
 * pass themselves as T, so one class describes both the envelope and its payload. Each payload
 * field is null when the response does not fill it.
 */
package com.dravevel.android.http;

import java.util.List;

public class HttpResultBean<T> {

    private int code;
    private String message;
    private T data;
    private List<T> datas;
    /**
     * Null when the response has no paging; when present, each of its three counts reads 0 if left
     * out.
     */
    private PageBean page;
    private String responseTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public PageBean getPage() {
        return page;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public static class PageBean {

        private int currPage;
        private int totalPage;
        private int total;

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotal() {
            return total;
        }
    }
}
