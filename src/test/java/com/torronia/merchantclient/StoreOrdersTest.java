/*
 * Every test starts a fresh server, marks store 1001 as logged in, and reaches screens either
 * through the dashboard or by building OrderDetailActivity directly with an order_id extra. page()
 * finds a fragment's view by class and polls until its order count matches, so it serves both as a
 * lookup and as a wait after any reload. row() scrolls before fetching a holder, because
 * RecyclerView returns holders only for rows that are laid out. Within a test the step order
 * matters: finishing or cancelling changes the server's lists, and later counts such as 12 to 11
 * or 2 to 3 depend on those earlier actions.
 */
package com.torronia.merchantclient;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.MainPageActivity;
import com.torronia.merchantclient.view.activity.OrderDetailActivity;
import com.torronia.merchantclient.view.activity.ProductStockListActivity;
import com.torronia.merchantclient.view.activity.StoreOrderManageActivity;
import com.torronia.merchantclient.view.fragment.CancelOrderListFragment;
import com.torronia.merchantclient.view.fragment.FinishedOrderListFragment;
import com.torronia.merchantclient.view.fragment.WaitOrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.torronia.merchantclient.testing.AppDriver.idle;
import static com.torronia.merchantclient.testing.AppDriver.pull;
import static com.torronia.merchantclient.testing.AppDriver.search;
import static com.torronia.merchantclient.testing.AppDriver.tap;
import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Store orders (three lists, finish, detail, cancel) and product stock, through the screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {

    private MerchantApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // A stored merchant id lets the dashboard open without going through login.
        AppDriver.loggedInAs("1001");
    }

    @After
    public void tearDown() {
        AppDriver.finish(server);
    }

    private static ActivityController<StoreOrderManageActivity> openOrders() {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.mainPage_layout_storeOrderManager));
        Intent started = AppDriver.nextStarted();
        assertEquals(StoreOrderManageActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents and never launches them, so the screen is built
        // from the recorded intent to carry over its extras.
        return Robolectric.buildActivity(StoreOrderManageActivity.class, started).setup();
    }

    /** The page of the given fragment class, once its totals show the expected count. */
    private static View page(StoreOrderManageActivity screen, Class<? extends Fragment> type, String count) {
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        View[] page = new View[1];
        AppDriver.idleUntil(() -> {
            // The fragments are scanned again on each poll because the wanted one may not exist
            // yet on the first pass.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) page[0] = f.getView();
            }
            // Matching the count as well as finding the view makes the caller wait out a reload
            // that replaces the figures after the view already exists.
            return page[0] != null && count.equals(text(page[0], R.id.fragment_storeOrder_tv_orderNum));
        });
        return page[0];
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.fragment_storeOrder_listview);
    }

    private static View row(View page, int position) {
        return row(list(page), position);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets layout bind the holder. Without it,
        // findViewHolderForAdapterPosition returns null for rows off screen. Scrolling to the last
        // row also triggers loading of the next page.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickDate(View dateField, LocalDate day) {
        tap(dateField);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run 0 to 11 while LocalDate months run 1 to 12, so March becomes
        // 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void orderListsByStatusWithTotalsSearchDatesPagingAndRefresh() throws Exception {
        StoreOrderManageActivity screen = openOrders().get();
        assertEquals("门店订单管理", text(screen.getWindow().getDecorView(), R.id.tv_title));
        // The waiting list holds 12 orders in total for the default range.
        View wait = page(screen, WaitOrderListFragment.class, "12");
        LocalDate today = LocalDate.now();
        assertEquals("￥518.00", text(wait, R.id.fragment_storeOrder_tv_money));
        // The default range runs from 30 days before today to today.
        assertEquals(today.minusDays(30).toString(), text(wait, R.id.fragment_storeOrder_tv_timeStart));
        assertEquals(today.toString(), text(wait, R.id.fragment_storeOrder_tv_timeEnd));

        View first = row(wait, 0);
        assertEquals("13800001111", text(first, R.id.item_storeOrder_tv_phone));
        assertEquals("￥56.00", text(first, R.id.item_storeOrder_tv_sumPrice));
        assertEquals("少辣", text(first, R.id.item_storeOrder_tv_notes));
        assertEquals(today + " 11:30:00", text(first, R.id.item_storeOrder_tv_verifyTime));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_storeOrder_btn_markFinished).getVisibility());
        ListView products = first.findViewById(R.id.item_storeOrder_lv);
        assertEquals(3, products.getAdapter().getCount());
        // getView builds a product row directly from the adapter, without waiting for the list to
        // lay out.
        View product = products.getAdapter().getView(1, null, products);
        assertEquals("米饭", text(product, R.id.item_orderProduct_tv_name));
        assertEquals("×2", text(product, R.id.item_orderProduct_tv_count));
        assertEquals("￥2.00", text(product, R.id.item_orderProduct_tv_price));

        // Paging: reaching the end asks for page index 1, then the footer says there is no more.
        assertEquals(11, list(wait).getAdapter().getItemCount());
        // Item counts include one footer row. The first page is 10 orders plus the footer, 11.
        // Scrolling to the footer at position 10 loads the remaining 2 orders, making 13.
        row(wait, 10);
        AppDriver.idleUntil(() -> list(wait).getAdapter().getItemCount() == 13);
        assertEquals("13866667777", text(row(wait, 11), R.id.item_storeOrder_tv_phone));
        row(wait, 12);
        // All 12 orders are now loaded, so the footer at position 12 shows the no-more text.
        AppDriver.idleUntil(() -> "没有更多了".equals(text(row(wait, 12), R.id.recycler_footer_text)));

        // Searching by phone narrows the list to one order, and the total amount follows.
        search(wait.findViewById(R.id.fragment_storeOrder_et), "13900002222");
        page(screen, WaitOrderListFragment.class, "1");
        assertEquals("无", text(row(wait, 0), R.id.item_storeOrder_tv_notes));
        assertEquals("￥38.00", text(wait, R.id.fragment_storeOrder_tv_money));
        search(wait.findViewById(R.id.fragment_storeOrder_et), "999");
        page(screen, WaitOrderListFragment.class, "0");
        // A search with no match shows the empty view and hides the list.
        assertEquals(View.VISIBLE, wait.findViewById(R.id.fragment_storeOrder_layout_noRecord).getVisibility());
        assertEquals(View.GONE, list(wait).getVisibility());

        // A picked date clears the search and reloads: from yesterday on, then yesterday only.
        pickDate(wait.findViewById(R.id.fragment_storeOrder_layout_timeStart), today.minusDays(1));
        // From yesterday onwards there are 3 orders. Picking a date also emptied the search box.
        page(screen, WaitOrderListFragment.class, "3");
        assertEquals("", text(wait, R.id.fragment_storeOrder_et));
        assertEquals(today.minusDays(1).toString(), text(wait, R.id.fragment_storeOrder_tv_timeStart));
        assertEquals(View.VISIBLE, list(wait).getVisibility());
        pickDate(wait.findViewById(R.id.fragment_storeOrder_layout_timeEnd), today.minusDays(1));
        // With both ends set to yesterday, 2 orders remain, totalling 88.00.
        page(screen, WaitOrderListFragment.class, "2");
        assertEquals("￥88.00", text(wait, R.id.fragment_storeOrder_tv_money));

        tap(screen.findViewById(R.id.storeOrderManage_layout_finished));
        // The finished tab is page 1 of the ViewPager. Its label takes the checked colour and the
        // waiting tab's indicator is hidden.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.storeOrderManage_viewPager)).getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.verifyRecord_tab_checked),
                ((TextView) screen.findViewById(R.id.storeOrderManage_tv_finished)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.storeOrderManage_v_wait).getVisibility());
        View finished = page(screen, FinishedOrderListFragment.class, "3");
        assertEquals("￥97.00", text(finished, R.id.fragment_storeOrder_tv_money));
        assertEquals("13977778888", text(row(finished, 0), R.id.item_storeOrder_tv_phone));
        // Finished rows keep the mark-finished button's space but hide it.
        assertEquals(View.INVISIBLE, row(finished, 0).findViewById(R.id.item_storeOrder_btn_markFinished).getVisibility());

        tap(screen.findViewById(R.id.storeOrderManage_layout_cancel));
        View cancelled = page(screen, CancelOrderListFragment.class, "2");
        assertEquals("￥43.00", text(cancelled, R.id.fragment_storeOrder_tv_money));
        // Another device cancels an order: pulling the list down shows it.
        AppDriver.post(server, "orderLive/orderLiveStore/cancelOrder", "{\"orderId\":\"O1010\",\"storeId\":\"1001\"}");
        pull(list(cancelled));
        page(screen, CancelOrderListFragment.class, "3");
    }

    @Test
    public void markingAPendingOrderFinishedMovesItToFinished() {
        StoreOrderManageActivity screen = openOrders().get();
        View wait = page(screen, WaitOrderListFragment.class, "12");
        // Finishing the first waiting order drops the count from 12 to 11 and moves the next order
        // to the top.
        tap(row(wait, 0).findViewById(R.id.item_storeOrder_btn_markFinished));
        page(screen, WaitOrderListFragment.class, "11");
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertEquals("13700003333", text(row(wait, 0), R.id.item_storeOrder_tv_phone));

        tap(screen.findViewById(R.id.storeOrderManage_layout_finished));
        View finished = page(screen, FinishedOrderListFragment.class, "4");
        // The finished list goes from 3 to 4, with the order just finished first.
        assertEquals("13800001111", text(row(finished, 0), R.id.item_storeOrder_tv_phone));
    }

    /**
     * Both action buttons are checked against the same visibility, so they show or hide together.
     */
    private static void assertStatus(OrderDetailActivity detail, String text, String colour, int icon, int buttons) {
        assertEquals(text, text(detail.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals(Color.parseColor(colour), ((TextView) detail.findViewById(R.id.tv_order_status)).getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) detail.findViewById(R.id.imgv_order_status_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(buttons, detail.findViewById(R.id.tv_order_sign).getVisibility());
        assertEquals(buttons, detail.findViewById(R.id.tv_order_cancel).getVisibility());
    }

    private static OrderDetailActivity detail(String orderId) {
        // follow picks up the detail screen the tap started, and shown then waits for it to load
        // that order.
        return shown(AppDriver.follow(OrderDetailActivity.class), orderId);
    }

    private static OrderDetailActivity shown(OrderDetailActivity detail, String orderId) {
        // The order id must arrive as the order_id extra of the starting intent.
        assertEquals(orderId, detail.getIntent().getStringExtra("order_id"));
        // The order number appears only after the detail request returns, so this wait marks the
        // detail as loaded.
        AppDriver.idleUntil(() -> orderId.equals(text(detail.getWindow().getDecorView(), R.id.tv_order_num)));
        return detail;
    }

    @Test
    public void orderDetailSignOffAndCancel() throws Exception {
        ActivityController<StoreOrderManageActivity> orders = openOrders();
        StoreOrderManageActivity screen = orders.get();
        View wait = page(screen, WaitOrderListFragment.class, "12");
        // Tapping the first waiting row opens the detail of order O1001.
        tap(row(wait, 0));
        OrderDetailActivity detail = detail("O1001");
        View d = detail.getWindow().getDecorView();
        assertEquals("门店订单管理", text(d, R.id.tv_title));
        assertStatus(detail, "待处理", "#F45044", R.drawable.order_status_panding, View.VISIBLE);
        assertEquals("￥56.00", text(d, R.id.tv_order_total_info));
        assertEquals("少辣", text(d, R.id.tv_order_remarks));
        assertEquals(LocalDate.now() + " 11:30:00", text(d, R.id.tv_order_gen_time));
        assertEquals("13800001111", text(d, R.id.tv_order_user_phone));
        ListView products = d.findViewById(R.id.lv_order_product_info);
        assertEquals(3, products.getAdapter().getCount());
        View product = products.getAdapter().getView(2, null, products);
        assertEquals("酸梅汤", text(product, R.id.tv_order_detail_product_name));
        assertEquals("×1", text(product, R.id.tv_order_detail_product_count));
        assertEquals("￥24.00", text(product, R.id.tv_order_detail_product_price));

        // Signing off turns the status to finished, hides both buttons and shows the completed
        // toast.
        tap(d.findViewById(R.id.tv_order_sign));
        AppDriver.idleUntil(() -> "已完成".equals(text(d, R.id.tv_order_status)));
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertStatus(detail, "已完成", "#40B93D", R.drawable.order_status_finish, View.GONE);

        // Back on the list, it reloads without the finished order.
        detail.finish();
        // Pausing and resuming the orders screen makes it reload, so the waiting count drops from
        // 12 to 11.
        orders.pause().resume();
        page(screen, WaitOrderListFragment.class, "11");
        // The router drops a second tap on the same route within a second (real time).
        AppDriver.waitOutRouteGuard();
        // The row's detail button now opens O1003, the next order after the one finished.
        tap(row(wait, 0).findViewById(R.id.item_storeOrder_btn_detail));
        OrderDetailActivity second = detail("O1003");
        // This order's total combines a cash amount and a gold amount.
        assertEquals("￥30.00 + 黄金200", text(second.getWindow().getDecorView(), R.id.tv_order_total_info));
        tap(second.findViewById(R.id.tv_order_cancel));
        // A successful cancel closes the detail screen.
        AppDriver.idleUntil(second::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.storeOrderManage_layout_cancel));
        View cancelled = page(screen, CancelOrderListFragment.class, "3");
        // The cancelled list grows from 2 to 3, with O1003's phone number first.
        assertEquals("13700003333", text(row(cancelled, 0), R.id.item_storeOrder_tv_phone));
    }

    private static OrderDetailActivity open(String orderId) {
        // The intent is built directly, bypassing both the list and the route guard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailOfCancelledOrderGoldTotalAndRefusedCancel() throws Exception {
        StoreOrderManageActivity screen = openOrders().get();
        tap(screen.findViewById(R.id.storeOrderManage_layout_cancel));
        // The first cancelled row is order O1016.
        tap(row(page(screen, CancelOrderListFragment.class, "2"), 0));
        assertStatus(detail("O1016"), "已取消", "#333333", R.drawable.order_status_canceled, View.GONE);
        // O1004 is paid in gold only and has no remarks, so its remark line shows the empty
        // placeholder.
        View gold = shown(open("O1004"), "O1004").getWindow().getDecorView();
        assertEquals("黄金：500", text(gold, R.id.tv_order_total_info));
        assertEquals("无", text(gold, R.id.tv_order_remarks));

        // Finished on another device meanwhile: the server's reason is shown and the screen stays.
        OrderDetailActivity stale = shown(open("O1005"), "O1005");
        // The server finishes the order before the cancel is tapped. The cancel is then refused
        // with the server's status-changed message, and the screen stays open.
        AppDriver.post(server, "orderLive/orderLiveStore/finishOrder", "{\"orderId\":\"O1005\",\"storeId\":\"1001\"}");
        tap(stale.findViewById(R.id.tv_order_cancel));
        AppDriver.idleUntil(() -> "订单状态已变更".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());

        // An empty order id is rejected with a toast on this screen.
        open("");
        assertEquals("获取订单号失败", ShadowToast.getTextOfLatestToast());
    }

    private static String names(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // Starts at 1 because row 0 is the column header. The names are joined by spaces and
        // trimmed, so the string captures both the order and the filtering of the list.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            b.append(text(row(list, i), R.id.item_productStock_tv_name)).append(' ');
        }
        return b.toString().trim();
    }

    private static int stockColour(RecyclerView list, int position) {
        // Normal stock shows in #333333 and low stock in #F45044, as the first two rows show.
        return ((TextView) row(list, position).findViewById(R.id.item_productStock_tv_stock)).getCurrentTextColor();
    }

    @Test
    public void productStockSortCategorySearchAndRefresh() throws Exception {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.mainPage_layout_productStock));
        ProductStockListActivity stock = AppDriver.follow(ProductStockListActivity.class);
        View s = stock.getWindow().getDecorView();
        RecyclerView list = s.findViewById(R.id.productStock_rv_products);
        assertEquals("商品库存", text(s, R.id.tv_title));
        // The first load uses the all-products category and its default order.
        AppDriver.idleUntil(() -> "全部商品".equals(text(s, R.id.productStock_tv_category))
                && "酸梅汤 小笼包 牛肉面 宫保鸡丁 红烧肉 水煮鱼".equals(names(list)));
        Spanned count = (Spanned) ((TextView) s.findViewById(R.id.productStock_tv_count)).getText();
        assertEquals("共6商品", count.toString());
        // The highlight covers only the number in the count text. In the six-item text the digit
        // sits at index 1, so the span runs from 1 to 2.
        ForegroundColorSpan span = count.getSpans(0, count.length(), ForegroundColorSpan.class)[0];
        assertEquals(1, count.getSpanStart(span));
        assertEquals(2, count.getSpanEnd(span));
        // Row 0 is the header, with column titles and a top divider shown.
        View header = row(list, 0);
        assertEquals("商品名称", text(header, R.id.item_productStock_tv_name));
        assertEquals("已售", text(header, R.id.item_productStock_tv_soldNum));
        assertEquals(View.VISIBLE, header.findViewById(R.id.item_productStock_hLineTop).getVisibility());
        View first = row(list, 1);
        assertEquals("8.00", text(first, R.id.item_productStock_tv_price));
        assertEquals("120", text(first, R.id.item_productStock_tv_stock));
        assertEquals("890", text(first, R.id.item_productStock_tv_soldNum));
        assertEquals(Color.parseColor("#333333"), stockColour(list, 1));
        assertEquals(Color.parseColor("#F45044"), stockColour(list, 2));

        ImageView soldIcon = s.findViewById(R.id.productStock_iv_soldNum);
        ImageView stockIcon = s.findViewById(R.id.productStock_iv_stock);
        // The first tap on sold sorts ascending and shows the ascending icon.
        tap(s.findViewById(R.id.productStock_layout_soldNum));
        AppDriver.idleUntil(() -> "水煮鱼 红烧肉 宫保鸡丁 牛肉面 小笼包 酸梅汤".equals(names(list)));
        assertEquals(R.drawable.icon_sort_asc, shadowOf(soldIcon.getDrawable()).getCreatedFromResId());
        tap(s.findViewById(R.id.productStock_layout_stock));
        // Switching to the stock column hides the sold icon and sorts by stock descending. A
        // second tap on the same column flips it to ascending.
        AppDriver.idleUntil(() -> "酸梅汤 宫保鸡丁 红烧肉 牛肉面 水煮鱼 小笼包".equals(names(list)));
        assertEquals(View.INVISIBLE, soldIcon.getVisibility());
        assertEquals(View.VISIBLE, stockIcon.getVisibility());
        assertEquals(R.drawable.icon_sort_desc, shadowOf(stockIcon.getDrawable()).getCreatedFromResId());
        tap(s.findViewById(R.id.productStock_layout_stock));
        AppDriver.idleUntil(() -> "小笼包 水煮鱼 牛肉面 红烧肉 宫保鸡丁 酸梅汤".equals(names(list)));
        assertEquals(R.drawable.icon_sort_asc, shadowOf(stockIcon.getDrawable()).getCreatedFromResId());

        tap(s.findViewById(R.id.productStock_layout_category));
        ((Spinner) s.findViewById(R.id.productStock_spinner)).setSelection(1);
        // Spinner position 1 is the low-stock category, which has 3 products.
        AppDriver.idleUntil(() -> "小笼包 水煮鱼 牛肉面".equals(names(list)));
        assertEquals("库存预警", text(s, R.id.productStock_tv_category));
        assertEquals("共3商品", text(s, R.id.productStock_tv_count));

        EditText et = s.findViewById(R.id.productStock_et_search);
        // A blank search is refused with a prompt. The padded query below still finds the fish
        // dish, so its surrounding spaces do not take part in the match.
        search(et, " ");
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        search(et, " 鱼 ");
        AppDriver.idleUntil(() -> "水煮鱼".equals(names(list)));
        // Pulling down reloads with what the box now holds.
        et.setText("");
        // Pulling down with an empty box reloads the whole low-stock category, so the category
        // survives the refresh while the search does not.
        pull(list);
        AppDriver.idleUntil(() -> "小笼包 水煮鱼 牛肉面".equals(names(list)));
    }
}
