package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldanor.iscp.lmsm.cityselect.CitySelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppStorage;

/** J2: choosing the city gateway. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {
    @Test
    public void searchingAndPickingACitySavesItsGateway() {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        ListView all = screen.findViewById(R.id.city_list);
        assertTrue(all.getCount() > 300);
        ((EditText) screen.findViewById(R.id.search)).setText("长春");
        ListView found = screen.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        Screens.dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("长春", AppStorage.loadData("currentCity"));
        assertEquals(Backend.CITY_URL, AppStorage.loadData("LOGIN_URL"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoResultText() {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        ((EditText) screen.findViewById(R.id.search)).setText("不存在的城市");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_list).getVisibility());
    }
}
