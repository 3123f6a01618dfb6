/*
 * Plain holder for one API reply's code, message and data text. It is filled through setters and
 * read by callers such as HomePageModel.
 */
package com.tortedex.jzdc.net;

/**
 * NetCallBack 的返回结果：data 为接口 data 字段的原始文本
 */
public class HttpResponse {
    private String data;
    private int code;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
