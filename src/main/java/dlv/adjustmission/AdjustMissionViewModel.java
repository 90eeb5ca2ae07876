/*
 * Exposes the mission-adjustment repository to the UI as asynchronous calls. Every method creates
 * a new MutableLiveData holder and queues a Runnable on the AppExecutors executor that makes the blocking
 * repository request. The Runnable passes the response to the holder's l method, and the holder is
 * returned before the request runs. Several public methods map onto one repository method by
 * fixing the edit_type: three edit methods share getEditData, and two list methods share
 * getPersonnelList. The operation performed therefore depends only on which method the UI calls.
 */
package dlv.adjustmission;

import android.app.Application;

import androidx.annotation.NonNull;

import app.mobile.core.module.toolkit.executor.AppExecutors;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionInitializeResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.AdjustMissionListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.EditDataResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.LicensePlateNumberListResponse;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelDataResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

public class AdjustMissionViewModel extends AndroidViewModel {
    /**
     * Created in the constructor and shared by all methods. Each call still gets its own holder,
     * so the results of overlapping calls stay separate.
     */
    public AdjustMissionRepository repository;

    public AdjustMissionViewModel(@NonNull Application application) {
        super(application);
        repository = new AdjustMissionRepository();
    }

    public MutableLiveData<AdjustMissionInitializeResponse> getInitializeInfo() {
        MutableLiveData<AdjustMissionInitializeResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AdjustMissionInitializeResponse response = repository.getInitializeInfo();
                result.postValue(response);
            }
        });
        return result;
    }

    /**
     * Same endpoint as getInitializeInfo, narrowed to the given deliver id.
     */
    public MutableLiveData<AdjustMissionInitializeResponse> getInitializeByDeliver(String deliverId) {
        MutableLiveData<AdjustMissionInitializeResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AdjustMissionInitializeResponse response = repository.getInitializeByDeliver(deliverId);
                result.postValue(response);
            }
        });
        return result;
    }

    public MutableLiveData<AdjustMissionListResponse> getMissionList(
            String dist_date, String is_download, String deliver_id, String region_id,
            String query_condition) {
        MutableLiveData<AdjustMissionListResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Arguments pass through unchanged. The date fallback and reformatting happen in
                // the repository when the task runs, so an empty date resolves to the current date
                // at that moment.
                AdjustMissionListResponse reponse = repository.getMissionList(dist_date, is_download, deliver_id, region_id, query_condition);
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<EditDataResponse> getLicensePlateEditData(String condition, String dist_num) {
        MutableLiveData<EditDataResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The condition is sent as given, unlike the driver and dlvman edits, which join
                // two values.
                EditDataResponse reponse = repository.getEditData(condition, dist_num, "EDIT_LICENSE_NUMBER");
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<EditDataResponse> getDriverEditData(String driver_code, String driver_name, String dist_num) {
        MutableLiveData<EditDataResponse> result = new MutableLiveData<>();
        // Built on the calling thread before the task is queued. For example, code A01 and name N1
        // give "A01,N1". A null part appears as the text null, because Java string concatenation
        // writes null that way.
        String condition = driver_code + "," + driver_name;
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                EditDataResponse reponse = repository.getEditData(condition, dist_num, "EDIT_DRIVER");
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<EditDataResponse> getDlvManEditData(String dlvman_code, String dlvman_name, String dist_num) {
        MutableLiveData<EditDataResponse> result = new MutableLiveData<>();
        // Same comma-joined form as the driver edit, but sent with EDIT_DLVMAN so the change
        // targets the dlvman instead of the driver.
        String condition = dlvman_code + "," + dlvman_name;
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                EditDataResponse reponse = repository.getEditData(condition, dist_num, "EDIT_DLVMAN");
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<PersonnelDataResponse> getDriverList(String condition) {
        MutableLiveData<PersonnelDataResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Fixes edit_type to QUERY_DRIVER. getDlvManList below differs only in sending
                // QUERY_DLVMAN.
                PersonnelDataResponse reponse = repository.getPersonnelList(condition, "QUERY_DRIVER");
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<PersonnelDataResponse> getDlvManList(String condition) {
        MutableLiveData<PersonnelDataResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                PersonnelDataResponse reponse = repository.getPersonnelList(condition, "QUERY_DLVMAN");
                result.postValue(reponse);
            }
        });
        return result;
    }

    public MutableLiveData<LicensePlateNumberListResponse> getLicensePlateList(String condition) {
        MutableLiveData<LicensePlateNumberListResponse> result = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The license-number query type is fixed inside the repository, so only the search
                // condition is passed here.
                LicensePlateNumberListResponse reponse = repository.getLicensePlateList(condition);
                result.postValue(reponse);
            }
        });
        return result;
    }

}
