/*
 * Reply of lmsm-opt-server/app/navigation/getAppVersion: code 1 means data holds the latest
 * version and the document id of its APK.
 */
package com.caldanor.iscp.lmsm.navigation.bean;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

public class AppDownloadUrlList extends BaseResult<AppDownloadUrlData> {
}
