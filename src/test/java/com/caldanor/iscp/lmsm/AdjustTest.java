/*
 * Robolectric tests of reordering a route's customers and reassigning a delivery task's plate,
 * deliverer and driver, run against the in-process stub server. Before each test, Backend.signIn
 * resets the server to its seeded state and signs in, and the setup moves the tasks seeded for
 * 20240306 to today. The helpers fall into three groups: some open screens (fromWorkbench,
 * openRoute, openMissions), some drive lists and dialogs (reveal, move, editTask) and toastAfter
 * captures toasts. Most tests assert both the toast the app shows and the server rows afterwards,
 * so each change is checked on screen and as stored.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.ui.AdjustCustDetailActivity;
import com.caldanor.iscp.lmsm.opt.allalia.adjustcust.ui.AdjustCustListActivity;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui.AdjustMissionActivity;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui.EditDlvmanActivity;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui.EditDriverActivity;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.ui.LicensePlateNumberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import lmsm.server.StubServer;

/** A route's customer order, and a task's vehicle, deliverer and driver. */
@RunWith(RobolectricTestRunner.class)
public class AdjustTest {
    /**
     * The intent of the shell screen that the login hands over; fromWorkbench opens a new shell
     * from it in each test.
     */
    private Intent shell;
    private StubServer server;

    /**
     * Runs before every test, so rows one test changes or removes on the server never reach the
     * next one.
     */
    @Before
    public void signIn() throws Exception {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        // The seeded day's tasks are today's.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (Map<String, Object> task : server.table("adjustTasks")) {
            // The literal is on the left, so a task row without dist_date is skipped instead of
            // throwing.
            if ("20240306".equals(task.get("dist_date"))) {
                task.put("dist_date", today);
            }
        }
    }

    /**
     * Looks under the window's decor view, so text anywhere in the window counts.
     */
    private static boolean shows(Activity screen, String text) {
        return Screens.withText(screen.getWindow().getDecorView(), text) != null;
    }

    private static void waitFor(Activity screen, String text) {
        // The failure message is Screens.describe of the screen, so a wait that never succeeds
        // reports what was shown instead.
        assertTrue(Screens.describe(screen), Screens.await(() -> shows(screen, text)));
    }

    /** Scrolls a list as a person would until a row with the text is on screen. */
    private static void reveal(Activity screen, RecyclerView list, String text) {
        // Without this wait the loop bound would be 0 on a list still loading, and the scan would
        // end at once.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time and stops as soon as the text shows; a row at position 7
        // takes at most eight steps.
        for (int i = 0; i < list.getAdapter().getItemCount() && !shows(screen, text); i++) {
            list.scrollToPosition(i);
            // The condition already holds, so this await serves only as a pause that lets the
            // scroll take effect before the text is looked for again.
            Screens.await(() -> true);
        }
        waitFor(screen, text);
    }

    /** Opens a workbench entry and the screen its route starts. */
    private Activity fromWorkbench(String entry) {
        Activity workbench = Screens.open(shell);
        RecyclerView modules = workbench.findViewById(R.id.rcy_modules);
        // The four modules must be in before the entry is tapped, or the tap could find no row.
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        waitFor(workbench, entry);
        Screens.tapText(workbench, entry);
        // Checked at once, without a wait, because the workbench starts the entry's screen
        // directly from the tap.
        assertTrue(Screens.hasNext(workbench));
        return Screens.open(Screens.next(workbench));
    }

    private static Activity follow(Activity from) {
        // Unlike fromWorkbench, waits for the next intent, since these screens may start it only
        // after their data has loaded.
        assertTrue(Screens.await(() -> Screens.hasNext(from)));
        return Screens.open(Screens.next(from));
    }

    static String toastAfter(Runnable action) {
        // Cleared first so that a toast from an earlier step cannot pass as this action's; the
        // await's result is not checked, so a missing toast comes back as null and fails the
        // caller's assertEquals.
        ShadowToast.reset();
        action.run();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirm() {
        // Taps the confirm button of whichever dialog is showing now.
        Screens.tap(Screens.dialog().findViewById(R.id.btn_confirm));
    }

    private AdjustCustDetailActivity openRoute(String rutId) {
        // Opens the detail screen straight from a route id, skipping the route list, so a test can
        // read back what the server stored.
        AdjustCustDetailActivity detail = (AdjustCustDetailActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), AdjustCustDetailActivity.class).putExtra("rutId", rutId));
        // custList is set only once the route's customers have loaded, and order() and move() read
        // it.
        assertTrue(Screens.await(() -> detail.custList != null));
        return detail;
    }

    /** Ticks the named customers, opens the move dialog and types the target number. */
    private static String move(AdjustCustDetailActivity detail, String target, String... names) {
        for (String name : names) {
            reveal(detail, detail.binding.rcyAdjustCustList, name);
            Screens.tapText(detail, name);
        }
        return toastAfter(() -> {
            Screens.tap(detail.binding.btnCustMove);
            // A toast already raised by the move button means the input was refused up front and
            // no dialog opened; for example, move(detail, "2") with no names returns
            // "请选择一个零售户进行调整！".
            if (ShadowToast.getTextOfLatestToast() == null) {
                ((android.widget.EditText) Screens.dialog().findViewById(R.id.tv_dialog_edit)).setText(target);
                confirm();
            }
        });
    }

    private static String order(AdjustCustDetailActivity detail) {
        StringBuilder sb = new StringBuilder();
        // Joins the order number and name of each customer, giving for example "1佳乐副食 2福顺便利店";
        // trim drops the trailing space.
        detail.custList.forEach(c -> sb.append(c.getCust_order()).append(c.getCust_name()).append(' '));
        return sb.toString().trim();
    }

    private AdjustMissionActivity openMissions() {
        AdjustMissionActivity missions = (AdjustMissionActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), AdjustMissionActivity.class));
        // A seeded task number shows only once the mission list has loaded.
        waitFor(missions, "DN20240306001");
        return missions;
    }

    /** Taps one of a task row's three actions: plate, deliverer or driver. */
    private static Activity editTask(AdjustMissionActivity missions, String distNum, int action) {
        reveal(missions, missions.binding.rcyMissionList, distNum);
        // The row is taken as the parent of the view holding the task number, so the three icons
        // are looked up within that row only.
        View row = (View) Screens.withText(missions.getWindow().getDecorView(), distNum).getParent();
        // Indexed by action: 0 is the plate, 1 the deliverer and 2 the driver, which open
        // LicensePlateNumberActivity, EditDlvmanActivity and EditDriverActivity in the tests
        // below.
        int[] icons = {R.id.img_edit, R.id.img_del, R.id.img_upload};
        Screens.tap(row.findViewById(icons[action]));
        return follow(missions);
    }

    @Test
    public void aRouteIsReorderedAndTheSavedOrderIsTheNextOne() {
        Activity routes = fromWorkbench("调整客户、线路调整");
        assertTrue(routes instanceof AdjustCustListActivity);
        waitFor(routes, "朝阳一线");
        Screens.tapText(routes, "朝阳一线");
        AdjustCustDetailActivity detail = (AdjustCustDetailActivity) follow(routes);

        // 佳乐副食 moves to position 1, and the toast names the target position.
        assertEquals("移动到了第1户", move(detail, "1", "佳乐副食"));
        assertEquals("送货顺序调整成功！", toastAfter(() -> {
            Screens.tapText(detail, "保存");
            confirm();
        }));

        // A fresh detail screen reloads R001 from the server, so this is the stored order and not
        // the edited list.
        assertEquals("1佳乐副食 2福顺便利店 3万家超市 4喜来烟酒 5鑫源商店", order(openRoute("R001")));
    }

    @Test
    public void theRouteListPagesAndSearches() {
        AdjustCustListActivity routes = (AdjustCustListActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), AdjustCustListActivity.class));
        // The first page holds 10 routes, and loading more adds the remaining 2.
        assertTrue(Screens.await(() -> routes.rutRows.size() == 10));
        routes.binding.refreshAdjustCustList.autoLoadMore();
        assertTrue(Screens.await(() -> routes.rutRows.size() == 12));
        assertEquals("5", routes.rutRows.get(0).getRut_cust_num());

        // The search narrows the 12 routes to the one whose text contains 南关, R002.
        routes.binding.tvSearchBar.setText("南关");
        Screens.tap(routes.binding.btnSearchBar);
        assertTrue(Screens.await(() -> routes.rutRows.size() == 1));
        assertEquals("R002", routes.rutRows.get(0).getRut_id());
    }

    @Test
    public void checkedCustomersMoveAsOneBlockAndWrongInputIsRefused() {
        AdjustCustDetailActivity detail = openRoute("R001");
        // With nothing ticked, the move button refuses before any dialog opens.
        assertEquals("请选择一个零售户进行调整！", move(detail, "2"));
        // 0 is refused as a target position, and the rest of the order is left as it was.
        assertEquals("请输入大于0的顺序号", move(detail, "0", "万家超市"));
        // 万家超市 stays ticked; with 鑫源商店 the block goes to the end when the number is past it.
        assertEquals("移动到了第4户", move(detail, "9", "鑫源商店"));
        // The ticked pair moves as one block at the end: 万家超市 takes position 4 and 鑫源商店 position
        // 5, while the others close up in their old order.
        assertEquals("1福顺便利店 2喜来烟酒 3佳乐副食 4万家超市 5鑫源商店", order(detail));
    }

    @Test
    public void theServerRefusesAnOrderThatNoLongerMatchesTheRoute() {
        AdjustCustDetailActivity detail = openRoute("R002");
        // The customer is removed on the server after the screen has loaded, so the order being
        // saved names a customer the route no longer has.
        server.table("adjustRutCusts").removeIf(c -> "C20002".equals(c.get("cust_id")));
        assertEquals("客户与线路不符，请刷新后重试", toastAfter(() -> {
            Screens.tap(detail.binding.tvCustDistSave);
            confirm();
        }));
        // C20001 keeps its stored order 1, so the refused save changed nothing.
        assertEquals(1, server.find("adjustRutCusts", "cust_id", "C20001").get("cust_order"));
    }

    @Test
    public void aTaskGetsAnotherDelivererAndTheListShowsIt() {
        AdjustMissionActivity missions = (AdjustMissionActivity) fromWorkbench("任务调整");
        // Action 1 is the deliverer icon, which opens the deliverer picker for DN20240306002.
        Activity pick = editTask(missions, "DN20240306002", 1);
        assertTrue(pick instanceof EditDlvmanActivity);
        // The first, unfiltered list must be in before the search, or it could land after it.
        assertTrue(Screens.await(() -> shows(pick, "王芳")));
        ((EditDlvmanActivity) pick).binding.tvSearchBar.setText("杨");
        assertTrue(Screens.await(() -> !shows(pick, "王芳") && shows(pick, "杨帆")));
        Screens.tapText(pick, "杨帆");
        assertEquals("修改送货员姓名成功", toastAfter(AdjustTest::confirm));

        // The list is reopened, so the new deliverer's name comes from the server, not from the
        // old screen.
        missions = openMissions();
        reveal(missions, missions.binding.rcyMissionList, "杨帆");
        assertEquals("DM004", server.find("adjustTasks", "dist_num", "DN20240306002").get("dlvman_id"));
    }

    @Test
    public void theDriverAndThePlateAreReassignedButNotToTheSameOne() {
        AdjustMissionActivity missions = openMissions();
        EditDriverActivity drivers = (EditDriverActivity) editTask(missions, "DN20240306001", 2);
        waitFor(drivers, "李强");
        // 李强 is refused as a duplicate driver and no change is sent.
        assertEquals("请勿选择重复的驾驶员", toastAfter(() -> Screens.tapText(drivers, "李强")));
        Screens.tapText(drivers, "郑凯");
        assertEquals("修改驾驶员姓名成功", toastAfter(AdjustTest::confirm));
        Map<String, Object> task = server.find("adjustTasks", "dist_num", "DN20240306001");
        // The driver id and name change together, while the deliverer stays DM001.
        assertEquals("DR004 郑凯 DM001", task.get("driver_id") + " " + task.get("driver_name") + " " + task.get("dlvman_id"));

        LicensePlateNumberActivity plates = (LicensePlateNumberActivity) editTask(missions, "DN20240306001", 0);
        // The lower-case "ab" still matches 吉AB7890 and drops 吉A12345, so the plate filter ignores
        // case.
        plates.binding.tvSearchBar.setText("ab");
        assertTrue(Screens.await(() -> !shows(plates, "吉A12345") && shows(plates, "吉AB7890")));
        Screens.tapText(plates, "吉AB7890");
        assertEquals("修改车牌号成功", toastAfter(AdjustTest::confirm));
        assertEquals("CAR03", task.get("car_id"));
    }

    @Test
    public void aReassignmentOfAVanishedTaskFails() {
        AdjustMissionActivity missions = openMissions();
        Activity plates = editTask(missions, "DN20240306003", 0);
        waitFor(plates, "吉A12345");
        // The task is deleted only after the plate list has loaded, so the picker still offers
        // 吉A12345 while the server no longer has the task.
        server.table("adjustTasks").removeIf(t -> "DN20240306003".equals(t.get("dist_num")));
        Screens.tapText(plates, "吉A12345");
        assertEquals("修改车牌号失败", toastAfter(AdjustTest::confirm));
        // After the failure the picker stays open instead of finishing.
        assertFalse(plates.isFinishing());
    }

    @Test
    public void theDrawerFiltersByDelivererAndItsRegion() {
        AdjustMissionActivity missions = openMissions();
        // The deliverer adapter has to exist before setSelection, or there would be nothing to
        // select.
        assertTrue(Screens.await(() -> missions.deliverIdAdapter != null));
        Screens.tap(missions.binding.ivScreen);
        // Entry 2 of the deliverer drop-down is 王芳, whose region RG02 is filled in with her.
        missions.binding.deliverDropDownBox.setSelection(2);
        assertTrue(Screens.await(() -> "王芳".equals(missions.deliverIdName) && "RG02".equals(missions.region)));
        // The region adapter then holds 2 entries.
        assertEquals(2, missions.regionAdapter.getCount());
        Screens.tap(missions.binding.btnConfirm);
        // The unfiltered list may show this note too, so the wait is for the filtered list of one.
        assertTrue(Screens.await(() -> missions.missionAdapter.getItemCount() == 1 && shows(missions, "DN20240306002")));
        // The filter summary lists the deliverer, the region name and 全部, separated by commas.
        assertTrue(missions.binding.tvHasScreened.getText().toString().contains("王芳,南关区,全部"));
    }
}
