/*
 * Generic response envelope in which code and msg are strings and data is parsed as T, which with
 * Gson needs the full generic type, for example from a TypeToken.
 */
package com.ixsaren.http;

/**
 * 返回数据 {code, msg, data}
 */
public class ResponseBeanUtils<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
