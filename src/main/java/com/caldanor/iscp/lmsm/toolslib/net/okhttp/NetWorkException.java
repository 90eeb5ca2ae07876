package com.caldanor.iscp.lmsm.toolslib.net.okhttp;

import java.io.IOException;

/**
 * Network failure with the code and message that OkHttpProcessor folds into its JSON reply.
 */
public class NetWorkException extends IOException {
    private final int code;

    public NetWorkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "NetWorkException{code=" + code + ", message='" + getMessage() + "'}";
    }
}
