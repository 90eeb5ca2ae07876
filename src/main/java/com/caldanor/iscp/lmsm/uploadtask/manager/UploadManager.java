/*
 * Runs queued upload jobs one at a time on a single background thread. enqueue raises
 * UploadHelper.leftCount and adds requests to a blocking queue. The thread takes each request and
 * skips it if its tag already has an UPLOAD_WORKER row; otherwise it records a row, calls the job
 * class's doWork() by reflection, and removes the row. Every request it takes, whether run or
 * skipped, decrements leftCount.
 */
package com.caldanor.iscp.lmsm.uploadtask.manager;

import com.caldanor.iscp.lmsm.uploadtask.UploadHelper;
import com.caldanor.iscp.lmsm.uploadtask.bean.UploadStatus;
import com.caldanor.iscp.lmsm.uploadtask.bean.WorkerStatus;

import lib.common.util.thread.ThreadNames;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.log.AppLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public class UploadManager {

    private static final String TAG = "UploadManager";

    private static UploadManager uploadManager;
    /**
     * Unbounded queue shared between callers of enqueue and the consumer thread.
     */
    public LinkedBlockingQueue<UploadWorkRequest> allworkList = new LinkedBlockingQueue<>();

    public UploadManager() {
        String managerThreadName = ThreadNames.getName();
        AppExecutors.Builder apBuilder = AppExecutors.Builder.newBuilder();
        apBuilder.setName(managerThreadName);
        apBuilder.setPoolSize(1);
        AppExecutors appExecutors = apBuilder.build();
        appExecutors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // A fixed 100 ms pause comes before each take, spacing jobs apart.
                        Thread.sleep(100L);
                        UploadWorkRequest request = allworkList.take();
                        try {
                        Class<?> workClass = request.getWorkClass();
                        // WAITING means a row with this tag already exists; such a request is
                        // dropped rather than requeued, yet it is still counted down.
                        WorkerStatus taskCount = WorkerHelper.getUploadingWorker(request.getTag());

                        // 只有在无其它同名任务执行时执行
                        if (taskCount.equals(WorkerStatus.OK)) {
                            //线程准备开始
                            WorkerHelper.insertWorker(request.getId(), request.getTag(), request.getTag());
                            // A worker row for the tag is written before the job and deleted after
                            // it, whether doWork returns or throws.
                            try {
                                // The job class needs a no-argument constructor and a public
                                // doWork() with no parameters; a result that is not an
                                // UploadStatus throws on the cast and is logged here.
                                Constructor<?> longConstructor = workClass.getDeclaredConstructor();
                                Method method = workClass.getMethod("doWork");
                                UploadStatus uploadStatus = (UploadStatus) method.invoke(longConstructor.newInstance());
                            } catch (Exception e) {
                                AppLogger.logException(TAG, "doWork ERROR ", e);
                            }
                            //线程准备结束
                            WorkerHelper.deleteWorker(request.getTag());
                        }
                        } catch (Exception e) {
                            AppLogger.logException(TAG, "upload request ERROR ", e);
                        } finally {
                        //剩余任务数减一
                        UploadHelper.leftCount.decrementAndGet();
                        }
                    }
                } catch (Exception e) {
                    // An interrupt ends the loop, and no further requests are processed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created lazily without synchronization; each construction starts its own consumer thread.
     */
    public static UploadManager getInstance() {
        if (null == uploadManager) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }


    public void enqueue(LinkedBlockingQueue<UploadWorkRequest> list) {
        // The count is raised before the requests are added, so the consumer cannot decrement for
        // them first.
        UploadHelper.leftCount.addAndGet(list.size());
        allworkList.addAll(list);
    }
}
