/*
 * Runs the repository's network and database work on the networkIO executor and passes results
 * back through LiveData, posted from that worker thread. Loading the detail and the local
 * fingerprint list reuses the shared detailLiveData and fingerprintListLiveData, while delete, add
 * and save calls each return a new LiveData for one result. collectFingerprint is a polling loop
 * that reads three presses from FingerprintDeviceManager, rejects any press that matches a stored
 * fingerprint, merges the three features into fingerprintTemplate and proposes a name.
 * addFingerprint must run after a successful collection, because it reads fingerprintTemplate.
 * Progress and errors reach the screen through toastLiveData, captureLiveData and
 * fingerNameLiveData.
 */
package app.dlv.infocollection;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.vallelia.viewmodel.CustDetailRepository;
import app.vallelia.viewmodel.FingerprintDeviceManager;

import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailResponse;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailUpdateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.FingerprintItem;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import cn.hutool.core.collection.CollUtil;

import cn.hutool.core.util.HexUtil;

import java.util.List;

public class CollectionDetailViewModel extends AndroidViewModel {

    /**
     * Shared across calls, so every loadCollectDetail posts into this same instance.
     */
    public MutableLiveData<CollectionDetailResponse> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FingerprintItem>> fingerprintListLiveData = new MutableLiveData<>();
    public CollectionDetailRepository repository;
    public CollectionDetailViewModel(Application application) {
        super(application);
        repository = new CollectionDetailRepository();
        localFingerprintStore = new CustDetailRepository(getApplication());
    }

    private volatile boolean cleared;

    @Override
    protected void onCleared() {
        cleared = true;
        super.onCleared();
    }


    /**
     * In this class it is used only to check a fresh feature against stored fingerprints during
     * enrolment.
     */
    public CustDetailRepository localFingerprintStore;
    public Bitmap fingerprintBitmap;
    /**
     * Holds the encoded template from the last successful three-press merge. The
     * collectFingerprint worker writes it and the addFingerprint worker reads it; it stays null
     * until a merge succeeds.
     */
    public String fingerprintTemplate;
    /**
     * The press expected next, from 1 to 3. It is reset to 1 at the start of each
     * collectFingerprint run and shown in the prompt toast.
     */
    public int fingerprintIndex = 1;
    public byte[] fingerprintTemplateBytes = new byte[1024];
    public MutableLiveData<String> fingerNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    public MutableLiveData<Bitmap> captureLiveData = new MutableLiveData<>();


    public MutableLiveData<CollectionDetailResponse> loadCollectDetail(String custId){
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // postValue is needed because this runs on the executor thread, not the main
                // thread.
                detailLiveData.postValue(repository.getCollectDetail(custId));
            }
        });
        // Returned at once, before the request finishes; observers see the value when the worker
        // posts it.
        return detailLiveData;
    }

    public void loadLocalFingerprints(String custId){
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                fingerprintListLiveData.postValue(repository.loadLocalFingerprints(custId));
            }
        });
    }

    public MutableLiveData<BaseResult> deleteFingerprint(String custId, String fingerId){
        MutableLiveData<BaseResult> baseResultResultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                baseResultResultLiveData.postValue(repository.deleteFingerprint(custId, fingerId));
            }
        });
        return baseResultResultLiveData;
    }

    public MutableLiveData<BaseResult> addFingerprint(String custId, String name){
        MutableLiveData<BaseResult> baseResultResultLiveData = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the template left by the most recent collectFingerprint run.
                repository.addFingerprint(custId, name, fingerprintTemplate);
                BaseResult result = new BaseResult();
                result.setCode(1);
                baseResultResultLiveData.postValue(result);
            }
        });
        return baseResultResultLiveData;
    }

    public void collectFingerprint(String custId){

        // The device manager is fetched on the calling thread. All capture and matching happens
        // inside the worker loop below.
        FingerprintDeviceManager deviceManager = FingerprintDeviceManager.getInstance(CollectionDetailViewModel.this.getApplication());

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Restarting at 1 discards progress from any earlier run, and feature1 to feature3
                // are new buffers for this run.
                fingerprintIndex = 1;
                byte[] feature1 = new byte[1024];
                byte[] feature2 = new byte[1024];
                byte[] feature3 = new byte[1024];

                boolean iscollectend = false;

                // Polls the reader every 200 ms. The loop ends after the third accepted press
                // has been processed, whether or not the merge succeeds, or once the view model
                // is cleared.
                while (!iscollectend && !cleared)
                {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    //判断是否有手指按下
                    fingerprintBitmap = deviceManager.getDockManager().fpGetCapture();
                    // A null bitmap falls through to the else branch, which asks for the current
                    // press again.
                    if (fingerprintBitmap != null) {

                        captureLiveData.postValue(fingerprintBitmap);

                        //获取指纹特征
                        byte[] feature = deviceManager.getDockManager().fpGetFeature();
                        // A missing or empty feature does not advance fingerprintIndex, so the
                        // same press number is asked for again.
                        if(null == feature || feature.length == 0){
                            toastLiveData.postValue("获取特征失败");
                            continue;
                        }

                        // A non-empty id from verifyFingerprint is treated as a match with a
                        // stored fingerprint.
                        String fingerprintId = localFingerprintStore.verifyFingerprint(custId, feature);

                        if (!fingerprintId.equals("")) {
                            toastLiveData.postValue("该指纹已存在,请更换其他手指录入!");

                            // A rejected press also leaves fingerprintIndex unchanged. The inner
                            // loop keeps repeating the warning until the finger is lifted, so the
                            // same touch is not read again.
                            boolean isPressdown = true;
                            while (isPressdown) {
                                //再次判断手指是否回弹
                                fingerprintBitmap = deviceManager.getDockManager().fpGetCapture();
                                if (fingerprintBitmap != null) {
                                    toastLiveData.postValue("该指纹已存在,请更换其他手指录入!");
                                    continue;
                                }else {
                                    isPressdown = false;
                                    break;
                                }
                            }
                        } else {
                            // Each accepted press is copied into its own buffer. The loop then
                            // waits for the finger to lift before counting the next press, so one
                            // touch cannot fill two slots.
                            if (fingerprintIndex == 1) {
                                System.arraycopy(feature, 0, feature1, 0, feature.length);

                                boolean isPressuppop = true;
                                while (isPressuppop) {
                                    //再次判断手指是否回弹
                                    fingerprintBitmap = deviceManager.getDockManager().fpGetCapture();
                                    if (fingerprintBitmap != null) {
                                        toastLiveData.postValue("请移开手指");
                                        continue;
                                    }else {
                                        isPressuppop = false;
                                        break;
                                    }
                                }
                            }
                            // These are separate ifs rather than else-if. Only one matches per
                            // pass, because fingerprintIndex changes only at the bottom of the
                            // pass.
                            if (fingerprintIndex == 2) {
                                System.arraycopy(feature, 0, feature2, 0, feature.length);

                                boolean isPressuppop = true;
                                while (isPressuppop) {
                                    //再次判断手指是否回弹
                                    fingerprintBitmap = deviceManager.getDockManager().fpGetCapture();
                                    if (fingerprintBitmap != null) {
                                        toastLiveData.postValue("请移开手指");
                                        continue;
                                    }else {
                                        isPressuppop = false;
                                        break;
                                    }
                                }
                            }
                            // The third press has no lift-wait: the three features are merged and
                            // the loop ends after this pass.
                            if (fingerprintIndex == 3) {
                                System.arraycopy(feature, 0, feature3, 0, feature.length);
                                //指纹合成
                                fingerprintTemplateBytes = deviceManager.getDockManager().fpMakeTemplate(feature1, feature2, feature3);
                                // A failed merge still ends collection, and fingerprintTemplate
                                // keeps whatever it held before.
                                if (fingerprintTemplateBytes == null) {
                                    toastLiveData.postValue("指纹合成失败，请返回重新录入");
                                } else {
                                    fingerprintTemplate = HexUtil.encodeHexStr(fingerprintTemplateBytes);
                                    toastLiveData.postValue("success");
                                    //按顺序返回指纹id
                                    List<FingerprintItem> fingerprintList = null;
                                    // The list is read again here so the proposed name reflects
                                    // the rows stored now. Example: two stored fingerprints give
                                    // size 2, and findFreeFingerIndex probes from 指纹3 downward.
                                    fingerprintList = repository.loadLocalFingerprints(custId);
                                    int size = 0;
                                    Log.d("111111", "list size" + fingerprintList);
                                    // size stays 0 unless CollUtil.isEmpty returns false for the list.
                                    if (!CollUtil.isEmpty(fingerprintList)) {
                                        size = fingerprintList.size();
                                    }
                                    String fingerName = "指纹" + repository.findFreeFingerIndex(custId, size);
                                    //展示指纹名称
                                    fingerNameLiveData.postValue(fingerName);
                                }
                                iscollectend = true;
                            }

                            // Runs after every accepted press, including the third, so the value
                            // is 4 when collection ends.
                            fingerprintIndex++;
                        }
                    }else {
                        // The prompt shows the expected press, e.g. 第 2 次录入 after the first press
                        // has been accepted.
                        toastLiveData.postValue("第 " + fingerprintIndex + " 次录入\n请按压手指");
                    }
                }
            }
        });
    }

    public MutableLiveData<BaseResult> saveBaseInfo(String custId,String receiveTel,String receiveTel2){
        MutableLiveData<BaseResult> CollectionDetailUpdateResponseResultLiveData = new MutableLiveData<>();
        // result is created on the calling thread and filled by the worker before it is posted. A
        // null response or any code other than 1 is reported as code 0 with a fixed message and no
        // local update.
        BaseResult result = new BaseResult();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                CollectionDetailUpdateResponse response = repository.saveBaseInfo(custId, receiveTel, receiveTel2);
                if (response != null && response.getCode() == 1 ) {
                    result.setCode(1);
                    result.setMessage(response.getMessage());
                    // Local phone numbers change only after the server has accepted them, which
                    // keeps LOCAL_DIST_LINE in step with the server.
                    repository.updateLocalReceiveTel(custId,receiveTel,receiveTel2);
                }else {
                    result.setCode(0);
                    result.setMessage("保存失败，请联系系统管理员！");
                }
                CollectionDetailUpdateResponseResultLiveData.postValue(result);
            }
        });
        return CollectionDetailUpdateResponseResultLiveData;
    }

    public MutableLiveData<CollectionDetailUpdateResponse> saveLocationInfo(String custId,String longitude,String latitude){
        MutableLiveData<CollectionDetailUpdateResponse> CollectionDetailUpdateResponseResultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Unlike saveBaseInfo, the raw response is passed through, and the local location
                // write happens inside the repository.
                CollectionDetailUpdateResponseResultLiveData.postValue(repository.saveLocationInfo(custId, longitude, latitude));
            }
        });
        return CollectionDetailUpdateResponseResultLiveData;
    }
}
