package app.geo;

import com.caldanor.iscp.lmsm.toolslib.gis.bean.GeoCodeRegeoDTO;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.log.AppLogger;
import core.http.HttpUtils;

/**
 * Turns a position into its address with the map vendor's reverse-geocoding web service. The
 * service's address and key are settings (system properties amap.regeo.url, amap.key).
 */
public class ReverseGeocoder {
    public static GeoCodeRegeoDTO reverseGeocode(double longitude, double latitude) {
        String url = System.getProperty("amap.regeo.url", "https://restapi.amap.com/v3/geocode/regeo")
                + "?output=JSON&key=" + System.getProperty("amap.key", "")
                + "&location=" + longitude + "," + latitude;
        try {
            String reply = HttpUtils.get(url, 5000);
            GeoCodeRegeoDTO dto = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(reply, GeoCodeRegeoDTO.class);
            return "1".equals(dto.getStatus()) ? dto : null;
        } catch (Exception e) {
            AppLogger.logWarn("ReverseGeocoder", "逆地理编码失败:" + e);
            return null;
        }
    }
}
