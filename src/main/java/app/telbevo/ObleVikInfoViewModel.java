/*
 * Loads package details for the scan screen: loadPkgInfo runs the repository's GET on the shared
 * executor and passes the response to pkgInfo through l. Every call targets the same pkgInfo
 * holder, so the request that finishes last decides what it holds.
 */
package app.telbevo;

import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.ObleVikInfoResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.mobile.core.module.toolkit.executor.AppExecutors;

public class ObleVikInfoViewModel extends ViewModel {

    public MutableLiveData<ObleVikInfoResponse> pkgInfo;
    public ObleVikInfoRepository repository;

    public ObleVikInfoViewModel() {
        super();
        pkgInfo = new MutableLiveData<>();
        repository = new ObleVikInfoRepository();
    }

    /**
     * 加载包裹信息
     *
     * @param pkgId 包裹Id
     */
    public void loadPkgInfo(final String pkgId) {

        // queryPkgInfo returns only after its HTTP call completes, so the call runs here rather
        // than on the caller's thread.
        AppExecutors.Companion.getInstance().networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        pkgInfo.postValue(repository.queryPkgInfo(pkgId));
                    }
                });
    }
}
