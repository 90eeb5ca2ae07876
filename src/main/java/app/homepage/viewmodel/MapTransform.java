/*
 * Passes a map to HomePageViewModel.buildBusinessList, then returns that same map object
 * unchanged.
 */
package app.homepage.viewmodel;

import androidx.arch.core.util.Function;

import java.util.Map;

public final class MapTransform implements Function
{
    public static final MapTransform INSTANCE=new MapTransform();

    @Override
    public final Object apply(Object o) {
        Map it = (Map) o;
        HomePageViewModel.buildBusinessList(it);
        return it;
    }
}
