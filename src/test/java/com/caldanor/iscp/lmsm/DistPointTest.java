/*
 * Tests the delivery-point screens: listing a route's points, adding a point at the current
 * position, and opening a point's edit screen, map and navigation. openList signs in and reaches
 * the list from the workbench, and openAdd opens the add form from that list. The adding test sets
 * the amap.address system property, and forgetTheAddress calls Backend.forgetPosition after every
 * test. Results are read from views, toasts and the server's distPoints table.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui.DistPointAddActivity;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui.DistPointListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui.DistPointMapActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import lmsm.server.StubServer;

/** The delivery points of a route, and a new one at the current position. */
@RunWith(RobolectricTestRunner.class)
public class DistPointTest {

    @After
    public void forgetTheAddress() {
        Backend.forgetPosition();
    }

    /** Signs in, opens the workbench entry and waits for the first route's points. */
    static DistPointListActivity openList() {
        // The first route shows two points once the list has loaded.
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        RecyclerView modules = shell.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> Screens.withText(modules, "配送点采集") != null));
        Screens.tapText(shell, "配送点采集");
        DistPointListActivity list = (DistPointListActivity) Screens.open(Screens.next(shell));
        RecyclerView points = list.findViewById(R.id.rcyDistList);
        assertTrue(Screens.await(() -> points.getAdapter().getItemCount() == 2));
        return list;
    }

    static DistPointAddActivity openAdd(DistPointListActivity list) {
        Screens.tap(list.findViewById(R.id.btnAdd));
        Intent add = Screens.next(list);
        // The add button's intent is checked to target DistPointAddActivity before it is opened.
        assertEquals(DistPointAddActivity.class.getName(), add.getComponent().getClassName());
        return (DistPointAddActivity) Screens.open(add);
    }

    @Test
    public void aPointIsAddedToTheChosenRouteAtTheCurrentPosition() throws Exception {
        // Set before the list opens; the add form's address field is later awaited to equal this
        // value.
        System.setProperty("amap.address", "吉林省长春市朝阳区湖西路7号");
        DistPointListActivity list = openList();
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("人民大街集中点"));

        Screens.tap(list.findViewById(R.id.tvRutName));
        ListView routes = Screens.dialog().findViewById(R.id.rcy_singlechoose);
        // Position 1 picks the second route, shown on the form as "朝阳二线" and stored as R02, which
        // has one point, "红旗街集中点".
        routes.performItemClick(routes, 1, 1);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        RecyclerView points = list.findViewById(R.id.rcyDistList);
        // Idling the main looper two seconds lets the route change reload before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.await(() -> points.getAdapter().getItemCount() == 1));
        assertTrue(Screens.await(() -> Screens.withText(list.getWindow().getDecorView(), "红旗街集中点") != null));

        DistPointAddActivity add = openAdd(list);
        assertEquals("朝阳二线", ((TextView) add.findViewById(R.id.tvRut)).getText().toString());
        // The form shows the position as 43.817100 then 125.323500, and the server stores
        // 125.323500 as longitude.
        assertEquals("43.817100 125.323500", ((TextView) add.findViewById(R.id.tvLonLat)).getText().toString());
        EditText address = add.findViewById(R.id.etAddress);
        assertTrue(Screens.await(() -> "吉林省长春市朝阳区湖西路7号".equals(address.getText().toString())));
        ((EditText) add.findViewById(R.id.etPointName)).setText("湖西路集中点");
        Screens.tap(add.findViewById(R.id.btnSubmit));
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(add.isFinishing());
        Map<String, Object> point = StubServer.get().find("distPoints", "point_name", "湖西路集中点");
        assertEquals("R02", point.get("rut_id"));
        assertEquals("125.323500", point.get("longitude"));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshDistList)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.await(() -> points.getAdapter().getItemCount() == 2));
    }

    @Test
    public void theFormChecksItsFieldsAndAPointOpensItsDetailsAndNavigation() throws Exception {
        DistPointListActivity list = openList();
        DistPointAddActivity add = openAdd(list);
        Screens.tap(add.findViewById(R.id.btnSubmit));
        // The name is checked before the address: the empty form gets the name message, and with
        // only a name it gets the address message.
        assertEquals("请填写配送点名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etPointName)).setText("新点");
        Screens.tap(add.findViewById(R.id.btnSubmit));
        assertEquals("请填写配送点地址", ShadowToast.getTextOfLatestToast());
        // Refused submits add nothing; distPoints still holds three points, two on the first route
        // and one on the second.
        assertEquals(3, StubServer.get().table("distPoints").size());

        // Tapping the position starts the map screen with the longitude passed as "lon".
        Screens.tap(add.findViewById(R.id.tvLonLat));
        Intent map = Screens.next(add);
        assertEquals(DistPointMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("125.323500", map.getStringExtra("lon"));
        Screens.open(map);

        // Tapping a point's name opens its edit screen with the stored address and the position
        // 125.340200 43.859800.
        Screens.tapText(list, "亚泰大街集中点");
        Activity modify = Screens.open(Screens.next(list));
        assertEquals("长春市南关区亚泰大街298号", ((EditText) modify.findViewById(R.id.et_address)).getText().toString());
        assertEquals("125.340200 43.859800", ((TextView) modify.findViewById(R.id.tv_lon_lat)).getText().toString());

        RecyclerView points = list.findViewById(R.id.rcyDistList);
        // The first row's detail button starts navigation with lat 43.8171 and lon 125.3235, four
        // decimals against six on the form.
        Screens.tap(points.getChildAt(0).findViewById(R.id.btn_see_detail));
        Intent navigation = Screens.next(list);
        assertEquals("43.8171", navigation.getStringExtra("lat"));
        assertEquals("125.3235", navigation.getStringExtra("lon"));
    }
}
