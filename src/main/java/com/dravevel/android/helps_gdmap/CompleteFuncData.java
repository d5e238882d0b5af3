package com.dravevel.android.helps_gdmap;

/**
 * Describe:对话框等操作完成后的回调
 */
public interface CompleteFuncData {

    /**
     * @param s 结果，如对话框确定为 "1"、取消为 "0"
     */
    void success(String s);
}
