/*
 * Passes each home page map to buildBusinessList, which adds "businessList" to that same map, and
 * returns the map.
 */
package app.driver.homepage;

import androidx.arch.core.util.Function;

import java.util.Map;

public final class HomePageMapper implements Function {
    public static final HomePageMapper INSTANCE = new HomePageMapper();

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) obj;
        DriverHomePageViewModel.buildBusinessList(map);
        return map;
    }
}
