/*
 * Exercises the run-data registration screens under Robolectric after signing in through Backend.
 * Each test reaches a dispatch note's record in one of two ways: through the workbench and the
 * note list (openList, rowButton, register), or by starting the record screen with a refId
 * (openRecord). It then checks which fragment the screen shows, fills fields with text and type,
 * and submits through buttons or submit, which returns the toast the tap produced. The departure
 * form is DataRecordPreFragment and the return form is DataRecordAfterFragment. Results are read
 * from views, toasts and the server's dataRecords table.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.iscp.lmsm.opt.allalia.datarecord.bean.Dist;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.ui.DataRecordActivity;
import com.caldanor.iscp.lmsm.opt.allalia.datarecord.ui.DataRecordListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dispatch.datarecord.after.DataRecordAfterFragment;
import app.dispatch.datarecord.after.DataRecordPreFragment;
import lmsm.server.StubServer;

/** A dispatch note's departure, then its return record, from the workbench's list. */
@RunWith(RobolectricTestRunner.class)
public class DataRecordTest {
    /**
     * Intent returned by Backend.signIn before each test; openList opens it to reach the
     * workbench.
     */
    private Intent shell;

    @Before
    public void signIn() {
        // Runs before every test, so each one starts signed in with USER and PASSWORD.
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
    }

    /**
     * Returns a controller rather than the activity so a test can drive the list's lifecycle
     * later, as the first test does with pause().resume().
     */
    private ActivityController<DataRecordListActivity> openList() {
        Activity workbench = Screens.open(shell);
        RecyclerView modules = workbench.findViewById(R.id.rcy_modules);
        // The workbench must show its four modules before the entry text is searched for.
        assertTrue(Screens.await(() -> modules.getAdapter().getItemCount() == 4));
        // If the "运行数据登记" entry has no view yet, scrolling to position 1 brings it in. A
        // RecyclerView creates views only for rows in view, so tapText could not find it
        // otherwise.
        if (Screens.withText(workbench.getWindow().getDecorView(), "运行数据登记") == null) {
            modules.scrollToPosition(1);
        }
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "运行数据登记") != null));
        Screens.tapText(workbench, "运行数据登记");
        // Screens.next gives the intent the tap started, and buildActivity(...).setup() takes the
        // activity through create, start and resume.
        ActivityController<DataRecordListActivity> list =
                Robolectric.buildActivity(DataRecordListActivity.class, Screens.next(workbench)).setup();
        // The list is returned only once its adapter holds the four notes, so callers can read
        // rows at once.
        assertTrue(Screens.await(() -> list.get().adapter.getItemCount() == 4));
        return list;
    }

    /** The listed notes: number and registration status. */
    private static List<String> rows(DataRecordListActivity list) {
        List<String> rows = new ArrayList<>();
        for (Dist dist : list.adapter.dists) {
            // Each row reads as number, space, status, e.g. "PS0003 10"; an empty status leaves
            // just the trailing space, as in "PS0001 ".
            rows.add(dist.getDist_num() + " " + dist.getStatus());
        }
        return rows;
    }

    /** The row button of a dispatch note in the list, scrolled into view. */
    private static View rowButton(DataRecordListActivity list, String distNum) {
        // The loop does not stop at a match, so with the same number listed twice it scrolls to
        // the last one.
        for (int i = 0; i < list.adapter.dists.size(); i++) {
            if (distNum.equals(list.adapter.dists.get(i).getDist_num())) {
                // Scrolling is needed because only rows in view have item views for withText to
                // find.
                list.binding.rcyDistList.scrollToPosition(i);
            }
        }
        Screens.await(() -> Screens.withText(list.binding.rcyDistList, distNum) != null);
        // findContainingItemView climbs from the matched text view to the row's root, whose
        // btn_action is the row button.
        View row = list.binding.rcyDistList.findContainingItemView(Screens.withText(list.binding.rcyDistList, distNum));
        return row.findViewById(R.id.btn_action);
    }

    private static Fragment shown(DataRecordActivity screen) {
        // The fragment found in fragmentContainer tells whether the departure or the return form
        // is showing.
        return screen.getSupportFragmentManager().findFragmentById(screen.binding.fragmentContainer.getId());
    }

    /**
     * Taps the note's row button and opens the activity that tap started; the cast expects that
     * activity to be DataRecordActivity.
     */
    private static DataRecordActivity register(DataRecordListActivity list, String distNum) {
        Screens.tap(rowButton(list, distNum));
        return (DataRecordActivity) Screens.open(Screens.next(list));
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Casting to TextView covers EditText fields too, and setText still runs any TextWatcher on
     * the field, which is how derived fields such as tv_act_mil update.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void aNoteIsRegisteredOutAndBackAndThenShowsAsRegistered() {
        ActivityController<DataRecordListActivity> list = openList();
        // Before any registration the first two notes have an empty status, PS0003 has 10 and
        // PS0005 has 00.
        assertEquals(Arrays.asList("PS0001 ", "PS0002 ", "PS0003 10", "PS0005 00"), rows(list.get()));

        DataRecordActivity out = register(list.get(), "PS0001");
        assertEquals("出车登记", out.binding.actionBarSpinner.getText().toString());
        DataRecordPreFragment pre = (DataRecordPreFragment) shown(out);
        // The departure mileage 12000 is filled in after the form opens, so the test waits for it
        // before overwriting it with 12010.
        assertTrue(Screens.await(() -> "12000".equals(pre.binding.etPreMil.getText().toString())));
        pre.binding.etPreMil.setText("12010");
        Screens.tap(pre.binding.btnSubmit);
        assertTrue(Screens.await(out::isFinishing));

        // Opening the same note again gives the return form, whose last mileage is the 12010 just
        // submitted.
        DataRecordActivity back = register(list.get(), "PS0001");
        assertTrue(Screens.await(() -> shown(back) instanceof DataRecordAfterFragment));
        assertEquals("回车登记", back.binding.actionBarSpinner.getText().toString());
        View form = shown(back).getView();
        assertTrue(Screens.await(() -> "12010".equals(text(form, R.id.et_last_mil))));
        assertEquals("吉A12345", text(form, R.id.iv_edit_car_lincense));
        type(form, R.id.et_cur_mil, "12130");
        // Actual mileage is current minus last: 12130 − 12010 = 120.
        assertEquals("120", text(form, R.id.tv_act_mil));
        type(form, R.id.et_fuel_amt, "300");
        type(form, R.id.et_fuel_lit, "40");
        // Fuel price is amount over litres: 300 / 40 = 7.50, shown with two decimals.
        assertEquals("7.50", text(form, R.id.et_fuel_price));
        type(form, R.id.et_road_sum, "25");
        type(form, R.id.et_note, "回程顺利");
        Screens.tap(form.findViewById(R.id.btn_submit));
        assertTrue(Screens.await(back::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming runs the list's onResume; the next wait expects the first row to
        // read "PS0001 10" afterwards.
        list.pause().resume();
        assertTrue(Screens.await(() -> rows(list.get()).get(0).equals("PS0001 10")));
        // A registered note's row button reads "已登记" and is disabled.
        assertEquals("已登记", ((TextView) rowButton(list.get(), "PS0001")).getText().toString());
        assertFalse(rowButton(list.get(), "PS0001").isEnabled());
    }

    /** The record screen of a dispatch note, opened as the list opens it. */
    private static DataRecordActivity openRecord(String refId) {
        // Starting the record screen directly with the refId extra skips the list, so a test can
        // reach any note by number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataRecordActivity.class);
        intent.putExtra("refId", refId);
        return (DataRecordActivity) Screens.open(intent);
    }

    /** The return form once the return record has been read into it. */
    private static View returnForm(DataRecordActivity screen) {
        // A return form with an empty last mileage has not had its record read yet. Waiting for it
        // keeps later typing from being replaced when the record arrives.
        assertTrue(Screens.await(() -> shown(screen) instanceof DataRecordAfterFragment
                && !text(shown(screen).getView(), R.id.et_last_mil).isEmpty()));
        return shown(screen).getView();
    }

    private static String submit(View button) {
        // Clearing the recorded toasts first means the returned text comes from this tap. If the
        // tap shows no toast, the result is null and an equals check fails.
        ShadowToast.reset();
        Screens.tap(button);
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anElectricCarNeedsItsBatteryLevelOutAndBack() {
        DataRecordActivity out = openRecord("PS0002");
        DataRecordPreFragment pre = (DataRecordPreFragment) shown(out);
        // PS0002's departure form reports oilType "03" and shows the llPrePower row; the test
        // waits for both.
        assertTrue(Screens.await(() -> "03".equals(pre.oilType) && pre.binding.llPrePower.getVisibility() == View.VISIBLE));
        pre.binding.etPreMil.setText("");
        // An empty mileage is reported before the power field is looked at; with mileage 8000, the
        // empty power gets its own message.
        assertEquals("请正确填写当前里程表数", submit(pre.binding.btnSubmit));
        pre.binding.etPreMil.setText("8000");
        pre.binding.etPrePower.setText("");
        assertEquals("请正确填写出车前电量", submit(pre.binding.btnSubmit));
        pre.binding.etPrePower.setText("85");
        assertEquals("提交成功", submit(pre.binding.btnSubmit));

        // Reopening PS0002 after the departure gives the return form. It carries the departure
        // power 85 and also requires a returned power level.
        View form = returnForm(openRecord("PS0002"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_power_info).getVisibility());
        assertEquals("85", text(form, R.id.et_pre_power));
        type(form, R.id.et_cur_mil, "8090");
        type(form, R.id.et_after_power, "");
        assertEquals("请正确填写返回后电量", submit(form.findViewById(R.id.btn_submit)));
    }

    @Test
    public void aBatteryLevelThatIsNotANumberIsRefusedAndNotSent() {
        DataRecordActivity out = openRecord("PS0002");
        DataRecordPreFragment pre = (DataRecordPreFragment) shown(out);
        assertTrue(Screens.await(() -> "03".equals(pre.oilType)));
        pre.binding.etPrePower.setText("abc");
        // "abc" is refused with the same message as an empty power field, and the screen stays
        // open; 85 then goes through.
        assertEquals("请正确填写出车前电量", submit(pre.binding.btnSubmit));
        assertFalse(out.isFinishing());
        pre.binding.etPrePower.setText("85");
        assertEquals("提交成功", submit(pre.binding.btnSubmit));
    }

    @Test
    public void theReturnRecordIsCheckedThenSavedAsADraft() {
        View form = returnForm(openRecord("PS0005"));
        // PS0005 shows no power row, and its last mileage is 30000, as the reread at the end
        // confirms.
        assertEquals(View.GONE, form.findViewById(R.id.ll_power_info).getVisibility());
        type(form, R.id.et_cur_mil, "29990");
        // 29990 is below the last 30000, so saving is refused.
        assertEquals("当前里程不能小于上次里程", submit(form.findViewById(R.id.btn_save)));
        type(form, R.id.et_cur_mil, "30600");
        // 30600 − 30000 = 600, over the 500 km limit; the actual-mileage field states the figure
        // and saving is refused.
        assertEquals("当前里程与上期里程之差大于500公里,为600公里", text(form, R.id.tv_act_mil));
        assertEquals("行驶里程不能大于500公里", submit(form.findViewById(R.id.btn_save)));
        type(form, R.id.et_cur_mil, "30200");
        type(form, R.id.et_fuel_amt, "400");
        type(form, R.id.et_fuel_lit, "10");
        // 400 over 10 litres gives 40.00 per litre, which saving questions; with 50 litres it is
        // 400 / 50 = 8.00 and passes.
        assertEquals("请检查燃油单价(40.00元/升)", submit(form.findViewById(R.id.btn_save)));
        type(form, R.id.et_fuel_lit, "50");
        type(form, R.id.et_park_sum, "10");
        assertEquals("保存成功", submit(form.findViewById(R.id.btn_save)));

        // Reopening reads the draft back: 50, 400 and 10 return with two decimals, and 200 = 30200
        // − 30000.
        View again = returnForm(openRecord("PS0005"));
        assertEquals(Arrays.asList("30000", "30200", "200", "8.00", "50.00", "400.00", "10.00"),
                Arrays.asList(text(again, R.id.et_last_mil), text(again, R.id.et_cur_mil), text(again, R.id.tv_act_mil),
                        text(again, R.id.et_fuel_price), text(again, R.id.et_fuel_lit), text(again, R.id.et_fuel_amt),
                        text(again, R.id.et_park_sum)));
    }

    @Test
    public void aRecordWhosePhotoTheServerRefusesIsNotSavedAndTheBackIconLeavesIt() throws Exception {
        StubServer server = StubServer.get();
        // The server answers the photo upload route with a failure carrying "附件保存失败".
        server.on("app/dlv/uploadfile/billfile", call -> StubServer.fail("附件保存失败"));
        DataRecordActivity screen = openRecord("PS0005");
        View form = returnForm(screen);
        type(form, R.id.et_cur_mil, "30200");
        RecyclerView grid = form.findViewById(R.id.rcy_photo_list);
        // MemosTest.takePhoto adds a photo through the grid; a grid count of 2 is taken as the
        // photo being in.
        MemosTest.takePhoto(screen, grid);
        assertTrue(Screens.await(() -> grid.getAdapter().getItemCount() == 2));
        // The failed upload stops the save with "照片上传失败", and the screen stays open.
        assertEquals("照片上传失败", submit(form.findViewById(R.id.btn_save)));
        assertFalse(screen.isFinishing());
        // The server's PS0005 record still has this_mil "0", so the 30200 typed was not saved.
        assertEquals("0", server.find("dataRecords", "ref_id", "PS0005").get("this_mil"));
        // The back icon still finishes the screen after the failed save.
        Screens.tap(screen.binding.ivBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherDayListsItsOwnNotes() {
        DataRecordListActivity list = openList().get();
        // Today's list, and the pull-to-refresh that onResume starts, must be in before another
        // day is asked for, or the answers could cross.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each check idles the main looper another 100 ms so the refresh can finish; the list is
        // counted only once the layout is back in RefreshState.None.
        assertTrue(Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.binding.refreshDistList.getState() == RefreshState.None;
        }));
        assertEquals(4, list.adapter.getItemCount());
        // The date picker's second child is the pager of weeks. The page tagged with the current
        // item index is the week on screen, and its first child holds the day views.
        ViewPager pager = (ViewPager) list.binding.datePicker.getChildAt(1);
        ViewGroup week = (ViewGroup) ((ViewGroup) pager.findViewWithTag(pager.getCurrentItem())).getChildAt(0);
        // getValue() runs from 1 for Monday to 7 for Sunday, so today is 0 to 6 and is used as the
        // index into the week row. On a Wednesday today is 2 and the tap goes to child 3; on a
        // Sunday (6) the modulo wraps to child 0.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        Screens.tap(week.getChildAt((today + 1) % 7));
        // The other day has no notes, so the list empties; tapping today again brings the four
        // back.
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 0));
        Screens.tap(week.getChildAt(today));
        assertTrue(Screens.await(() -> list.adapter.getItemCount() == 4));
    }

    @Test
    public void aScreenWithoutADispatchNoteCloses() {
        // Without the refId extra, the screen finishes at once and shows "配送单号为空，请重新选择".
        DataRecordActivity screen = (DataRecordActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), DataRecordActivity.class));
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.showedToast("配送单号为空，请重新选择"));
    }
}
