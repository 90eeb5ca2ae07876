/*
 * Callback type whose subclasses receive a list of UploadHeader groups through success.
 */
package com.caldanor.iscp.lmsm.uploadtask;

import com.caldanor.iscp.lmsm.uploadtask.bean.UploadHeader;

import java.util.List;

public abstract class NeedUploadCallBack {
    public abstract void success(List<UploadHeader> head);
}
