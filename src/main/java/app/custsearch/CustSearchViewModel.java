/*
 * Gives the customer search screens non-blocking access to CustSearchApi. Every load method
 * follows one pattern: it creates a new n_2 holder, queues the matching blocking API call on the
 * shared network executor with the arguments captured in the lambda, and returns the holder before
 * the request runs. The worker later passes the response to the holder's l method. Calls share no
 * state beyond the api instance, so repeated calls start separate requests with separate holders.
 */
package app.custsearch;

import android.app.Application;

import app.executor.AppExecutors;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFootResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsHeadResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderListResponse;

import f.r.a;
import f.r.n_2;

public class CustSearchViewModel extends a {

    public CustSearchApi api;

    public CustSearchViewModel(Application application) {
        super(application);
        api  = new CustSearchApi();
    }

    /**
     * Paging values are passed through unchanged; what a page number means is left to the server
     * and to CustSearchApi.
     */
    public n_2<com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.CustListResponse> loadRetailList(final int pageNo, final int pageSize,final String searchContent) {
        final n_2<CustListResponse> result = new n_2<>();

        // The lambda captures pageNo, pageSize and searchContent as they were at call time, so
        // later reassignment by the caller doesn't affect this request.
        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            CustListResponse response = api.fetchRetailList(pageNo, pageSize,searchContent);
            result.l(response);
        });
        return result;
    }

    public n_2<OrderListResponse> loadOrderList(final int pageNo, final int pageSize, final String custId) {

        final n_2<OrderListResponse> result = new n_2<>();

        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderListResponse response = api.fetchOrderList(pageNo, pageSize, custId);
            result.l(response);
        });
        return result;
    }

    public n_2<OrderDetailsHeadResponse> loadOrderHead(final String coNum) {

        final n_2<OrderDetailsHeadResponse> result = new n_2<>();

        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderDetailsHeadResponse headResponse = api.fetchOrderHead(coNum);
            result.l(headResponse);
        });
        return result;
    }

    /**
     * Both this method and loadAbnormalList yield OrderDetailsFootResponse, so an observer cannot
     * tell them apart by type and must keep track of which holder came from which call.
     */
    public n_2<OrderDetailsFootResponse> loadAllCommodity(final String coNum) {
        final n_2<OrderDetailsFootResponse> result = new n_2<>();

        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderDetailsFootResponse footResponse = api.fetchAllCommodity(coNum);
            result.l(footResponse);
        });

        return result;
    }

    public n_2<OrderDetailsFootResponse> loadAbnormalList(final String coNum) {

        final n_2<OrderDetailsFootResponse> result = new n_2<>();

        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderDetailsFootResponse footResponse = api.fetchAbnormalList(coNum);
            result.l(footResponse);
        });

        return result;

    }

    public n_2<OrderDetailsAssociateResponse> loadTransferRecords(final String coNum) {

        final n_2<OrderDetailsAssociateResponse> result = new n_2<>();

        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderDetailsAssociateResponse response = api.fetchTransferRecords(coNum);
            result.l(response);
        });

        return result;

    }

    /**
     * Like the other detail loaders, this takes only the order number and returns immediately; the
     * image list arrives later through the holder.
     */
    public n_2<OrderDetailsAssociateImageResponse> loadTransferImages(final String coNum) {
        final n_2<OrderDetailsAssociateImageResponse> result = new n_2<>();
        AppExecutors.Companion.getInstance().getNetworkIO().execute(() -> {
            OrderDetailsAssociateImageResponse response = api.fetchTransferImages(coNum);
            result.l(response);
        });

        return result;
    }

}
