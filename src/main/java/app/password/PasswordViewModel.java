/*
 * Exposes the password change and policy lookup as LiveData. Each call queues a task on the
 * network executor and immediately returns a new MutableLiveData. That object receives the service
 * result through postValue once the request finishes. Observers must watch the object returned by
 * their own call, because every call creates a fresh one.
 */
package app.password;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.caldanor.iscp.lmsm.changepassword.bean.PolicyResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import app.toolkit.crypto.CryptoUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;

public class PasswordViewModel extends AndroidViewModel {
    public PasswordService service = new PasswordService();

    public PasswordViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<BaseResult> changePassword(String oldPwd, String newPwd) {
        MutableLiveData liveData = new MutableLiveData<BaseResult>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                //避免在网络通讯时截获明文，在使用之前都加密
                String oldPassword = CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(oldPwd))));
                String newPassword = CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(newPwd)));
                // postValue is needed because run executes off the main thread, where
                // LiveData.setValue would throw.
                liveData.postValue(service.changePassword(oldPassword, newPassword));
            }
        });
        return liveData;
    }

    public MutableLiveData<PolicyResponse> getPasswordRule() {
        MutableLiveData liveData = new MutableLiveData<PolicyResponse>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(service.getPasswordRule());
            }
        });
        return liveData;
    }
}
