// Stand-in for the AMap SDK class AMap (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

// Plain map state with no rendering: markers, camera position, listeners and location-layer flags.
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap() { }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear(boolean keepMyLocationOverlay) { markers.clear(); }
    // The markers on the map and the camera, as the SDK's getters report them.
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }
    public CameraPosition getCameraPosition() { return camera; }

    // A camera move completes at once, so the listener sees one change and its finish.
    public void moveCamera(CameraUpdate update) {
        camera = update.apply.apply(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
}
