/*
 * Shows a single marker at the coordinates passed in the "lon" and "lat" extras, with the camera
 * centred on it at zoom 18, no tilt and no rotation. The map view's lifecycle calls are forwarded
 * from the activity's own, as the AMap SDK map views require.
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.caldanor.iscp.lmsm.databinding.AppActivityDistPointMapBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.log.AppLogger;

/**
 * 配送点地图
 */
public class DistPointMapActivity extends BaseActivity {
    private AppActivityDistPointMapBinding viewBinding;
    private TextureMapView mapView = null;
    private AMap aMap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = AppActivityDistPointMapBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        mapView = viewBinding.amapView;
        mapView.onCreate(savedInstanceState);
        if(aMap==null){
            aMap = mapView.getMap();
        }
        viewBinding.mapContainer.setScrollView(viewBinding.llMap);
        Intent intent = getIntent();
        String lon = intent.getStringExtra("lon");
        String lat = intent.getStringExtra("lat");
        // Logs the raw extras before parsing, so a bad value is recorded before a parse failure.
        AppLogger.logInfo("DistPointMapActivity","lon:"+lon+",lat:"+lat);
        // LatLng takes latitude first. Both extras must be parseable numbers, since
        // Double.parseDouble throws on null or other text.
        LatLng latLng = new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,18,0,0));
        aMap.addMarker(new MarkerOptions().position(latLng));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Destroys the map view after the activity. onPause, onResume and onSaveInstanceState
        // below forward to the map view the same way.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
