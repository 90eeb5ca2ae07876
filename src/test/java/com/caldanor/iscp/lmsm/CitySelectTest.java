/*
 * Robolectric tests for the city-picking screen. Each test opens CitySelectActivity through
 * Screens and drives it through the search field, the search list, the located-city label or the
 * refresh button. It then checks what AppStorage holds afterwards and whether the screen is
 * finishing. The position cases first give Backend a position, and the @After hook forgets it so
 * that no test sees a position another test set. A choice takes effect only after the dialog's
 * btn_confirm is tapped; after that the city is saved and the screen closes.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.cityselect.CitySelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppStorage;

/** Choosing the city gateway. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {
    @After
    public void forgetThePosition() {
        // Runs after every test, including those that never set a position, so a position left
        // behind cannot change which city the next screen locates.
        Backend.forgetPosition();
    }

    @Test
    public void searchingAndPickingACitySavesItsGateway() {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        ListView all = screen.findViewById(R.id.city_list);
        // The full list already holds more than 300 rows before any search; the search list is a
        // separate view that only fills once text is typed.
        assertTrue(all.getCount() > 300);
        ((EditText) screen.findViewById(R.id.search)).setText("长春");
        ListView found = screen.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Exactly one row matches the typed name, so item 0 below is the city that was searched
        // for.
        assertEquals(1, found.getCount());
        // performItemClick needs a row view; asking the adapter for one with a null convert view
        // builds it fresh.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("长春", AppStorage.loadData("currentCity"));
        // Confirming a searched city stores the gateway as LOGIN_URL, which must equal the one
        // Backend exposes as CITY_URL.
        assertEquals(Backend.CITY_URL, AppStorage.loadData("LOGIN_URL"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoResultText() {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        ((EditText) screen.findViewById(R.id.search)).setText("不存在的城市");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_result).getVisibility());
        // With no match the empty-result text replaces the search list, which is hidden (GONE),
        // not just left empty.
        assertEquals(View.GONE, screen.findViewById(R.id.search_list).getVisibility());
    }

    @Test
    public void theLocatedCityIsChosenByATap() {
        Backend.fresh();
        Backend.position("43.8378", "126.5494", "吉林市", "0432");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        TextView located = screen.findViewById(R.id.current_city);
        // The located label fills in asynchronously, so the test polls for it; it expects 吉林
        // although the position was given as 吉林市.
        assertTrue(Screens.await(() -> "吉林".equals(located.getText().toString())));
        Screens.tap(located);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("吉林", AppStorage.loadData("currentCity"));
        // For the located city the test checks the stored city id instead of the gateway URL.
        assertEquals("101060201", AppStorage.loadData("LOGIN_CITY_ID"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void farFromAnyCityTheScreenOffersARefresh() {
        // A position in New York with an empty fourth argument, far from every city in the list.
        Backend.position("40.7128", "-74.0060", "纽约", "");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        TextView refresh = screen.findViewById(R.id.btn_refresh);
        assertTrue(Screens.await(() -> refresh.getVisibility() == View.VISIBLE));
        assertEquals("未获取到位置，点击刷新", refresh.getText().toString());
        // When no city is located, the current-city label is hidden and the refresh button is
        // shown in its place with its prompt text.
        assertEquals(View.GONE, screen.findViewById(R.id.current_city).getVisibility());
    }
}
