/*
 * Drives retail customer search, a customer's order history and an order's details under
 * Robolectric. Each test signs in, taps the search entry on the workbench, types a key into the
 * search bar and taps search. Each later screen is reached by checking the class of the intent the
 * previous screen started and opening that intent by hand. Paging runs through
 * SmartRefreshLayout's automatic pulls, with the main looper's clock advanced around each pull,
 * and results are checked through adapter row counts, shown texts and toasts.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.CustSearchActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.OrderDetailsActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui.OrderHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Retail customer search, a customer's orders and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class CustSearchTest {
    /**
     * Launch intent from sign-in; each test opens the workbench from it.
     */
    private Intent shell;

    @Before
    public void signIn() {
        shell = Backend.signIn(Backend.USER, Backend.PASSWORD);
        ShadowToast.reset();
    }

    private CustSearchActivity openSearch() {
        Activity workbench = Screens.open(shell);
        assertTrue(Screens.await(() -> Screens.withText(workbench.getWindow().getDecorView(), "零售户查询") != null));
        Screens.tapText(workbench, "零售户查询");
        Intent next = Screens.next(workbench);
        assertEquals(CustSearchActivity.class.getName(), next.getComponent().getClassName());
        return (CustSearchActivity) Screens.open(next);
    }

    private static CustSearchActivity search(CustSearchActivity screen, String key) {
        // The key is written into the bar directly, and the search runs from the button's tap.
        screen.binding.tvSearchBar.setText(key);
        Screens.tap(screen.binding.btnSearchBar);
        // Returns the same screen so a search can chain on openSearch.
        return screen;
    }

    private static Activity follow(Activity from, Class<?> to) {
        Intent next = Screens.next(from);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    private static boolean shows(Activity screen, String text) {
        return Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), text) != null);
    }

    /**
     * The pull gestures; their header and footer animations run on the main looper's clock, and
     * a new pull waits until the last one has settled.
     */
    private static void pull(SmartRefreshLayout layout, boolean up) {
        // Lets the last pull's animation settle, because a new pull would otherwise wait on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoLoadMore and autoRefresh return false when the layout does not start a pull, and the
        // assert catches that.
        assertTrue(up ? layout.autoLoadMore() : layout.autoRefresh());
        // Runs the load the pull started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int rows(RecyclerView list) {
        // Needs an adapter already set on the list.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aCustomerIsFoundAndAnOrderOpensWithItsFiveTabs() {
        CustSearchActivity search = search(openSearch(), "朝阳区");
        // 朝阳区 matches two customers.
        assertTrue(Screens.await(() -> rows(search.binding.custSearchList) == 2));
        assertTrue(shows(search, "220104100002"));
        Screens.tapText(search, "长春市朝阳区惠民便利店");

        OrderHistoryActivity history = (OrderHistoryActivity) follow(search, OrderHistoryActivity.class);
        // History shows its first page of ten orders.
        assertTrue(Screens.await(() -> rows(history.binding.orderHistoryList) == 10));
        assertTrue(shows(history, "CO202405200001"));
        Screens.tapText(history, "CO202405200001");

        OrderDetailsActivity details = (OrderDetailsActivity) follow(history, OrderDetailsActivity.class);
        assertTrue(shows(details, "签收照片(2)"));
        List<String> expected = List.of("CO202405200001", "已结算", "现金",
                "数量：7条 金额：1940.00元", "正常：4条 异常：3条", "全部商品(4)", "异常商品(3)", "交接记录(2)");
        // The header, totals and tab labels load together; all of them must appear.
        assertTrue(Screens.await(() -> Screens.texts(details.getWindow().getDecorView()).containsAll(expected)));
        assertTrue(Screens.await(() -> rows(details.binding.rcyAllItem) == 3));
        // The abnormal tab lists only the two abnormal lines.
        Screens.tapText(details, "异常商品(3)");
        // The abnormal tab hides the all-items list and shows its own list with two rows.
        assertEquals(View.GONE, details.binding.rcyAllItem.getVisibility());
        assertTrue(Screens.await(() -> rows(details.binding.rcyAbnormalItem) == 2));
        assertTrue(shows(details, "南京(炫赫门)"));
        assertTrue(shows(details, "金额：360.00元"));
        Screens.tapText(details, "交接记录(2)");
        assertTrue(shows(details, "2024/05/20 09:30:15"));
        assertTrue(shows(details, "扫码签收"));
        assertTrue(shows(details, "卸货距离：35米"));
        Screens.tapText(details, "签收照片(2)");
        // The photo tab shows as many images as its label counts.
        assertTrue(Screens.await(() -> details.binding.rcyPhotoList.getChildCount() == 2));
    }

    @Test
    public void aSearchNeedsTwoCharactersAndPagesTenAtATime() {
        CustSearchActivity screen = search(openSearch(), "长");
        // A one-character key is refused with a toast and no rows.
        assertEquals("请输入 2 个及以上字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen.binding.custSearchList));

        search(screen, "长春市");
        assertTrue(Screens.await(() -> rows(screen.binding.custSearchList) == 10));
        // Pulling up loads the next page, adding two rows to the ten shown.
        pull(screen.binding.refreshCustSearchList, true);
        assertTrue(Screens.await(() -> rows(screen.binding.custSearchList) == 12));
        // A new key starts over instead of adding to the rows shown.
        search(screen, "220204");
        assertTrue(Screens.await(() -> rows(screen.binding.custSearchList) == 1));
        assertTrue(shows(screen, "吉林市船营区东方商店"));
    }

    @Test
    public void ordersPageOnAndARefreshStartsAgainFromPageOne() {
        CustSearchActivity search = search(openSearch(), "惠民");
        assertTrue(Screens.await(() -> rows(search.binding.custSearchList) == 1));
        Screens.tapText(search, "长春市朝阳区惠民便利店");
        OrderHistoryActivity history = (OrderHistoryActivity) follow(search, OrderHistoryActivity.class);
        assertTrue(Screens.await(() -> rows(history.binding.orderHistoryList) == 10));
        pull(history.binding.refreshOrderHistoryList, true);
        assertTrue(Screens.await(() -> rows(history.binding.orderHistoryList) == 12));
        // Pulling down reloads page one, so the list drops back to ten rows.
        pull(history.binding.refreshOrderHistoryList, false);
        assertTrue(Screens.await(() -> rows(history.binding.orderHistoryList) == 10));
    }

    @Test
    public void aCustomerWithoutOrdersShowsTheEmptyMessage() {
        CustSearchActivity search = search(openSearch(), "兴旺");
        assertTrue(Screens.await(() -> rows(search.binding.custSearchList) == 1));
        Screens.tapText(search, "长春市南关区兴旺超市");
        OrderHistoryActivity history = (OrderHistoryActivity) follow(search, OrderHistoryActivity.class);
        assertTrue(shows(history, "暂无数据"));
        // With no orders, the empty message shows and the order list container is gone.
        assertEquals(View.GONE, history.binding.clOrderList.getVisibility());
    }

    @Test
    public void orderHistoryWithoutACustomerClosesBeforeAnyRequest() {
        CustSearchActivity search = openSearch();
        // An empty customer id still opens history, which finishes with a toast and never sets an
        // adapter on its list.
        search.openOrderHistory("");
        OrderHistoryActivity history = (OrderHistoryActivity) follow(search, OrderHistoryActivity.class);
        assertTrue(history.isFinishing());
        assertEquals("cust_id is null", ShadowToast.getTextOfLatestToast());
        assertNull(history.binding.orderHistoryList.getAdapter());
    }
}
