/*
 * Robolectric tests of the driver's task navigation screen: picking a task, filtering and calling
 * its customers, handing a stop to the in-app map, and being re-routed by its polling loop when a
 * stop is signed off. They also cover the map overview's markers, camera and marker popup, both
 * for a live task and for a note downloaded into local storage. The screen is reached from the
 * workbench or opened directly with a task number. The tests change what the screen sees by
 * editing the StubServer's naviTasks, naviCusts and distLines tables.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.caldanor.iscp.lmsm.common.ui.GaodeNaviActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custlist.bean.CustItem;
import com.caldanor.iscp.lmsm.opt.allalia.distlist.ui.TaskListActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.disttasknavigation.ui.ElmeVanNaviActivity;
import com.caldanor.iscp.lmsm.opt.driveropt.navigationoverview.ui.NaviOverViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppStorage;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** The driver's task navigation, the re-routing to the next customer, and the map overview. */
@RunWith(RobolectricTestRunner.class)
public class DriverNaviTest {
    /**
     * The four customer constants appear in the order the list shows TASK's customers.
     */
    private static final String TASK = "PS20250612101";
    private static final String FULAI = "长春市朝阳区福来便利店";
    private static final String HONGYUN = "长春市朝阳区宏运烟酒店";
    private static final String JIALE = "长春市朝阳区家乐超市";
    private static final String XINMIN = "长春市朝阳区新民食杂店";
    private Intent shell;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Unlike the homepage tests, the AppStorage user fields are not cleared first.
        shell = Backend.signIn("liqiang", "Lq@2024b");
        server = StubServer.get();
        ShadowToast.reset();
    }

    /** 配送任务导航 on the workbench. */
    private ElmeVanNaviActivity openFromWorkbench() {
        Activity workbench = Screens.open(shell);
        RecyclerView modules = workbench.findViewById(R.id.rcy_modules);
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        if (Screens.withText(workbench.getWindow().getDecorView(), "配送任务导航") == null) {
            modules.scrollToPosition(2);
        }
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "配送任务导航") != null));
        Screens.tapText(workbench, "配送任务导航");
        Intent next = Screens.next(workbench);
        assertEquals(ElmeVanNaviActivity.class.getName(), next.getComponent().getClassName());
        return (ElmeVanNaviActivity) Screens.open(next);
    }

    /** The screen as the driver homepage hands a task over. */
    private static ElmeVanNaviActivity openWithTask(String distNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElmeVanNaviActivity.class);
        intent.putExtra("dist_num", distNum);
        return (ElmeVanNaviActivity) Screens.open(intent);
    }

    /** The picker's rows once it shows. */
    private static ListView picker() {
        assertTrue(Screens.await(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.rcy_singlechoose) != null));
        return Screens.dialog().findViewById(R.id.rcy_singlechoose);
    }

    /**
     * Names are collected in adapter order, so the comparison in shows is order-sensitive.
     */
    private static List<String> names(ElmeVanNaviActivity navi) {
        List<String> names = new ArrayList<>();
        for (CustItem item : navi.custAdapter.items) {
            names.add(item.getCustName());
        }
        return names;
    }

    private static boolean shows(ElmeVanNaviActivity navi, String... names) {
        // List.of(names) rebuilds the expected list from the varargs, and the helper waits until
        // the adapter matches it exactly.
        return Screens.await(() -> names(navi).equals(List.of(names)));
    }

    private static View row(ElmeVanNaviActivity navi, int position, int id) {
        RecyclerView list = navi.binding.rcyCustList;
        // The row is scrolled into view and the helper waits for its view holder before looking up
        // the child view by id.
        list.scrollToPosition(position);
        assertTrue(Screens.await(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theDriverPicksATaskNavigatesAndIsReroutedWhenTheStopIsSigned() {
        ElmeVanNaviActivity navi = openFromWorkbench();
        ListView tasks = picker();
        // The signed-in driver has two tasks, and each picker row reads as task number, date and
        // route.
        assertEquals(2, tasks.getAdapter().getCount());
        assertEquals("任务号：PS20250612101 日期：2025-06-12 线路：朝阳区05线", tasks.getAdapter().getItem(0).toString());
        shadowOf(tasks).performItemClick(0);
        assertTrue(shows(navi, FULAI, HONGYUN, JIALE, XINMIN));
        assertEquals(TASK, navi.binding.tvElmeVanSelect.getText().toString());

        // Row 1 is HONGYUN. Its coordinates travel as string extras and become the map screen's
        // end point, with longitude 125.3107.
        Screens.tap(row(navi, 1, R.id.cust_list_location));
        Intent first = Screens.next(navi);
        assertEquals(GaodeNaviActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("43.8664", first.getStringExtra("lat"));
        assertEquals("125.3107", first.getStringExtra("lon"));
        GaodeNaviActivity gaode = (GaodeNaviActivity) Screens.open(first);
        assertEquals(125.3107, gaode.endPoints.get(0).getLongitude(), 1e-9);

        // The delivery man signs 宏运 off: the next poll finds 家乐 first, closes the navigation
        // and, 2.5 s later, navigates there.
        server.find("naviCusts", "cust_id", "220102200215").put("is_received", "01");
        // The reroute comes from the screen's polling loop, not from a tap, so the toast is
        // awaited. The map screen is closed before the next hand-over.
        assertTrue(Screens.await(() -> "2.5S后，开始下一户的导航".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(gaode.isFinishing());
        // No new intent exists until the 2.5 s delay has run. Idling the main looper for 2600 ms
        // passes that delay, and the next stop, JIALE, is handed over.
        assertFalse(Screens.hasNext(navi));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent second = Screens.next(navi);
        assertEquals(GaodeNaviActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("43.8702", second.getStringExtra("lat"));
        assertEquals("220102200327", ElmeVanNaviActivity.getCurrentCustId());

        // Nobody left to visit: the loop clears the current customer and ends.
        server.table("naviCusts").forEach(cust -> cust.put("is_received", "01"));
        // With every customer signed off, the loop ends and leaves the current customer id empty.
        assertTrue(Screens.await(() -> ElmeVanNaviActivity.getCurrentCustId().isEmpty()));
        assertFalse(Screens.hasNext(navi));
    }

    @Test
    public void statusChipsAndFrequencyFilterTheListAndStopsNeedAPositionAndAPhone() {
        ElmeVanNaviActivity navi = openWithTask(TASK);
        assertTrue(shows(navi, FULAI, HONGYUN, JIALE, XINMIN));
        // The direct opening shows no picker.
        assertNull(Screens.dialog());

        // Two numbers: the driver picks one.
        Screens.tap(row(navi, 1, R.id.cust_list_phone));
        ListView phones = picker();
        // With two numbers the picker lists both, in the order the customer's data gives them.
        assertEquals("13504410002", phones.getAdapter().getItem(0).toString());
        assertEquals("043185960002", phones.getAdapter().getItem(1).toString());
        // Dismissed so that later dialog lookups do not find this one.
        Screens.dialog().dismiss();

        // Only 未送达 ...
        Screens.tap(navi.binding.ivScreen);
        // ivScreen opens a popup menu, and its tv_navi_overview entry shows the status chips.
        // Tapping the five chips clears them, and FULAI drops out of the list.
        Screens.tap(navi.popupWindow.getContentView().findViewById(R.id.tv_navi_overview));
        for (View chip : List.of(navi.binding.chipReceived, navi.binding.chipAgent, navi.binding.chipReplace,
                navi.binding.chipTemporary, navi.binding.chipReturn)) {
            Screens.tap(chip);
        }
        Screens.tap(navi.binding.btnConfirm);
        assertTrue(shows(navi, HONGYUN, JIALE, XINMIN));
        // ... and 每两周一次.
        Screens.tap(navi.binding.tvDistFreqSelect);
        ListView freqs = Screens.dialog().findViewById(R.id.rcy_multichoose);
        // Picks the second frequency entry. The filter takes effect only after btnRefresh reloads
        // the list.
        freqs.performItemClick(null, 1, 1);
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
        assertEquals("每两周一次", navi.binding.tvDistFreqSelect.getText().toString());
        Screens.tap(navi.binding.btnRefresh);
        assertTrue(shows(navi, JIALE, XINMIN));

        // 新民 has neither a position nor a phone.
        Screens.tap(row(navi, 1, R.id.cust_list_location));
        assertEquals("当前客户未采集店面经纬度！", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.hasNext(navi));
        Screens.tap(row(navi, 1, R.id.cust_list_phone));
        assertEquals("当前零售户未登记收货电话", ShadowToast.getTextOfLatestToast());
        // 家乐 has one number, confirmed before dialling.
        Screens.tap(row(navi, 0, R.id.cust_list_phone));
        // With a single number, a confirm dialog shows the number instead of the picker.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("将拨打电话：13604410003"));
    }

    @Test
    public void theLastTaskIsRememberedAndTasksOfOthersOrNoneAreRefused() {
        ElmeVanNaviActivity navi = openFromWorkbench();
        // Picker row 1 is the other task, which has one customer.
        shadowOf(picker()).performItemClick(1);
        assertTrue(shows(navi, "长春市朝阳区百顺商店"));

        // The next visit shows the remembered task at once; the picker opens again.
        ElmeVanNaviActivity again = openFromWorkbench();
        // The remembered task's number shows at once, while the picker still opens. Dismissing the
        // picker keeps the remembered task's list.
        assertEquals("PS20250611102", again.binding.tvElmeVanSelect.getText().toString());
        picker();
        Screens.dialog().dismiss();
        assertTrue(shows(again, "长春市朝阳区百顺商店"));

        // Another driver's task is refused by the server: no customers.
        ElmeVanNaviActivity other = openWithTask("PS20250612201");
        // The server refuses another driver's task; the screen shows an empty list and points the
        // user to the filters.
        assertTrue(Screens.await(() -> "客户列表为空，请点击右上角修改筛选条件".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(other.custAdapter.items.isEmpty());

        // No task for this driver.
        server.table("naviTasks").removeIf(task -> "DR001".equals(task.get("driver_id")));
        // Reset so that the await cannot match an older toast.
        ShadowToast.reset();
        Screens.tap(other.binding.tvElmeVanSelect);
        assertTrue(Screens.await(() -> "无配送任务单...".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theOverviewMarksTheLocatedStopsAndItsPopupNavigatesOrCalls() {
        ElmeVanNaviActivity navi = openWithTask(TASK);
        assertTrue(shows(navi, FULAI, HONGYUN, JIALE, XINMIN));
        Screens.tap(navi.binding.ivScreen);
        Screens.tap(navi.popupWindow.getContentView().findViewById(R.id.linear_review));
        Intent intent = Screens.next(navi);
        assertEquals(NaviOverViewActivity.class.getName(), intent.getComponent().getClassName());
        // The list hands its data over with dataOnline set to true.
        assertTrue(intent.getBooleanExtra("dataOnline", false));
        NaviOverViewActivity overview = (NaviOverViewActivity) Screens.open(intent);

        // 新民 has no position and no marker; the camera centres on the other three.
        assertTrue(Screens.await(() -> overview.aMap.getMapScreenMarkers().size() == 3));
        List<Marker> markers = overview.aMap.getMapScreenMarkers();
        assertEquals(List.of(FULAI, HONGYUN, JIALE), List.of(markers.get(0).getTitle(), markers.get(1).getTitle(),
                markers.get(2).getTitle()));
        assertEquals((125.3012 + 125.3186) / 2, overview.aMap.getCameraPosition().target.longitude, 1e-9);

        // getInfoContents is called directly to build the popup for marker 1, HONGYUN, without a
        // tap on the map.
        View popup = overview.getInfoContents(markers.get(1));
        assertTrue(((TextView) popup.findViewById(R.id.tv_shop_name)).getText().toString().contains(HONGYUN));
        // Calling from the popup uses the same two-number picker as the list does.
        Screens.tap(popup.findViewById(R.id.btn_call));
        assertEquals(2, picker().getAdapter().getCount());
        Screens.dialog().dismiss();

        // Navigation runs in the app, or in the AMap app when the inner map is switched off.
        Screens.tap(popup.findViewById(R.id.btn_navi));
        Intent target = Screens.next(overview);
        assertEquals(GaodeNaviActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("43.8664", target.getStringExtra("lat"));
        AppStorage.saveBoolean("useInnerMap", false);
        Screens.tap(popup.findViewById(R.id.btn_navi));
        assertFalse(Screens.hasNext(overview));
        assertEquals("请先安装高德地图客户端！", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(overview.getPackageManager()).installPackage(amap);
        Screens.tap(popup.findViewById(R.id.btn_navi));
        Intent external = Screens.next(overview);
        assertEquals("com.autonavi.minimap", external.getPackage());
        assertTrue(external.getDataString().startsWith("androidamap://navi?"));
    }

    @Test
    public void theRouteListsOverviewComesFromTheDownloadedNote() {
        // Signs in as Backend.USER, not as the driver, and seeds the notes so that the route list
        // can download one.
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        Backend.notesForToday(server);
        Activity tasks = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        assertTrue(Screens.await(() -> Screens.withText(tasks.getWindow().getDecorView(), "下载") != null));
        Screens.tapText(tasks, "下载");
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(() -> "任务下载完成".equals(ShadowToast.getTextOfLatestToast())));

        // The intent the route list sends; the server's list is not asked.
        server.table("distLines").clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviOverViewActivity.class);
        intent.putExtra("dataOnline", false);
        intent.putExtra("distNum", "PS20250610001");
        NaviOverViewActivity overview = (NaviOverViewActivity) Screens.open(intent);
        assertTrue(Screens.await(() -> overview.custMap.size() == 3));
        List<String> seqs = new ArrayList<>();
        for (Marker marker : overview.aMap.getMapScreenMarkers()) {
            seqs.add(overview.custMap.get(marker.getId()).getSeq());
        }
        assertEquals(List.of("1", "2", "3"), seqs);
    }
}
