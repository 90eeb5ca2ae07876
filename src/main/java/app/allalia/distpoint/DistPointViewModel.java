/*
 * Exposes DistPointRepository and reverse geocoding to the UI as LiveData. Each method creates its
 * own MutableLiveData, runs one call on the networkIO executor (off the main thread) and posts the
 * result once. A null repository result is posted as null, so observers must handle it.
 */
package app.allalia.distpoint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointResponse;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPointRutResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.gis.bean.GeoCodeRegeoDTO;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.geo.ReverseGeocoder;

public class DistPointViewModel extends ViewModel {
    public DistPointRepository repository;

    public DistPointViewModel() {
        repository = new DistPointRepository();
    }

    public MutableLiveData<DistPointResponse> getPoints(String rutId) {
        MutableLiveData<DistPointResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> result.postValue(repository.queryPoints(rutId)));
        return result;
    }

    public MutableLiveData<DistPointRutResponse> getRutList() {
        MutableLiveData<DistPointRutResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> result.postValue(repository.getRuts()));
        return result;
    }

    public MutableLiveData<BaseResult> addPoint(String pointName, String rutId, String pointAddr, String pointLon, String pointLat) {
        MutableLiveData<BaseResult> result = new MutableLiveData<>();
        // All five fields go to insertPoint unchanged; no validation of name, address or
        // coordinates happens here.
        AppExecutors.Companion.getInstance().networkIO().execute(() -> result.postValue(repository.insertPoint(pointName, rutId, pointAddr, pointLon, pointLat)));
        return result;
    }

    public MutableLiveData<GeoCodeRegeoDTO> reverseGeocode(String lon, String lat) {
        MutableLiveData<GeoCodeRegeoDTO> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(() -> {
            ReverseGeocoder reverseGeocoder= null;
            // lon and lat arrive as strings and are parsed here. A non-numeric value throws
            // NumberFormatException inside the executor task, and nothing is posted.
            result.postValue(reverseGeocoder.reverseGeocode(Double.parseDouble(lon), Double.parseDouble(lat)));
        });

        return result;

    }

}
