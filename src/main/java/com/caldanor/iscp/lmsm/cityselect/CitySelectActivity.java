/*
 * Lets the user pick a login city from an alphabetical list with a letter index, from a keyword
 * search, or from the city resolved from the device location. onCreate finds the views, wires the
 * search listeners and checks permission. Every onResume rebuilds the list from
 * GatewayConfig.cityGateways, adds the floating letter overlay once and starts a background location
 * lookup, whose outcome reaches the UI through geocodeHandler. Every choice goes through
 * showCityDialog, which matches on gdid; once confirmed, it writes the city and login settings to
 * AppStorage. closeActivity removes the overlay window before finishing, so exits are routed
 * through it.
 */
package com.caldanor.iscp.lmsm.cityselect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.toolslib.gis.bean.GeoCodeRegeoDTO;

import cn.hutool.core.util.ObjectUtil;

import app.city.CityEntity;
import app.city.CityHeaderAdapter;
import app.city.CityAdapter;
import app.config.AppStorage;
import app.config.GatewayConfig;
import app.location.LocationCache;
import app.geo.ReverseGeocoder;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.executor.AppExecutors;
import app.ui.dialog.ConfirmDialog;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener and as the city list's scroll listener, and implements EasyPermissions.PermissionCallbacks so
 * that it can be passed to EasyPermissions.onRequestPermissionsResult.
 */
public class CitySelectActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        EasyPermissions.PermissionCallbacks {

    // view references
    public ImageView backButton;

    public TextView locationText;

    public TextView refreshView;

    public ProgressBar loadingBar;

    public EditText searchEdit;

    public TextView currentCityText;

    public TextView letterOverlay;

    public Drawable searchIcon;

    public Drawable locationIcon;

    public Button debugButton;

    // fields
    public CityHeaderAdapter cityAdapter;

    public CityAdapter searchAdapter;

    public List<CityEntity> cityList;

    public List<CityEntity> searchResults;

    public LetterListView letterListView;

    public ListView cityListView;

    public ListView searchListView;

    public TextView noResultText;

    /**
     * Replaced by a fresh Handler in initTitleBar; it posts overlayHideTask to hide the letter
     * overlay after a delay.
     */
    public Handler overlayHandler = new Handler();

    public OverlayHideTask overlayHideTask;

    public WindowManager windowManager;

    /**
     * Counts taps on the debug button; initCityList resets it on every onResume, and only the
     * fifth tap loads the debug entries.
     */
    public int debugClickCount = 0;

    /**
     * Shown in locationText. The initial placeholder is also what showCityDialog treats as still
     * locating, and a successful lookup replaces it with the resolved city name.
     */
    public String locatingText = "正在定位";

    /**
     * Passed as the gdid to showCityDialog when the location text is tapped; the default "0" leads
     * to the login dialog only if some entry has that gdid.
     */
    public String cityCode = "0";

    /**
     * True only while the user drags or flings the list; onScroll updates the overlay only then,
     * so jumps from the letter index do not overwrite the chosen letter.
     */
    public boolean scrolling = false;

    /**
     * Set once addLetterOverlay has put letterOverlay into the window; onScroll touches the
     * overlay only after that.
     */
    public boolean overlayShown = false;

    /**
     * Maps each index letter to the position of the first city with that key; it is static and
     * replaced on every initCityList.
     */
    public static HashMap<String, Integer> cityIndexMap;

    /**
     * Written by the background task in getCurrentPos from LocationCache.
     */
    public double longitude;

    public double latitude;

    private static final String tag = "CitySelectActivity";

    @SuppressLint("HandlerLeak")
    public Handler geocodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
                try {
                    loadingBar.setVisibility(View.GONE);
                    if (msg1.what == 1) {
                        locationText.setVisibility(View.VISIBLE);
                        // setCompoundDrawables draws with the drawable's own bounds, so a 60 by 60
                        // box is set first or the icon would not show.
                        locationIcon.setBounds(0, 0, 60, 60);
                        locationText.setCompoundDrawables(locationIcon, null, null, null);
                        locationText.setText(locatingText);
                        refreshView.setVisibility(View.GONE);
                    } else if (msg1.what == 0) {
                        refreshView.setVisibility(View.VISIBLE);
                        locationText.setVisibility(View.GONE);
                        // Any other what value only hides loadingBar.
                        refreshView.setText("未获取到位置，点击刷新");
                    }
                } catch (Exception e) {
                    AppLogger.logWarn(tag, "reverseGeoCodeHandler --- Exception=" + e);
                }
        }
    };


    /**
     * Receives letters from LetterListView and jumps the city list to the first entry with that
     * key.
     */
    public class LetterIndexListener implements LetterListView.OnLetterChangedListener {

        @Override
        public void onLetterChanged(String letter) {
            // Cleared before setSelection so that the scroll callback caused by the jump does not
            // replace the overlay text with another key.
            scrolling = false;
            // Letters without any city are ignored, leaving the list and overlay as they were.
            if (cityIndexMap.get(letter) != null) {
                int position = cityIndexMap.get(letter);
                cityListView.setSelection(position);
                letterOverlay.setText(letter);
                letterOverlay.setVisibility(View.VISIBLE);
                // Cancels the pending hide before posting a new one, so each letter restarts the
                // 700 ms timer and an earlier timer cannot hide the overlay early.
                overlayHandler.removeCallbacks(overlayHideTask);
                overlayHandler.postDelayed(overlayHideTask, 700);
            }
        }
    }

    /**
     * Hides the letter overlay; overlayHandler runs it 700 ms after the last letter or scroll
     * update.
     */
    public class OverlayHideTask implements Runnable {

        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int arg1, int arg2, int arg3) {
        if (scrolling) {
            if (overlayShown) {
                // arg1 is the first visible position, so while the user scrolls the overlay shows
                // that entry's key; for example, reaching the first B entry shows B.
                String key = cityList.get(arg1).getKey();
                letterOverlay.setText(key);
                letterOverlay.setVisibility(View.VISIBLE);
                overlayHandler.removeCallbacks(overlayHideTask);
                overlayHandler.postDelayed(overlayHideTask, 700);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initControls resolves every view lookup against this layout.
        setContentView(R.layout.cityselect_list);

        initControls();
        bindListeners();
        // getCurrentPos calls checkLocationPermission again on every onResume.
        checkLocationPermission();

    }

    /**
     * Passed to EasyPermissions.hasPermissions in checkLocationPermission and to EasyPermissions.requestPermissions when requesting; onPermissionsGranted compares the size of
     * its list with this length of two.
     */
    public String[] locationPermissions =
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission library handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling and touch scroll count as user scrolling; the idle state clears the flag so that
        // onScroll stops updating the overlay.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrolling = true;
        } else {
            scrolling = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list, search results and index map are rebuilt from scratch
        // whenever the screen returns; getCurrentPos comes last, after the views it updates are
        // set up.
        initCityList();
        initTitleBar();
        getCurrentPos();
    }

    /**
     * Positions index searchResults, the list backing searchAdapter, so this must stay in step
     * with filterCities.
     */
    private AdapterView.OnItemClickListener onSearchItemClick = (parent, view, position, id) -> {
        CityEntity cityEntity = searchResults.get(position);
        String cityName = cityEntity.getName();
        String cityGDCode = cityEntity.getGdid();
        showCityDialog(cityName, cityGDCode);
    };

    private TextView.OnEditorActionListener onSearchEditorAction = (v, actionId, event) -> {
        // Hides the keyboard and returns true to consume the search key; the filtering is the same
        // as the text watcher's, which has already run on each edit.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard( searchEdit.getWindowToken());
            String searchKey = searchEdit.getText().toString().trim();
            filterCities(searchKey.toLowerCase());
            return true;
        }
        return false;
    };

    public final void bindListeners() {
        searchListView.setOnItemClickListener(onSearchItemClick);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit. Clearing the field, as the confirm methods do with
                // setText(""), therefore restores the full list and hides the no-result text.
                String searchKey = searchEdit.getText().toString().trim();
                filterCities(searchKey.toLowerCase());
            }
        });
        searchEdit.setOnEditorActionListener(onSearchEditorAction);
    }

    /**
     * Polls LocationCache on an executor thread, reverse geocodes the coordinates and reports
     * through geocodeHandler; the waiting blocks that worker, not the UI.
     */
    public final void getCurrentPos() {
        AppLogger.logError("CitySelectActivity", "getCurrentPos --- start ");
        checkLocationPermission();
        try {
            AppExecutors.Companion.getInstance().networkIO().execute(() -> {
                int waitFor = 0;
                // wait up to five seconds for a location fix
                for (;waitFor < 5;waitFor++) {
                    if (!ObjectUtil.equals(LocationCache.longitude, 0.0)
                            && !ObjectUtil.equals(LocationCache.latitude, 0.0)) {
                        break;
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            AppLogger.logWarn(tag, "getCurrentPos InterruptedException=" + e);
                        }
                    }
                }
                longitude = LocationCache.longitude;
                latitude = LocationCache.latitude;
                AppLogger.logError(tag, "getCurrentPos --- longitude=" + longitude + ",latitude=" + latitude);
                // Only strictly positive coordinates are geocoded; zero or negative values,
                // including an unfilled cache, go straight to what 0.
                if (longitude > 0 && latitude > 0) {
                    GeoCodeRegeoDTO info = ReverseGeocoder.reverseGeocode(longitude, latitude);
                    AppLogger.logInfo(tag, "retMap=" + info);
                    if (info != null && info.getRegeocode() != null
                            && info.getRegeocode().getAddressComponent() != null) {
                        // These fields are written on the worker thread and read later by onClick.
                        locatingText = info.getRegeocode().getAddressComponent().getCity();
                        cityCode = String.valueOf(info.getRegeocode().getAddressComponent().getCitycode());
                        AppLogger.logError(tag, "retMap=" + info + " 当前城市为：" + locatingText + ",cityCode为" + cityCode);
                        Log.i(tag, "retMap=" + info + " 当前城市为：" + locatingText + ",cityCode为" + cityCode);
                        // A null or empty city name counts as failure and sends what 0, although
                        // cityCode has already been updated.
                        if (locatingText != null && !locatingText.equals("")) {
                            // Drops one trailing 市 character, so that 杭州市 becomes 杭州; only that
                            // last character is removed.
                            if (locatingText.endsWith("市")) {
                                locatingText = locatingText.substring(0, locatingText.length() - 1);
                            }
                            geocodeHandler.sendEmptyMessage(1);
                        } else {
                            geocodeHandler.sendEmptyMessage(0);
                        }
                    } else {
                        geocodeHandler.sendEmptyMessage(0);
                    }
                } else {
                    geocodeHandler.sendEmptyMessage(0);
                }
            });
        } catch (Exception e) {
            AppLogger.logWarn(tag, "getCurrentPos --- Exception=" + e);
        }
    }

    public final void addLetterOverlay() {
        if (overlayShown) {
            return;
        }
        overlayShown = true;
        // Inflated without a parent because it lives in its own window rather than in the activity
        // layout.
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.cityselect_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        // A wrap-content application window that neither takes focus nor receives touches, so the
        // list beneath still gets every touch while the letter floats above it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // letterOverlay now refers to this added view, which closeActivity removes through the
        // same windowManager.
        windowManager.addView(letterOverlay, lp);
    }

    public final void closeActivity() {
        // windowManager is null if addLetterOverlay never ran; in that case there is nothing to
        // remove.
        if (windowManager != null) {
            windowManager.removeView(letterOverlay);
            windowManager = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (windowManager != null) {
            windowManager.removeView(letterOverlay);
            windowManager = null;
        }
        super.onDestroy();
    }

    /**
     * Looks up views and wires the click handlers. Any exception is logged and skips the remaining
     * lookups, leaving the later fields null.
     */
    public final void initControls() {
        AppLogger.logError(tag, "initControl --- start");
        try {
            backButton = findViewById(R.id.btn_cancel);
            backButton.setOnClickListener(this);
            locationText = findViewById(R.id.current_city);
            locationText.setOnClickListener(this);
            // Loaded here but given bounds in geocodeHandler just before use.
            locationIcon = getResources().getDrawable(R.drawable.location_icon);
            refreshView = findViewById(R.id.btn_refresh);
            refreshView.setOnClickListener(this);
            loadingBar = findViewById(R.id.loading);
            searchEdit = findViewById(R.id.search);
            searchIcon = getResources().getDrawable(R.drawable.search_icon);
            // setCompoundDrawables needs bounds; 40 by 40 sizes the icon inside the search field.
            searchIcon.setBounds(0, 0, 40, 40);
            searchEdit.setCompoundDrawables(searchIcon, null, null, null);
            currentCityText = findViewById(R.id.current_city_text);
            cityListView = findViewById(R.id.city_list);
            RelativeLayout contentLayout = findViewById(R.id.content_layout);
            letterListView = findViewById(R.id.letter_list);
            noResultText = findViewById(R.id.no_result);
            searchListView = findViewById(R.id.search_list);
            // debug模式
            debugButton = findViewById(R.id.debug_btn);
            debugButton.setOnClickListener(this);
        } catch (Exception e) {
            AppLogger.logWarn(tag, "initControl --- Exception=" + e.getMessage());
        }
    }

    /**
     * Rebuilds all list state: fresh cityList, searchResults and cityIndexMap, the saved
     * current-city label, and new adapters bound to the new lists.
     */
    public final void initCityList() {
        AppLogger.logError("CitySelectActivity", "initDataList --- start");
        debugClickCount = 0;
        List<CityEntity> list = new ArrayList<CityEntity>();
        cityList = new ArrayList<CityEntity>();
        searchResults = new ArrayList<CityEntity>();
        cityIndexMap = new HashMap<String, Integer>();

        // Shows the city last saved by confirmCity or confirmCityWithLogin.
        String currentCity = AppStorage.loadData("currentCity");
        currentCityText.setText(currentCity);
        loadCityList();

        // Records the first position of each run of equal keys by comparing each key with the
        // previous one; position 0 is compared with " ". For example, keys A, A, B, C, C give A→0,
        // B→2 and C→3. If one key appears in two separate runs, the later run's position wins.
        for (int i = 0; i < cityList.size(); i++) {
            String currentStr = cityList.get(i).getKey();
            String previewStr = (i - 1) >= 0 ? cityList.get(i - 1).getKey() : " ";
            if (!previewStr.equals(currentStr)) {
                String name = currentStr;
                cityIndexMap.put(name, i);
            }
        }

        // New adapters are made each time because the lists were replaced above; the old adapters
        // still hold the previous lists.
        cityAdapter = new CityHeaderAdapter(this, cityList);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnScrollListener(this);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index cityList directly.
                CityEntity cityEntity = cityList.get(position);
                String cityName = cityEntity.getName();
                String cityGDCode = cityEntity.getGdid();
                showCityDialog(cityName, cityGDCode);
            }

        });
        letterListView.setOnTouchingLetterChangedListener(new LetterIndexListener());
        searchAdapter = new CityAdapter(this, searchResults);
        searchListView.setAdapter(searchAdapter);
    }

    /**
     * Parses GatewayConfig.cityGateways as an object with a City array. Each entry must carry all
     * eight string fields, because getString throws on a missing one.
     */
    public void loadCityList() {
        AppLogger.logError("CitySelectActivity", "initTotalCityList --- start");
        cityList.clear();
        try {
            JSONObject jsonObj = new JSONObject(GatewayConfig.cityGateways);
            JSONArray cityArray = jsonObj.getJSONArray("City");
            for (int j = 0; j < cityArray.length(); j++) {
                JSONObject cityObj = cityArray.getJSONObject(j);
                String cityName = cityObj.getString("name");
                String cityKey = cityObj.getString("key");
                String firstLetter = cityObj.getString("first");
                String url = cityObj.getString("url");
                String type = cityObj.getString("type");
                String cityId = cityObj.getString("id");
                String cityBDId = cityObj.getString("bdid");
                String cityGDId = cityObj.getString("gdid");
                CityEntity city = new CityEntity();
                city.setName(cityName);
                city.setKey(cityKey);
                city.setFirstLetter(firstLetter);
                city.setUrl(url);
                city.setType(type);
                city.setId(cityId);
                city.setBdid(cityBDId);
                city.setGdid(cityGDId);
                // Sorts after each add, so the list stays in CityEntity's natural order
                // throughout; only the final order matters for the index map.
                cityList.add(city);
                Collections.sort(cityList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.logWarn(tag, "initTotalCityList JSONException" + e);
        }
    }

    /**
     * 初始化当前位置显示和字母提示浮层
     */
    public final void initTitleBar() {
        AppLogger.logError("CitySelectActivity", "initView --- start");
        try {

            // A fresh handler and task on every resume; LetterIndexListener and onScroll post to
            // whichever pair is current.
            overlayHandler = new Handler();
            overlayHideTask = new OverlayHideTask();
            // 本地位置显示
            locationText.setText(locatingText);
            refreshView.setVisibility(View.GONE);
            addLetterOverlay();
        } catch (Exception e) {
            AppLogger.logWarn(tag, "initView --- Exception=" + e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closeActivity so the overlay window is removed; other keys return
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference with the fields set in initControls.
        if (v == locationText) {
            // Uses the last geocoded name and city code; while still locating, showCityDialog
            // answers with a wait message.
            showCityDialog(locatingText, cityCode);
        } else if (v == refreshView) {
            // showCityDialog matches this placeholder too, so taps during the lookup get the wait
            // message.
            locationText.setText("正在获取位置");
            loadingBar.setVisibility(View.VISIBLE);
            getCurrentPos();
        } else if (v == backButton) {
            closeActivity();
        } else if (v == debugButton) {
            debugClickCount++;
            // Only the fifth tap loads; the sixth and later taps do nothing until onResume resets
            // the count.
            if (debugClickCount == 5) {
                CustomToast.makePlain(CitySelectActivity.this, "已进入调试模式", Toast.LENGTH_SHORT).show();
                try {
                    // Uses the same entry format as loadCityList, read from
                    // GatewayConfig.debugGateways under Debug, appended to cityList and resorted;
                    // cityIndexMap is rebuilt afterwards.
                    JSONObject jsonObj = new JSONObject(GatewayConfig.debugGateways);
                    JSONArray debugCityArray = jsonObj.getJSONArray("Debug");
                    for (int j = 0; j < debugCityArray.length(); j++) {
                        JSONObject cityObj = debugCityArray.getJSONObject(j);
                        String cityName = cityObj.getString("name");
                        String cityKey = cityObj.getString("key");
                        String firstLetter = cityObj.getString("first");
                        String url = cityObj.getString("url");
                        String type = cityObj.getString("type");
                        String cityId = cityObj.getString("id");
                        String cityBDId = cityObj.getString("bdid");
                        String cityGDId = cityObj.getString("gdid");

                        CityEntity city = new CityEntity();
                        city.setName(cityName);
                        city.setKey(cityKey);
                        city.setFirstLetter(firstLetter);
                        city.setUrl(url);
                        city.setType(type);
                        city.setId(cityId);
                        city.setBdid(cityBDId);
                        city.setGdid(cityGDId);

                        cityList.add(city);
                        Collections.sort(cityList);
                    }
                    cityIndexMap.clear();
                    for (int i = 0; i < cityList.size(); i++) {
                        String currentStr = cityList.get(i).getKey();
                        String previewStr = (i - 1) >= 0 ? cityList.get(i - 1).getKey() : " ";
                        if (!previewStr.equals(currentStr)) {
                            cityIndexMap.put(currentStr, i);
                        }
                    }
                    // The list was changed in place, so notifying cityAdapter lets it show the new
                    // entries.
                    cityAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.logWarn(tag, "onClick JSONException" + e);
                }

            }
        }
    }

    // 查找城市
    public final void filterCities(String keywords) {
        // 先清空查找结果
        searchResults.clear();

        // Expects an already trimmed and lowercased key; an empty one returns to the full list.
        // searchResults is cleared first, so stale matches never remain, even in the empty branch,
        // which leaves the result list hidden.
        if (TextUtils.isEmpty(keywords)) {
            // 如果查找关键词为空，显示城市列表，隐藏搜索结果
            cityListView.setVisibility(View.VISIBLE);
            letterListView.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.GONE);
            noResultText.setVisibility(View.GONE);
        } else {
            cityListView.setVisibility(View.GONE);
            letterListView.setVisibility(View.GONE);
            // 否则匹配符合的城市
            for (int i = 0; i < cityList.size(); i++) {
                CityEntity city = cityList.get(i);
                // Plain substring tests against the stored text. For example, the key "bj" matches
                // an entry whose first-letter value contains "bj", and a Chinese key matches by
                // name.
                if (city.getName().contains(keywords) || city.getFirstLetter().contains(keywords)) {
                    searchResults.add(city);
                }
            }
            // Exactly one of the result list and the no-result text is visible.
            if (searchResults.size() != 0) {
                noResultText.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            } else {
                noResultText.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
            // searchResults is the list given to searchAdapter, so notifying after the in-place
            // changes refreshes it.
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a prompt whose confirm button opens this app's system settings page with request code
     * 16061; cancel just dismisses it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        //设置弹窗是否可以通过点击Back键取消
        confirm.setCancelable(true);
        //设置弹窗是否可以通过点击外部区域取消
        confirm.setCanceledOnTouchOutside(true);
        //显示弹窗
        confirm.show();
        //设置弹窗的显示的内容
        confirm.setMessage("未获取到定位权限,请自行设置");
        confirm.setDialogTitle("提示");

        confirm.getCancelButton().setOnClickListener(v -> confirm.dismiss());

        confirm.getConfirmButton().setOnClickListener(l -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package",getPackageName(),null));
            startActivityForResult(intent,16061);
            confirm.dismiss();
        });
    }


    /**
     * Shows the prompt only when EasyPermissions.hasPermissions returns false for the two location permissions; confirming
     * passes the rationale string, request code 0x09 and the permissions to EasyPermissions.requestPermissions.
     */
    private ConfirmDialog permissionDialog;

    public void checkLocationPermission() {
        AppLogger.logError("CitySelectActivity", "openGPS --- start");
        if (!EasyPermissions.hasPermissions(this, locationPermissions)) {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return;
            }
            ConfirmDialog confirm = new ConfirmDialog(this);
            permissionDialog = confirm;
            //设置弹窗是否可以通过点击Back键取消
            confirm.setCancelable(true);
            //设置弹窗是否可以通过点击外部区域取消
            confirm.setCanceledOnTouchOutside(true);
            //显示弹窗
            confirm.show();
            //设置弹窗的显示的内容
            confirm.setMessage("未授予位置权限，是否申请");
            confirm.setDialogTitle("提示");

            confirm.getCancelButton().setOnClickListener(v -> confirm.dismiss());

            confirm.getConfirmButton().setOnClickListener(l -> {
                EasyPermissions.requestPermissions(this, getString(R.string.id_location_permission_need), 0x09, locationPermissions);
                confirm.dismiss();
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Compares the size of perms with the two location permissions; the branch is empty, so
        // nothing follows either way.
        if (perms.size() == locationPermissions.length) {
            // nothing to do once the permissions are granted
        }
    }

    /**
     * Looks up gdid in cityList; a match opens the login confirmation with that entry's url, type
     * and id. Without a match, the placeholder names get a wait message, and any other name gets a
     * confirmation that uses the base gateway. gdid must be non-null because it is the receiver of
     * equals.
     */
    public final void showCityDialog(String cityName, String gdid) {
        AppLogger.logError("CitySelectActivity", "showSetCityDialog  -- init");
        for (int i = 0; i < cityList.size(); i++) {
            CityEntity cityEntity = cityList.get(i);
            // The first matching entry wins; later entries with the same gdid are never used.
            if (gdid.equals(cityEntity.getGdid())) {
                final String url = cityEntity.getUrl();
                final String type = cityEntity.getType();
                final String cityId = cityEntity.getId();
                ConfirmDialog confirm = new ConfirmDialog(this);
                confirm.setCancelable(true);
                confirm.setCanceledOnTouchOutside(true);
                confirm.show();
                // The message is set after show, unlike the fallback branch below, which calls
                // show last.
                confirm.setMessage(Html.fromHtml(getString(R.string.city_selector_message, cityName)));
                confirm.getCancelButton().setOnClickListener(v -> confirm.dismiss());
                confirm.getConfirmButton().setOnClickListener(v -> confirmCityWithLogin(confirm, cityName, url, cityId, type, cityEntity, v));
                return;
            }
        }
        final ConfirmDialog confirm = new ConfirmDialog(this);
        // Both placeholder texts set by this class land here when no entry matches their gdid.
        if ("正在定位".equals(cityName) || "正在获取位置".equals(cityName)) {
            confirm.setCancelable(true);
            confirm.setCanceledOnTouchOutside(true);
            confirm.show();
            confirm.setMessage("正在获取位置，请稍后……");
            confirm.getCancelButton().setOnClickListener(v -> confirm.dismiss());
            confirm.getConfirmButton().setOnClickListener(v -> confirm.dismiss());
        } else {
            confirm.setCancelable(true);
            confirm.setCanceledOnTouchOutside(true);
            confirm.setMessage(Html.fromHtml(getString(R.string.city_selector_message, cityName)));
            confirm.getCancelButton().setOnClickListener(v -> confirm.dismiss());
            confirm.getConfirmButton().setOnClickListener(v -> confirmCity(confirm, cityName, v));
            confirm.show();
        }
    }

    /**
     * Dismisses the dialog, saves the city label and login settings, resets the list views and
     * finishes through closeActivity.
     */
    private void confirmCityWithLogin(ConfirmDialog confirm, String cityName, String url, String cityId, String type, CityEntity cityEntity, View v) {
        confirm.dismiss();
        currentCityText.setText(cityName);
        AppStorage.saveData("currentCity", cityName);

        // An entry without a url uses GatewayConfig.centerUrl with type xsm, ignoring its own type;
        // the city id is stored in both cases.
        if (url == null || "".equals(url)) {
            AppStorage.saveData("LOGIN_URL", GatewayConfig.centerUrl);
            AppStorage.saveData("LOGIN_TYPE", "xsm");
            AppStorage.saveData("LOGIN_CITY_ID", cityId);
        } else {
            AppStorage.saveData("LOGIN_URL", url);
            AppStorage.saveData("LOGIN_TYPE", type);
            AppStorage.saveData("LOGIN_CITY_ID", cityId);
        }
        AppLogger.logError("CitySelectActivity", "showSetCityDialog " + "url=" + url + ",type=" + type);
        AppLogger.logError("CitySelectActivity", "showSetCityDialog " + "cityEntity=" + cityEntity.toString());

        searchListView.setVisibility(View.GONE);
        cityListView.setVisibility(View.VISIBLE);
        letterListView.setVisibility(View.VISIBLE);
        // Triggers the text watcher, which reruns filterCities with an empty key.
        searchEdit.setText("");
        closeActivity();
    }


    /**
     * Used for a name not matched in cityList: it always stores the base gateway, type xsm and an
     * empty city id.
     */
    private void confirmCity(ConfirmDialog confirm, String cityName, View v) {
        confirm.dismiss();
        currentCityText.setText(cityName);
        AppStorage.saveData("currentCity", cityName);
        AppStorage.saveData("LOGIN_URL", GatewayConfig.centerUrl);
        AppStorage.saveData("LOGIN_TYPE", "xsm");
        AppStorage.saveData("LOGIN_CITY_ID", "");
        AppLogger.logError("CitySelectActivity", "showSetCityDialog " + "url=" + GatewayConfig.centerUrl);
        searchListView.setVisibility(View.GONE);
        cityListView.setVisibility(View.VISIBLE);
        letterListView.setVisibility(View.VISIBLE);
        searchEdit.setText("");
        closeActivity();
    }

    /**
     * A null token, for example when searchEdit is not attached to a window, skips the call;
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
