/*
 * Runs LanveRiaRepository calls on the shared I/O executor. Each result comes back in a new
 * LiveData that is posted once the blocking call returns. The repository is the only state the
 * methods share.
 */
package app.lanveria.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import java.util.Map;

public class LanveRiaViewModel extends AndroidViewModel {

    public LanveRiaRepository repository = new LanveRiaRepository();

    public LanveRiaViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The caller's map is passed without copying and gains metadata keys on the I/O thread. The
     * caller should not change or reuse it while the request is running.
     */
    public LiveData<BaseResult> submitApply(Map<String, Object> map) {
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.submitApply(map));
            }
        });
        return result;
    }

    /**
     * Same pattern as submitApply, but it returns the mutable type. The lookup result is posted
     * unchanged, including any failure code.
     */
    public MutableLiveData<BaseResult> getDistDispatch(String distNum) {
        final MutableLiveData<BaseResult> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                result.postValue(repository.getDistDispatch(distNum));
            }
        });

        return result;
    }
}
