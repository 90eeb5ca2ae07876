/*
 * Gives the customer search screens non-blocking access to CustSearchApi. Every load method
 * follows one pattern: it creates a new MutableLiveData holder, queues the matching blocking API call on the
 * shared network executor with the arguments captured in the lambda, and returns the holder before
 * the request runs. The worker later passes the response to the holder's l method. Calls share no
 * state beyond the api instance, so repeated calls start separate requests with separate holders.
 */
package app.custsearch;

import android.app.Application;

import app.mobile.core.module.toolkit.executor.AppExecutors;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFootResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsHeadResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderListResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class CustSearchViewModel extends AndroidViewModel {

    public CustSearchApi api;

    public CustSearchViewModel(Application application) {
        super(application);
        api  = new CustSearchApi();
    }

    /**
     * Paging values are passed through unchanged; what a page number means is left to the server
     * and to CustSearchApi.
     */
    public MutableLiveData<com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse> loadRetailList(final int pageNo, final int pageSize,final String searchContent) {
        final MutableLiveData<CustListResponse> result = new MutableLiveData<>();

        // The lambda captures pageNo, pageSize and searchContent as they were at call time, so
        // later reassignment by the caller doesn't affect this request.
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            CustListResponse response = api.fetchRetailList(pageNo, pageSize,searchContent);
            result.postValue(response);
        });
        return result;
    }

    public MutableLiveData<OrderListResponse> loadOrderList(final int pageNo, final int pageSize, final String custId) {

        final MutableLiveData<OrderListResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderListResponse response = api.fetchOrderList(pageNo, pageSize, custId);
            result.postValue(response);
        });
        return result;
    }

    public MutableLiveData<OrderDetailsHeadResponse> loadOrderHead(final String coNum) {

        final MutableLiveData<OrderDetailsHeadResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderDetailsHeadResponse headResponse = api.fetchOrderHead(coNum);
            result.postValue(headResponse);
        });
        return result;
    }

    /**
     * Both this method and loadAbnormalList yield OrderDetailsFootResponse, so an observer cannot
     * tell them apart by type and must keep track of which holder came from which call.
     */
    public MutableLiveData<OrderDetailsFootResponse> loadAllCommodity(final String coNum) {
        final MutableLiveData<OrderDetailsFootResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderDetailsFootResponse footResponse = api.fetchAllCommodity(coNum);
            result.postValue(footResponse);
        });

        return result;
    }

    public MutableLiveData<OrderDetailsFootResponse> loadAbnormalList(final String coNum) {

        final MutableLiveData<OrderDetailsFootResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderDetailsFootResponse footResponse = api.fetchAbnormalList(coNum);
            result.postValue(footResponse);
        });

        return result;

    }

    public MutableLiveData<OrderDetailsAssociateResponse> loadTransferRecords(final String coNum) {

        final MutableLiveData<OrderDetailsAssociateResponse> result = new MutableLiveData<>();

        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderDetailsAssociateResponse response = api.fetchTransferRecords(coNum);
            result.postValue(response);
        });

        return result;

    }

    /**
     * Like the other detail loaders, this takes only the order number and returns immediately; the
     * image list arrives later through the holder.
     */
    public MutableLiveData<OrderDetailsAssociateImageResponse> loadTransferImages(final String coNum) {
        final MutableLiveData<OrderDetailsAssociateImageResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            OrderDetailsAssociateImageResponse response = api.fetchTransferImages(coNum);
            result.postValue(response);
        });

        return result;
    }

}
