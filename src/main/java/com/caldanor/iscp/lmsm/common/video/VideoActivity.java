/*
 * Shows a camera preview and records a video while the user holds a button, for at most one
 * minute, then hands the saved file back to the caller and closes. onCreate binds the preview,
 * image and video use cases to this activity once the camera provider future completes. The
 * long-press listener checks audio permission, then calls startRecording and starts the countdown;
 * the touch listener stops both when the finger lifts. The shared recording flag links these
 * listeners. It is cleared by stopRecording and by either save callback, and the countdown's
 * onFinish also calls stopRecording.
 */
package com.caldanor.iscp.lmsm.common.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldanor.iscp.lmsm.databinding.AppActivityVideoBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Camera;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.VideoCapture;

import app.common.date.DateUtil;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import androidx.core.content.ContextCompat;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.camera.lifecycle.ProcessCameraProvider;

public class VideoActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any listener, timer tick or callback can reach the views through
     * it.
     */
    public AppActivityVideoBinding binding;
    /**
     * These three are assigned only inside the camera provider listener, so they stay null until
     * that future completes or if binding throws.
     */
    public ImageCapture imageCapture;
    public Camera camera;
    public VideoCapture videoCapture;
    /**
     * True from startRecording until stopRecording or a save callback runs; the touch listener
     * stops recording only while it is true.
     */
    public boolean recording = false;
    public File videoFile = null;

    /**
     * 剩余秒数
     */
    public int remainingSeconds = 0;

    /**
     * 参数一是总时间,参数二是回调方法的间隔时间(ms/1000 = s)
     */
    public final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59500 ms left gives 59, so the label shows whole
            // seconds remaining.
            remainingSeconds = (int) (millisUntilFinished / 1000);
            binding.chronometer.setText(DateUtil.formatDuration(remainingSeconds));
        }

        // This fires even if the finger is still down, which caps a clip at the 60 seconds given
        // to the constructor.
        @Override
        public void onFinish() {
            // 时间到了停止录制
            stopRecording();
        }
    };

    /**
     * 开始录制
     */
    @SuppressLint("RestrictedApi")
    public final void startRecording() {
        // 启动录制状态
        recording = true;

        // videoCapture is null until onCreate's provider listener has bound the use cases, so a
        // press before that only logs a warning.
        if (null != videoCapture) {
            // 生成文件名称
            String name = DateUtil.getCurrentTimestampMillis() + ".mp4";
            // If creation throws, the exception is logged and this recording is abandoned.
            try {
                // 生成要保存的文件对象
                videoFile = FileUtils.createMovieFile(this, name);
            } catch (IOException e) {
                AppLogger.logException("VideoActivity", " -- openCamera -- IOException：" + " = {IOException}", e);
                recording = false;
                return;
            }

            // 新建视频资源信息
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");

            // 指定视频参数信息
            VideoCapture.OutputFileOptions outputFileOptions =
                    new VideoCapture.OutputFileOptions
                            .Builder(videoFile)
                            .build();

            AppLogger.logInfo("VideoActivity", "mVideoCapture:" + videoCapture);
            // 开始录制
            videoCapture.startRecording(
                    // 保存录制结果的参数信息
                    outputFileOptions,
                    // 回调执行器
                    CameraXExecutors.mainThreadExecutor(),
                    new VideoCapture.OnVideoSavedCallback() {
                        @Override
                        public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
                            // Clearing the flag here means a later finger lift won't call
                            // stopRecording again.
                            recording = false;
                            AppLogger.logInfo("VideoActivity", "视频保存成功:保存位置-我的手机" + videoFile.getAbsolutePath());
                            CustomToast.makeWarning(VideoActivity.this, "视频保存成功:" + videoFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            // 返回视频的uri
                            Intent intent = new Intent();
                            // The caller reads this value under the "uri" key.
                            intent.putExtra("uri", outputFileResults.getSavedUri() != null
                                    ? outputFileResults.getSavedUri() : Uri.fromFile(videoFile));
                            // The result code is 101, so the caller has to match on 101.
                            VideoActivity.this.setResult(101, intent);
                            // Closing after the first successful save means each launch returns at
                            // most one video.
                            VideoActivity.this.finish();
                        }

                        @Override
                        public void onError(int i, String s, Throwable throwable) {
                            // No result is set and the activity stays open, so the user can press
                            // again.
                            recording = false;
                            // 录制失败
                            AppLogger.logException("VideoActivity", "onError: ", throwable);
                        }
                    });
        } else {
            AppLogger.logWarn("VideoActivity", "mVideoCapture == null");
        }

    }

    /**
     * 停止录制
     */
    @SuppressLint("RestrictedApi")
    public final void stopRecording() {
        // Without this guard, a finger lift or timer finish before the camera is bound would
        // dereference null.
        if (videoCapture != null) {
            // 重置录制状态
            recording = false;

            // 停止录制
            videoCapture.stopRecording();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation must precede setContentView and every listener, since all later code reaches
        // views through binding.
        this.binding = AppActivityVideoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {

                // get() is called only after the listener fires, so it does not block; on failure
                // the use-case fields stay null.
                try {
                    // 得到相机提供者
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                    // 构建预览对象
                    Preview preview = new Preview.Builder().build();

                    // 构建拍照的参数
                    ImageCapture.Builder imageCaptureBuilder = new ImageCapture.Builder();
                    imageCaptureBuilder.setCaptureMode(2);
                    imageCapture = imageCaptureBuilder.build();

                    // 构建视频的参数
                    VideoCapture.Builder videoCaptureBuilder = new VideoCapture.Builder();
                    videoCaptureBuilder.setTargetResolution(new Size(720, 1280));
                    videoCapture = videoCaptureBuilder.build();

                    // 选择相机
                    CameraSelector.Builder cameraSelectorBuilder = new CameraSelector.Builder();
                    cameraSelectorBuilder.requireLensFacing(1);
                    CameraSelector cameraSelector = cameraSelectorBuilder.build();

                    // 在启动相机前重置相机提供者里的所有用例
                    cameraProvider.unbindAll();

                    // 将相机实例和上下文关联并绑定生命周期以及任何用例
                    camera = cameraProvider.bindToLifecycle(VideoActivity.this, cameraSelector, preview,
                            imageCapture, videoCapture);

                    // 预览和这个图像关联
                    preview.setSurfaceProvider(binding.preview.getSurfaceProvider());
                } catch (ExecutionException | InterruptedException e) {
                    AppLogger.logException("VideoActivity", "启动相机失败", e);
                }

            }
        }, ContextCompat.getMainExecutor(this));

        // 长按去录像
        binding.startOrEnd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // With permission, recording and the 60-second timer start together; without it, a
                // request with code 8 is made and this press records nothing.
                if (EasyPermissions.hasPermissions(VideoActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    startRecording();
                    timer.start();
                    CustomToast.makeTextWithSubtitle(VideoActivity.this, "开始录制").show();
                } else {
                    // 权限授予申请
                    EasyPermissions.requestPermissions(VideoActivity.this, "需要申请录音权限", 8, Manifest.permission.RECORD_AUDIO);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        binding.startOrEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 松开手指
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The check keeps a short tap that never started recording from stopping or
                    // cancelling anything.
                    if (VideoActivity.this.recording) {
                        stopRecording();
                        // Cancelling stops onFinish from calling stopRecording again later.
                        timer.cancel();
                    }
                }
                // Returning false lets the view keep handling the touch, which the long-click
                // detection depends on.
                return false;
            }
        });
    }

}
