/*
 * Carries the result of the QR confirmation polling. It extends BaseResult, which supplies the
 * code and message that toString prints, and it adds a typed list of RecordLogData.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import java.util.List;

/**
 * 扫码确认后返回数据实体类
 */

public class QrListener extends BaseResult {

    public List<RecordLogData> data;

    public void setData(List<RecordLogData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QrListener{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * The handover screen reads only getCode: 1 means handover succeeded, 0 means keep waiting,
     * and any other code shows a network error.
     */
    @Override
    public List<RecordLogData> getData() {
        return data;
    }
}
