/*
 * Holds the login screen's inputs in public fields and turns them into repository calls. Network
 * work runs on the networkIO executor, and results come back through a fresh MutableLiveData. City
 * discovery first reads the stored city. When none is stored, it polls the shared LocationCache,
 * reverse-geocodes the position, and lets resolveCityUrl pick a gateway URL from the list parsed
 * by loadCityList. Both paths read and write AppStorage keys for the URL, type and city id.
 * cityName and cityCode are written on a background thread and read by resolveCityUrl, so that
 * method needs cityCode to be set first.
 */
package app.login;

import android.app.Application;
import android.util.Log;

import com.caldanor.iscp.lmsm.login.bean.login.City;
import com.caldanor.iscp.lmsm.login.bean.login.Login;
import com.caldanor.iscp.lmsm.login.bean.userinfo.UserLogin;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;
import com.caldanor.iscp.lmsm.toolslib.gis.bean.GeoCodeRegeoDTO;

import androidx.lifecycle.MutableLiveData;

import cn.hutool.core.text.CharSequenceUtil;

import app.city.CityEntity;
import app.config.AppStorage;
import app.config.GatewayConfig;
import app.location.LocationCache;
import app.toolkit.crypto.CryptoUtil;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.geo.ReverseGeocoder;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.AndroidViewModel;

/**
 * Manages login workflows including credential persistence and city discovery.
 */
public class LoginViewModel extends AndroidViewModel {
    /**
     * Created once in the constructor; every data call in this class goes through this instance.
     */
    public LoginRepository loginRepository;
    /**
     * Shared holder filled by loadUserInfo, which returns this same object on every call.
     */
    public MutableLiveData<UserLogin> userLoginLiveData = new MutableLiveData<>();
    /**
     * Read by requestLogin and recordLoginAppInfo, so it must be set before either is called.
     */
    public String userName;
    /**
     * Plain input read only by requestLogin; saveLoginInfo does not update it.
     */
    public String password;
    /**
     * Overwritten by each requestLogin with the triple-hashed form of password.
     */
    public String encryptedPassword;
    public boolean rememberPassword;
    /**
     * Written by the background location loop. cityCode holds the string form of the geocoder's
     * city code, and resolveCityUrl matches entries against it.
     */
    public String cityName;
    public String cityCode;

    public LoginViewModel(Application application) {
        super(application);
        loginRepository = new LoginRepository(getApplication());
    }

    /**
     * Performs the logout routine.
     */
    public void logout() {
        loginRepository.clearSession();
    }

    /**
     * Clears the saved credentials through the repository.
     */
    public void login(String userId, String password) {
        // Only forwards to the repository's clearLoginInfo with the given id and password; the
        // network login is requestLogin.
        loginRepository.clearLoginInfo(getApplication(), userId, password);
    }

    /**
     * Locates the user's city either from cached data or a live positioning request.
     */
    public MutableLiveData<City> locateCurrentCity() {
        // A new LiveData per call, so each caller observes only its own lookup.
        final MutableLiveData<City> resultLiveData = new MutableLiveData<>();
        final City city = new City();
        String currentCity = AppStorage.loadData("currentCity");
        String cityUrl = AppStorage.loadData("LOGIN_URL");
        // The City starts with the stored name and URL. If every background attempt fails, this
        // URL is what gets posted.
        city.setCityURL(cityUrl);
        city.setCityName(currentCity);
        if (CharSequenceUtil.isNotBlank(currentCity)) {
            // setValue delivers synchronously and must run on the main thread, so this method must
            // be called there. The URL refresh below changes the same City after observers have
            // already received it.
            resultLiveData.setValue(city);

            String cityId = AppStorage.loadData("LOGIN_CITY_ID");
            List<CityEntity> cityList = loadCityList();
            // Checks every entry without stopping, so if several entries share the stored id, the
            // last one with a non-blank URL wins. With no match, the stored URL stays.
            for (int i = 0; i < cityList.size(); i++) {
                CityEntity cityEntity = cityList.get(i);
                String id = cityEntity.getId();
                if (id.equals(cityId)) {
                    String url = cityEntity.getUrl();
                    if (CharSequenceUtil.isNotBlank(url)) {
                        city.setCityURL(url);
                        AppStorage.saveData("LOGIN_URL", url);
                    }
                }
            }
        } else {
            AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Up to six attempts, each after a one-second sleep, so the result arrives
                    // after roughly one to six seconds. An interrupt is only logged, and the
                    // attempt still goes ahead.
                    for (int i = 0; i < 6; i++) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            AppLogger.logWarn("LoginViewModel",
                                    "getCurrentPos InterruptedException=" + e);
                        }
                        double longitude = LocationCache.longitude;
                        double latitude = LocationCache.latitude;
                        AppLogger.logError("LoginViewModel",
                                "getCurrentPos --- longitude=" + longitude + ",latitude="
                                        + latitude);
                        // A zero or negative coordinate counts as no fix. The fixed failure name
                        // is set and the next attempt follows.
                        if (!(longitude > 0 && latitude > 0)) {
                            city.setCityName("无法获取当前位置");
                            continue;
                        }

                        GeoCodeRegeoDTO retMap =
                                ReverseGeocoder.reverseGeocode(longitude, latitude);
                        // A missing geocode result, regeocode or address component also counts as
                        // a failed attempt.
                        if (retMap == null || retMap.getRegeocode() == null
                                || retMap.getRegeocode().getAddressComponent() == null) {
                            city.setCityName("无法获取当前位置");
                            continue;
                        }

                        cityName = retMap.getRegeocode().getAddressComponent().getCity();
                        // String.valueOf never returns null, so cityCode is non-null here even
                        // when the geocoder supplies no code.
                        cityCode =
                                String.valueOf(retMap.getRegeocode().getAddressComponent().getCitycode());
                        AppLogger.logError("LoginViewModel",
                                "retMap=" + retMap + " 当前城市为：" + cityName + ",cityCode为"
                                        + cityCode);
                        Log.i("LoginViewModel",
                                "retMap=" + retMap + " 当前城市为：" + cityName + ",cityCode为"
                                        + cityCode);

                        if (cityName == null || cityName.equals("")) {
                            city.setCityName("无法获取当前位置");
                            continue;
                        }
                        // Strips one trailing 市 character, so a four-character name ending in it
                        // is stored as three characters.
                        if (cityName.endsWith("市")) {
                            cityName = cityName.substring(0, cityName.length() - 1);
                        }

                        // Stored before resolveCityUrl runs, so later calls take the cached branch
                        // above.
                        AppStorage.saveData("currentCity", cityName);
                        // Relies on cityCode set just above, and also persists the chosen URL,
                        // type and city id.
                        City result = resolveCityUrl();
                        city.setCityName(cityName);
                        city.setCityURL(result.getCityURL());
                        break;
                    }
                    // postValue is used because this runs on the executor thread. It is reached
                    // after a success or after the sixth failed attempt.
                    resultLiveData.postValue(city);
                }
            });
        }
        return resultLiveData;
    }

    /**
     * Parses the serialized city configuration.
     */
    public List<CityEntity> loadCityList() {
        // Parses GatewayConfig.cityGateways as an object whose City array holds entries with eight
        // string keys. getString throws on any missing key; the catch then returns the entries
        // parsed before that point, or an empty list if the text itself fails to parse.
        List<CityEntity> list = new ArrayList<>();
        try {
            String text = GatewayConfig.cityGateways;

            JSONObject jsonObject = new JSONObject(text);
            JSONArray jsonArray = jsonObject.getJSONArray("City");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                String key = object.getString("key");
                String first = object.getString("first");
                String url = object.getString("url");
                String type = object.getString("type");
                String id = object.getString("id");
                String bdid = object.getString("bdid");
                String gdid = object.getString("gdid");

                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(name);
                cityEntity.setKey(key);
                cityEntity.setFirstLetter(first);
                cityEntity.setUrl(url);
                cityEntity.setType(type);
                cityEntity.setId(id);
                cityEntity.setBdid(bdid);
                cityEntity.setGdid(gdid);

                list.add(cityEntity);
                Collections.sort(list);
            }
        } catch (Exception e) {
            AppLogger.logException("LoginViewModel", "initTotalCityList JSONException", e);
        }
        return list;
    }

    /**
     * Queries the repository with the current user name on a background thread.
     */
    public MutableLiveData<BaseResult> recordLoginAppInfo() {
        final MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();
        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The blocking repository call runs on the network executor, and userName is read
                // when the task runs, not when this method is called.
                resultLiveData.postValue(loginRepository.getUserInfo(userName));
            }
        });
        return resultLiveData;
    }

    /**
     * Emits the remembered login loaded from the repository.
     */
    public MutableLiveData<UserLogin> loadUserInfo() {
        // Uses setValue, so this must be called on the main thread; anyone observing the shared
        // field also receives the value.
        userLoginLiveData.setValue(loginRepository.getLastLogin(getApplication()));
        return userLoginLiveData;
    }

    /**
     * Updates the city URL according to the city code returned by reverse geocoding.
     */
    public City resolveCityUrl() {
        AppLogger.logError("LoginViewModel", "initTotalCityList --- start");
        City city = new City();
        List<CityEntity> list = loadCityList();
        // Takes the first entry whose gdid equals cityCode; cityCode must be set before this call.
        for (int i = 0; i < list.size(); i++) {
            CityEntity cityEntity = list.get(i);
            if (cityCode.equals(cityEntity.getGdid())) {
                String url = cityEntity.getUrl();
                String type = cityEntity.getType();
                String id = cityEntity.getId();
                // An entry with no URL falls back to the center URL with type xsm, but its id is
                // still recorded.
                if (url == null || "".equals(url)) {
                    url = GatewayConfig.centerUrl;
                    AppStorage.saveData("LOGIN_URL", url);
                    AppStorage.saveData("LOGIN_TYPE", "xsm");
                    AppStorage.saveData("LOGIN_CITY_ID", id);
                    city.setCityURL(GatewayConfig.centerUrl);
                } else {
                    AppStorage.saveData("LOGIN_URL", url);
                    AppStorage.saveData("LOGIN_TYPE", type);
                    AppStorage.saveData("LOGIN_CITY_ID", id);
                    city.setCityURL(url);
                }
                return city;
            }
        }
        // No entry matched: the center URL and type xsm are stored, while LOGIN_CITY_ID keeps its
        // previous value.
        AppStorage.saveData("LOGIN_URL", GatewayConfig.centerUrl);
        AppStorage.saveData("LOGIN_TYPE", "xsm");
        city.setCityURL(GatewayConfig.centerUrl);
        return city;
    }

    /**
     * Initiates the network login flow by encrypting credentials and delegating to the
     * repository layer.
     */
    public MutableLiveData<Login> requestLogin() {
        final MutableLiveData<Login> resultLiveData = new MutableLiveData<>();

        // Hashes three times in a row; the server receives only the final value, which is also
        // kept in encryptedPassword.
        encryptedPassword = CryptoUtil.hash(CryptoUtil.hash(CryptoUtil.hash(password)));

        // Built on the calling thread, so changes to userName after this call do not affect the
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", encryptedPassword);
        params.put("type", "01");

        AppExecutors.Companion.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Runs the repository login on the network executor and posts whatever it returns.
                resultLiveData.postValue(loginRepository.login(params));
            }
        });
        return resultLiveData;
    }

    /**
     * Saves the login inputs through the repository.
     */
    public void saveLoginInfo(String userName, String password, boolean rememberPassword) {
        // The parameters shadow the fields of the same name, which are left unchanged.
        loginRepository.saveLoginInfo(getApplication(), userName, password, rememberPassword);
    }
}
