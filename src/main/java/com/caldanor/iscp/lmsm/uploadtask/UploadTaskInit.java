/*
 * Builds the set of upload work requests, one per kind of pending data, and hands it to
 * UploadManager in a single enqueue call. Both entry points share uploadRunnable: the automatic
 * path queues six requests, while the manual path first clears the manager's allworkList and then
 * queues eight, adding the two file workers. The queue is an instance field that is cleared and
 * refilled on every call, so each instance reuses the same queue object.
 */
package com.caldanor.iscp.lmsm.uploadtask;

import android.content.Context;

import com.caldanor.iscp.lmsm.uploadtask.manager.UploadManager;
import com.caldanor.iscp.lmsm.uploadtask.manager.UploadWorkRequest;
import com.caldanor.iscp.lmsm.uploadtask.works.CarInWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.CarOutWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.CustFileWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.DistBusiWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.DistFileWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.FingerprintWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.LineHandoverWorker;
import com.caldanor.iscp.lmsm.uploadtask.works.PlatformHandoverWorker;

import app.log.AppLogger;
import app.common.id.IdGenerator;

import java.util.concurrent.LinkedBlockingQueue;

public class UploadTaskInit {

    /**
     * FIFO queue, so requests are held in the order added: DistBusiWorker, PlatformHandoverWorker,
     * CarOutWorker, CarInWorker, LineHandoverWorker, FingerprintWorker, then DistFileWorker and
     * CustFileWorker.
     */
    public LinkedBlockingQueue<UploadWorkRequest> workList = new LinkedBlockingQueue<>();
    private static final String TAG = "UploadRequest";

    /**
     * Automatic entry point; leaves allworkList untouched and queues only the six non-file
     * workers.
     */
    public void autoTaskDeploy(Context context) {
        AppLogger.logInfo(TAG, "开始执行任务");
        uploadRunnable(false);
    }

    /**
     * Manual entry point; allworkList is cleared before the requests are built, unlike the
     * automatic path.
     */
    public void manaualTaskDeploy() {
        AppLogger.logInfo(TAG, "开始执行手工任务");
        UploadManager.getInstance().allworkList.clear();
        uploadRunnable(true);
    }

    /**
     * isAll chooses the request count: false gives six requests, true gives eight. Each request
     * gets a tag naming its worker and its own id from IdGenerator.generate with the "worker"
     * argument.
     */
    private void uploadRunnable(boolean isAll) {
        try {
            // Drops requests left from an earlier call so they are not queued a second time.
            workList.clear();
            UploadWorkRequest distBusiRequest;
            String distBusiRequestId = IdGenerator.generate("worker");
            distBusiRequest = new UploadWorkRequest.Builder(DistBusiWorker.class)
                    .addTag("distBusiWorker").addId(distBusiRequestId).build();
            workList.add(distBusiRequest);

            UploadWorkRequest platformHandoverRequest;
            String platformHandoverRequestId = IdGenerator.generate("worker");
            platformHandoverRequest = new UploadWorkRequest.Builder(PlatformHandoverWorker.class)
                    .addTag("platformHandover").addId(platformHandoverRequestId).build();
            workList.add(platformHandoverRequest);

            UploadWorkRequest carOutRequest;
            String carOutRequestId = IdGenerator.generate("worker");
            carOutRequest = new UploadWorkRequest.Builder(CarOutWorker.class)
                    .addTag("carOutWorker").addId(carOutRequestId).build();
            workList.add(carOutRequest);

            UploadWorkRequest carInRequest;
            String carInRequestId = IdGenerator.generate("worker");
            carInRequest = new UploadWorkRequest.Builder(CarInWorker.class)
                    .addTag("carInWorker").addId(carInRequestId).build();
            workList.add(carInRequest);

            UploadWorkRequest lineHandoverRequest;
            String lineHandoverRequestId = IdGenerator.generate("worker");
            lineHandoverRequest = new UploadWorkRequest.Builder(LineHandoverWorker.class)
                    .addTag("lineHandoverWorker").addId(lineHandoverRequestId).build();
            workList.add(lineHandoverRequest);

            UploadWorkRequest fingerPrintRequest;
            String fingerPrintRequestId = IdGenerator.generate("worker");
            fingerPrintRequest = new UploadWorkRequest.Builder(FingerprintWorker.class)
                    .addTag("fingerprintWorker").addId(fingerPrintRequestId).build();
            workList.add(fingerPrintRequest);

            UploadWorkRequest distFileRequest;
            UploadWorkRequest custFileRequest;

            // File uploads only run for manual tasks
            if (isAll) {
                String distFileId = IdGenerator.generate("worker");
                distFileRequest = new UploadWorkRequest.Builder(DistFileWorker.class)
                        .addTag("distFileWorker").addId(distFileId).build();
                workList.add(distFileRequest);

                String custFileId = IdGenerator.generate("worker");
                custFileRequest = new UploadWorkRequest.Builder(CustFileWorker.class)
                        .addTag("custFileWorker").addId(custFileId).build();
                workList.add(custFileRequest);
            }

            // The whole queue goes to the manager in one call; how and when the requests run is
            // decided there.
            UploadManager.getInstance().enqueue(workList);
        } catch (Throwable e) {
            // Any Throwable from building or enqueueing is logged and swallowed, so callers never
            // see the failure and the queue may hold only the requests added before it.
            AppLogger.logException(TAG, "补传出现异常=", e);
        }
    }
}
