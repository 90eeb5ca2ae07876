/*
 * Keeps a button flag that turns true once no uploads remain, by polling the shared
 * UploadHelper.leftCount on a background executor until the model is cleared.
 */
package com.caldanor.iscp.lmsm.uploadtask;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadPreviewViewModel extends AndroidViewModel {

    public UploadPreviewViewModel(Application application) {
        super(application);
        stop.compareAndSet(false, false);
    }

    /**
     * Starts false; startTimer hands it false again, then true from the worker thread whenever
     * leftCount reads zero.
     */
    public MutableLiveData<Boolean> enableBtn = new MutableLiveData<>(false);

    /**
     * Set to true only in onCleared; the loop checks it before each cycle, so the background task
     * ends at most one sleep after clearing.
     */
    private final AtomicBoolean stop = new AtomicBoolean(false);
    private static final String TAG = "UploadPreviewViewModel";

    @Override
    public void onCleared() {
        super.onCleared();
        stop.compareAndSet(false, true);
    }

    public void startTimer() {
        enableBtn.setValue(false);
        AppExecutors.Companion.getInstance()
                .networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // Poll every 100 ms until no uploads are left, then enable the button
                        while (!stop.get()) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {
                                // Runs in finally so the count is checked even when the sleep is
                                // interrupted; after reaching zero the loop keeps going and passes
                                // true again every cycle until stop is set.
                                if (UploadHelper.leftCount.intValue() == 0) {
                                    enableBtn.postValue(true);
                                }
                            }
                        }
                    }
                });
    }

}
