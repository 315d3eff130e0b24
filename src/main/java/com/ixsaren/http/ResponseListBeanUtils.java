/*
 * Same envelope as ResponseBeanUtils, but data is a list of T; without the full generic type, Gson
 * turns the items into maps instead of T.
 */
package com.ixsaren.http;

import java.util.List;

/**
 * 返回数据 {code, msg, data: [...]}
 */
public class ResponseListBeanUtils<T> {

    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
