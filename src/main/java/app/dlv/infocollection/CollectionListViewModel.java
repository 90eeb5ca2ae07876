/*
 * Wraps CollectionListRepository so the screen can request a page without blocking. Each call runs
 * the fetch on the networkIO executor and returns its own LiveData, which receives the response
 * once through postValue.
 */
package app.dlv.infocollection;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionListResponse;

public class CollectionListViewModel extends AndroidViewModel {
    public CollectionListRepository repository;
    public CollectionListViewModel(Application application) {
        super(application);
        repository = new CollectionListRepository();
    }

    public MutableLiveData<CollectionListResponse> getCollectionList(int pageNumber, int pageSize, String searchContent,
                                                                    String fingerCollect,String fingerNoCollect,
                                                                    String locCollect,String locNoCollect){
        // A new LiveData per call means responses for different pages or filters never overwrite
        // one another; observers of an older call keep the older result.
        MutableLiveData<CollectionListResponse> liveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(repository.getCollectionList(pageNumber,pageSize,searchContent,fingerCollect,fingerNoCollect,locCollect,locNoCollect));
            }
        });
        return liveData;
    }
}
