/*
 * Robolectric tests that drive the verification-record screens of the merchant app against a
 * MerchantApiServer that setUp starts on a temporary copy of the seed data. Each test builds an
 * activity, clicks or types as a user would, and polls with AppDriver.idleUntil until the network
 * reply has reached the views before it asserts on them. The helpers find a fragment's view by its
 * class, count list rows without the footer, read the footer text, read and set date pickers, and
 * fake a swipe. setUp must run before any activity is built, because it points the app at the
 * server and logs in store 1001. tearDown hands the current server to AppDriver.finish, even after
 * a test has restarted it.
 */
package com.torronia.merchantclient;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ry.common.utils.network.service.BaseUrlService;
import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.bean.VipVoucherDetailsBean;
import com.torronia.merchantclient.bean.VoucherVerifyDetailBean;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.MainPageActivity;
import com.torronia.merchantclient.view.activity.VerifyRecordActivity;
import com.torronia.merchantclient.view.activity.VipVerifiedListActivity;
import com.torronia.merchantclient.view.activity.VipVoucherVerifyDetailActivity;
import com.torronia.merchantclient.view.activity.VoucherVerifyDetailActivity;
import com.torronia.merchantclient.view.fragment.RefundListFragment;
import com.torronia.merchantclient.view.fragment.VerifiedListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.torronia.merchantclient.testing.AppDriver.pull;
import static com.torronia.merchantclient.testing.AppDriver.search;
import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Verification records (both tabs), a record's detail, VIP records and their detail, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyRecordsTest {

    /**
     * Formats dates the way the range labels and date assertions show them: four-digit year, then
     * month and day, each two digits with zeros in front.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Not final: the paging test stops the server and stores a new one started on the same port,
     * so tearDown finishes the instance that is running.
     */
    private MerchantApiServer server;
    /**
     * Kept so that a restarted server reads the same extended data file, with the ten extra VIP
     * lines, as the first one did.
     */
    private Path data;

    @Before
    public void setUp() throws Exception {
        // The seed data plus ten more used VIP cards of store 1001, so the VIP records run to a second page.
        data = Files.createTempFile("merchant-data", ".txt");
        // The file lives only for this JVM run, and each setUp writes a fresh one, so no test sees
        // rows that another test added.
        data.toFile().deleteOnExit();
        // Resolved against the working directory, so the tests need to run from the module root
        // where stubs/api lives.
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get("stubs/api/merchant-data.txt")));
        // i runs from 10 to 19, which gives ten lines with two-digit suffixes; i = 10 yields card
        // 88000110, phone 13600000010 and time token "D-3 10:10".
        for (int i = 10; i < 20; i++) {
            lines.add("vip|880001" + i + "|1001|136000000" + i + "|会员饮品券|files/rights.png|饮品一杯|D-9 09:00|D+300 23:59|1|D-3 10:" + i);
        }
        Files.write(data, lines);
        // Started after the file is complete so the server loads the extra lines; its address is
        // later read back through url() and its port through port().
        server = MerchantApiServer.start(0, data, Paths.get("stubs/api"));
        // Every request the app makes after this goes to this server, so it must come before any
        // activity is built.
        ARouter.getInstance().navigation(BaseUrlService.class).setHostUrl(server.url());
        // Store 1001 is the store named in the added VIP lines, so those records belong to the
        // logged-in merchant.
        AppDriver.loggedInAs("1001");
    }

    @After
    public void tearDown() {
        // Uses the field, which may hold a restarted server rather than the one setUp made.
        AppDriver.finish(server);
    }

    @Test
    public void verifiedAndRefundedRecordsPageAndSwitchTabs() {
        // setup() runs the activity through create, start and resume, so the main page's views
        // exist to be clicked.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.mainPage_layout_verifyRecord).performClick();
        // The click starts the records screen; follow returns that started VerifyRecordActivity
        // for the test to inspect.
        VerifyRecordActivity records = AppDriver.follow(VerifyRecordActivity.class);
        View page = page(records, VerifiedListFragment.class);
        RecyclerView list = page.findViewById(R.id.fragmentVerified_listview);
        // The first page holds ten rows, so the wait ends once the first reply is in.
        AppDriver.idleUntil(() -> rows(list) == 10);
        // The order count and amount cover every matching record, here 12, while the list shows
        // only the first ten of them.
        assertEquals("12", text(page, R.id.fragmentVerified_tv_orderNum));
        assertEquals("￥980.00", text(page, R.id.fragmentVerified_tv_money));
        // With no date chosen, the range runs from 30 days back to today.
        assertEquals(LocalDate.now().minusDays(30).format(DAY), text(page, R.id.fragmentVerified_tv_timeStart));
        assertEquals(LocalDate.now().format(DAY), text(page, R.id.fragmentVerified_tv_timeEnd));
        View first = list.getChildAt(0);
        assertEquals("13900002222", text(first, R.id.item_verifiedList_tv_phone));
        assertEquals("100元代金券", text(first, R.id.item_verifiedList_tv_productName));
        assertEquals("x1", text(first, R.id.item_verifiedList_tv_productCount));
        assertEquals("￥90.00", text(first, R.id.item_verifiedList_tv_productPrice));
        // The newest verification comes first: yesterday at 19:05.
        assertEquals(LocalDate.now().minusDays(1) + " 19:05:00", text(first, R.id.item_verifiedList_tv_verifyTime));

        // Scrolling to the end loads and appends the second (last) page; at its end the list says there is no more.
        list.scrollBy(0, 100000);
        // 10 + 2: the second page adds two rows to the ten already shown.
        AppDriver.idleUntil(() -> rows(list) == 12);
        list.scrollBy(0, 100000);
        // A second scroll to the end asks for more again and finds no further page, so the footer
        // text changes, while the row count stays at 12 as the next assertion checks.
        AppDriver.idleUntil(() -> "没有更多了".equals(footer(list)));
        assertEquals(12, rows(list));

        // The refund tab by its title, then back to verified by swiping.
        records.findViewById(R.id.verifyRecord_layout_refund).performClick();
        // The refund page reuses the verified page's layout, so its list has the same id.
        View refund = page(records, RefundListFragment.class);
        RecyclerView refundList = refund.findViewById(R.id.fragmentVerified_listview);
        AppDriver.idleUntil(() -> rows(refundList) == 2);
        assertEquals("￥180.00", text(refund, R.id.fragmentVerified_tv_money));
        // The tab underline follows the selected page: the refund line is visible and the verified
        // line is kept invisible, so the layout does not move.
        assertEquals(View.VISIBLE, records.findViewById(R.id.verifyRecord_v_refund).getVisibility());
        assertEquals(View.INVISIBLE, records.findViewById(R.id.verifyRecord_v_verified).getVisibility());
        assertEquals(records.getResources().getColor(R.color.verifyRecord_tab_checked),
                ((TextView) records.findViewById(R.id.verifyRecord_tv_refund)).getCurrentTextColor());
        // A left-to-right drag moves the pager back to the first page, and the tab underline and
        // colours follow the page change, not only the tab clicks.
        swipeRight(records.findViewById(R.id.verifyRecord_viewPager));
        assertEquals(View.VISIBLE, records.findViewById(R.id.verifyRecord_v_verified).getVisibility());
        assertEquals(records.getResources().getColor(R.color.verifyRecord_tab_unchecked),
                ((TextView) records.findViewById(R.id.verifyRecord_tv_refund)).getCurrentTextColor());
    }

    @Test
    public void recordsFollowDateRangeSearchAndPullToRefresh() throws Exception {
        // Built directly, without the main page, since this test only needs the list.
        VerifyRecordActivity records = Robolectric.buildActivity(VerifyRecordActivity.class).setup().get();
        View page = page(records, VerifiedListFragment.class);
        RecyclerView list = page.findViewById(R.id.fragmentVerified_listview);
        View noRecord = page.findViewById(R.id.fragmentVerified_layout_noRecord);
        AppDriver.idleUntil(() -> rows(list) == 10);
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> rows(list) == 12);
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> "没有更多了".equals(footer(list)));
        // The phone search box is part of the verified page's own layout.
        EditText box = page.findViewById(R.id.inputVerify_et);

        // Phone search: only that customer's records; a phone without records shows the empty view and zero totals.
        search(box, "13500005555");
        // That phone has eight records, fewer than a page, so they arrive in one reply.
        AppDriver.idleUntil(() -> rows(list) == 8);
        assertEquals("￥120.00", text(page, R.id.fragmentVerified_tv_money));
        search(box, "10000000000");
        AppDriver.idleUntil(() -> noRecord.getVisibility() == View.VISIBLE);
        // With no records the list is GONE and the empty-record view takes its place, and the
        // totals drop to zero.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("0", text(page, R.id.fragmentVerified_tv_orderNum));
        assertEquals("￥0.00", text(page, R.id.fragmentVerified_tv_money));
        // Back to all records: they page again after the earlier end of the list.
        search(box, "");
        // Also waits for visibility, since the empty search had hidden the list; ten rows alone
        // could be counted while it is still GONE.
        AppDriver.idleUntil(() -> rows(list) == 10 && list.getVisibility() == View.VISIBLE);
        list.scrollBy(0, 100000);
        // The second page loads again, so the new search has reset the earlier end-of-list state.
        AppDriver.idleUntil(() -> rows(list) == 12);

        // A voucher redeemed meanwhile appears on top after going back to the top and pulling the list down.
        list.scrollBy(0, -100000);
        // Redeems one card of voucher 20240001 on the server directly, which adds one verified
        // record.
        AppDriver.post(server, "StoreController/useCard", "{\"cardNo\":\"20240001\",\"num\":\"1\",\"storeId\":\"1001\"}");
        pull(list);
        // The count goes from 12 to 13, which shows the refresh has returned.
        AppDriver.idleUntil(() -> "13".equals(text(page, R.id.fragmentVerified_tv_orderNum)));
        // A refresh reloads only the first page, so ten rows are shown although 13 records exist.
        assertEquals(10, rows(list));
        assertEquals("13800001111", text(list.getChildAt(0), R.id.item_verifiedList_tv_phone));

        // A start date three days back clears the search and lists only records from that day on.
        search(box, "13500005555");
        AppDriver.idleUntil(() -> rows(list) == 8);
        LocalDate start = LocalDate.now().minusDays(3);
        page.findViewById(R.id.fragmentVerified_layout_timeStart).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start picker opens on the current start of the range.
        assertEquals(LocalDate.now().minusDays(30), date(picker.getDatePicker()));
        pick(picker, start);
        // Six records fall from three days back to today once the phone filter is gone.
        AppDriver.idleUntil(() -> rows(list) == 6);
        assertEquals("", text(page, R.id.inputVerify_et));
        assertEquals(start.format(DAY), text(page, R.id.fragmentVerified_tv_timeStart));
        // The end picker opens on the end date and cannot go before the start date; an end two days back.
        page.findViewById(R.id.fragmentVerified_layout_timeEnd).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(LocalDate.now(), date(picker.getDatePicker()));
        // getMinDate is in epoch milliseconds; it is converted in the system zone to compare it as
        // a calendar day.
        assertEquals(start, Instant.ofEpochMilli(picker.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        pick(picker, LocalDate.now().minusDays(2));
        // The range is now three days back through two days back, which holds three records.
        AppDriver.idleUntil(() -> rows(list) == 3);
        assertEquals(LocalDate.now().minusDays(2).format(DAY), text(page, R.id.fragmentVerified_tv_timeEnd));
        // Changing the end leaves the chosen start as it was.
        assertEquals(start.format(DAY), text(page, R.id.fragmentVerified_tv_timeStart));
    }

    @Test
    public void recordOpensOrderDetailWithEachCardState() {
        VerifyRecordActivity records = Robolectric.buildActivity(VerifyRecordActivity.class).setup().get();
        // page throws unless the verified fragment is attached and its view exists at this point.
        RecyclerView list = page(records, VerifiedListFragment.class).findViewById(R.id.fragmentVerified_listview);
        AppDriver.idleUntil(() -> rows(list) == 10);
        // A tap anywhere on the row opens that order's detail.
        list.getChildAt(0).performClick();
        VoucherVerifyDetailActivity detail = AppDriver.follow(VoucherVerifyDetailActivity.class);
        ListView cards = detail.findViewById(R.id.lv_vouchers);
        // The adapter is set only when the detail reply arrives, so its presence marks the screen
        // as filled.
        AppDriver.idleUntil(() -> cards.getAdapter() != null);
        assertEquals("退款中", text(detail, R.id.voucher_status));
        assertEquals("手机号码：13900002222", text(detail, R.id.tv_voucher_user_phone));
        // The order holds five cards and the price shown is the total for all of them.
        assertEquals("总价：￥450.00", text(detail, R.id.tv_voucher_price));
        assertEquals("×5", text(detail, R.id.tv_product_count));
        // States by position: card C100201 is the first entry, C100205 the last.
        String[] states = {"未使用", "已消费", "已消费", "退款中", "已退款"};
        int grey = detail.getResources().getColor(R.color.voucher_status_title_color);
        for (int i = 0; i < 5; i++) {
            // getView with a null convertView builds a new row each time, so calling it twice in
            // one step is harmless.
            TextView state = cards.getAdapter().getView(i, null, cards).findViewById(R.id.tv_voucher_status);
            assertEquals("C10020" + (i + 1), text(cards.getAdapter().getView(i, null, cards), R.id.tv_voucher_num));
            assertEquals(states[i], state.getText().toString());
            // Each card row is coloured by its own state: only the refunding one is green.
            assertEquals(i == 3 ? 0xFF40B93D : grey, state.getCurrentTextColor());
        }

        // The row's detail button opens the same screen for that row's order (a second later: the router drops
        // a repeat of the same route within a second as a double tap).
        AppDriver.waitOutRouteGuard();
        // The detail button works inside the row as well as the row tap does; row 1 is the order
        // of phone 13500005555.
        list.getChildAt(1).findViewById(R.id.item_verifiedList_btn_detail).performClick();
        detail = AppDriver.follow(VoucherVerifyDetailActivity.class);
        TextView phone = detail.findViewById(R.id.tv_voucher_user_phone);
        // The screen object is new, so the wait is on its phone text rather than on the earlier
        // adapter.
        AppDriver.idleUntil(() -> phone.getText().toString().endsWith("13500005555"));
        assertEquals("×10", text(detail, R.id.tv_product_count));
    }

    @Test
    public void vipRecordsSearchPageAndOpenDetail() throws Exception {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // The rights record entry on the main page opens the VIP list screen.
        main.findViewById(R.id.mainPage_layout_rightsVerifyRecord).performClick();
        VipVerifiedListActivity vip = AppDriver.follow(VipVerifiedListActivity.class);
        // The VIP screen reuses the verified list layout ids.
        RecyclerView list = vip.findViewById(R.id.fragmentVerified_listview);
        AppDriver.idleUntil(() -> rows(list) == 10);
        View first = list.getChildAt(0);
        assertEquals("13900002222", text(first, R.id.item_verifiedList_tv_phone));
        assertEquals("银卡会员甜品券", text(first, R.id.item_verifiedList_tv_productName));
        // VIP rows hide the price but keep its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, first.findViewById(R.id.item_verifiedList_tv_productPrice).getVisibility());
        // A next page that fails (the server is down) keeps the rows shown and is asked for again.
        server.stop();
        list.scrollBy(0, 100000);
        // The failed request shows a toast, and that toast is the sign the attempt has ended.
        AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(10, rows(list));
        // Same port and data file, so the base URL the app already holds points at a working
        // server again.
        server = MerchantApiServer.start(server.port(), data, Paths.get("stubs/api"));
        // A small scroll up and a new scroll to the end are needed to ask for the next page a
        // second time; the list is already at its end.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        // Twelve VIP records in all: the ten shown plus two on the second page.
        AppDriver.idleUntil(() -> rows(list) == 12);
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> "没有更多了".equals(footer(list)));
        EditText box = vip.findViewById(R.id.inputVerify_et);

        // That phone has a single VIP record.
        search(box, "13700003333");
        AppDriver.idleUntil(() -> rows(list) == 1);
        search(box, "10000000000");
        AppDriver.idleUntil(() -> vip.findViewById(R.id.fragmentVerified_layout_noRecord).getVisibility() == View.VISIBLE);
        search(box, "");
        AppDriver.idleUntil(() -> rows(list) == 10);
        // Clearing the search hides the empty view again and restores the first page.
        assertEquals(View.GONE, vip.findViewById(R.id.fragmentVerified_layout_noRecord).getVisibility());
        // A rights card used meanwhile appears on top after pulling the list down.
        AppDriver.post(server, "rightInterests/useCard", "{\"cardNo\":\"88000001\",\"storeId\":\"1001\"}");
        pull(list);
        AppDriver.idleUntil(() -> "13800001111".equals(text(list.getChildAt(0), R.id.item_verifiedList_tv_phone)));

        // After the refresh the former first row, phone 13900002222, has moved down to index 1.
        list.getChildAt(1).performClick();
        VipVoucherVerifyDetailActivity detail = AppDriver.follow(VipVoucherVerifyDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_voucher_no);
        AppDriver.idleUntil(() -> number.getText().length() > 0);
        // The detail shows the card number with its middle digits masked by asterisks.
        assertEquals("8800****02", number.getText().toString());
        assertEquals("已使用", text(detail, R.id.voucher_status));
        assertEquals("手机号码：13900002222", text(detail, R.id.tv_voucher_user_phone));
        // The time of use is two days back at 15:30.
        assertEquals("核销时间：" + LocalDate.now().minusDays(2) + " 15:30:00", text(detail, R.id.tv_voucher_verify_time));
        assertEquals("银卡会员可免费兑换甜品一份", text(detail, R.id.tv_vip_right));
    }

    /** A success reply without its data part leaves both detail screens as they are. */
    @Test
    public void detailsIgnoreAReplyWithoutData() {
        VoucherVerifyDetailActivity detail = Robolectric.buildActivity(VoucherVerifyDetailActivity.class).setup().get();
        VipVoucherVerifyDetailActivity vip = Robolectric.buildActivity(VipVoucherVerifyDetailActivity.class).setup().get();
        String status = text(detail, R.id.voucher_status), vipStatus = text(vip, R.id.voucher_status);
        // Gson leaves the missing data field null, and the screen is handed that bean directly,
        // with no request made.
        detail.updateView(new Gson().fromJson("{\"success\":true}", VoucherVerifyDetailBean.class));
        vip.loadVipVoucherInfo(new Gson().fromJson("{\"success\":true}", VipVoucherDetailsBean.class));
        assertEquals(status, text(detail, R.id.voucher_status));
        assertEquals(vipStatus, text(vip, R.id.voucher_status));
    }

    /**
     * Returns the view of the first attached fragment of the given class, which may be null if
     * that fragment has no view yet; it throws if no fragment of that class is attached at all.
     */
    private static View page(VerifyRecordActivity records, Class<? extends Fragment> type) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static LocalDate date(DatePicker picker) {
        // DatePicker months run from 0, so getMonth() 0 becomes January (1) for LocalDate.
        return LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    private static void pick(DatePickerDialog picker, LocalDate day) {
        // The reverse of date: LocalDate month 3 is set as picker month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button is what runs the screen's date listener; updateDate alone changes
        // only the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Data rows in the list (the adapter adds a footer row after them). */
    private static int rows(RecyclerView list) {
        // The footer counts as one item; an adapter with 11 items has 10 data rows, and an empty
        // adapter, which has no footer either, gives 0 instead of -1.
        int count = list.getAdapter().getItemCount();
        return count == 0 ? 0 : count - 1;
    }

    private static String footer(RecyclerView list) {
        // The footer is at the last adapter position; its holder is null until that row is laid
        // out, which the idle waits allow for.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // The footer's item view is expected to be a plain TextView.
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    /** Drags a finger from left to right across the view. */
    private static void swipeRight(View view) {
        // Event times start at the current uptime so the touch sequence looks recent to the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 25 px each, 10 ms apart, take x from 20 to 270 at y = 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 20 + 25 * i, 100, 0));
        }
        // Lifts the finger at x = 270, 110 ms after the touch went down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 270, 100, 0));
    }
}
