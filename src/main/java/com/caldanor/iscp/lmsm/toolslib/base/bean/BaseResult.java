package com.caldanor.iscp.lmsm.toolslib.base.bean;

/**
 * Reply envelope of the server ({code, message, data}) and the result object the repositories
 * hand to the screens: code 1 is success, 0 failure, other codes come from OkHttpProcessor.
 */
public class BaseResult<T> {
    public int code;
    public String message;
    private T data;

    public BaseResult() {
    }

    public BaseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
