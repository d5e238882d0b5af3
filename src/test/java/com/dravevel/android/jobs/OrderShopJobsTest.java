/*
 * Drives the app's order, payment, specialty shop, cart, delivery address and refund screens under
 * Robolectric. Each test logs in, prepares server data with direct fetch calls to the backend's
 * HTTP endpoints, then launches activities and follows the screens they start. Screens are chained
 * by taking the intent the current one started with nextStarted and launching its component
 * through open. Activity results are delivered by hand with receiveResult. Tests share two kinds
 * of state: the static Config.CITY_NAME, which several of them change and restoreCity puts back,
 * and the server data of the seeded account, to which every booking adds a new order.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.mine.RefundManagerActivity;
import com.dravevel.android.ui.mine.order.LogisticsInfoActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.android.ui.mine.order.OrderBackActivity;
import com.dravevel.android.ui.mine.order.OrderBackCompleteActivity;
import com.dravevel.android.ui.mine.order.OrderDetailActivity;
import com.dravevel.android.ui.mine.order.RefundDetailActivity;
import com.dravevel.android.ui.product.AddAddressActivity;
import com.dravevel.android.ui.product.AddressActivity;
import com.dravevel.android.ui.product.SpecialtyDetaiActivity;
import com.dravevel.android.ui.product.SpecialtyListActivity;
import com.dravevel.android.ui.product.shopcar.PayNowActivity;
import com.dravevel.android.ui.product.shopcar.PayStyleActivity;
import com.dravevel.android.ui.product.shopcar.ShopCarActivity;
import com.dravevel.android.ui.product.shopcar.ShopCarDetailActivity;
import com.dravevel.android.ui.scenic.OrderResultActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Orders, payment, the specialty shop and cart, refunds, as the
 * seeded user 13800000002. The payment stand-ins answer unpaid; an order is marked paid only by
 * the gateway's notice, which the backend replacement takes at payment/notify.
 */
public class OrderShopJobsTest extends AppTestBase {

    /**
     * The seeded account used by most tests; its orders, including the shipped one, come from the
     * backend's data set, and each new booking adds to them.
     */
    private static final String ACCOUNT = "13800000002";
    /** The data set's shipped specialty order of that user. */
    private static final String SHIPPED_SN = "PS20251102000901";

    /**
     * Read when the instance is built, before the test body changes it, because JUnit makes a new
     * instance for each test; restoreCity writes this value back.
     */
    private final String city = Config.CITY_NAME;

    /**
     * Runs after every test, because Config.CITY_NAME is static and outlives the test. A city set
     * by one test would otherwise change which shop list or detail layout the next test sees.
     */
    @After
    public void restoreCity() {
        Config.CITY_NAME = city;
    }

    /** 立即购买 on an unpaid ticket opens the payment choice; Alipay (stand-in) and WeChat Pay both leave it unpaid. */
    @Test
    public void payOrderLeavesItUnpaid() throws Exception {
        // The returned token is what the direct API calls below, such as orderOf, need.
        String token = loginAs(ACCOUNT, "pingshan2");
        JsonObject order = bookTicket(token);
        Activity detail = openOrder(order);
        tap(detail, "item_buy_immediately");
        // nextStarted yields the intent the detail screen started from the buy tap, and open
        // launches that intent's component class.
        Activity choose = open(nextStarted(detail));
        assertTrue(waitShown(choose, "驼梁风景区成人票"));
        // The order total for its two adult tickets; the refund test later traces the same ￥180 as
        // 2 × ￥90.
        assertEquals("￥180", textOf(choose, "tv_choose_order_money"));
        assertEquals(View.VISIBLE, choose.findViewById(id("ll_choose_order_alipay")).getVisibility());
        tap(choose, "ll_choose_order_pay");
        // Paying first waits on a prepay request, so the result screen's intent appears later.
        // Polling for up to 10 s avoids handing a null intent to open, whose assertNotNull would
        // fail.
        assertTrue(waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null, 10000));
        Activity result = open(nextStarted(choose));
        assertEquals(OrderResultActivity.class, result.getClass());
        assertEquals("订单支付失败", textOf(result, "tv_order_result_status"));
        assertEquals("支付宝支付", textOf(result, "tv_order_result_way"));
        assertEquals(sn(order), textOf(result, "tv_order_result_sn"));

        // A fresh payment-choice screen for the same order, built directly with the orderId as a
        // string extra and payType 0, so the second payment way can be tried on a clean screen.
        Activity again = open(new Intent(RuntimeEnvironment.getApplication(), ScenicOrderChooseActivity.class)
                .putExtra("orderId", order.get("orderId").getAsString()).putExtra("payType", 0));
        assertTrue(waitShown(again, "驼梁风景区成人票"));
        tap(again, "ll_choose_order_wechat");
        tap(again, "ll_choose_order_pay");
        // The WeChat path is given 3 s and must start no result screen at all, unlike the Alipay
        // path above.
        settle(3000);
        assertNull(nextStarted(again));
        // The server must still report the order unpaid after both attempts; orderOf reads it
        // through the order-details endpoint.
        assertEquals("待付款", orderOf(token, order).get("orderStatus").getAsString());
    }

    /** 平山's specialty list opens a row's booking link in the web page. */
    @Test
    public void pingshanSpecialtyOpensBookingLink() throws Exception {
        // This city selects the variant whose product rows link out to a web page instead of an
        // in-app detail.
        Config.CITY_NAME = "平山";
        Activity list = launch(SpecialtyListActivity.class, null).get();
        assertTrue(waitShown(list, "平山酸枣汁"));
        // The click listener sits on the row's ll_item child, not on the row itself, so the row is
        // found from its visible text first.
        tap(row(list, "平山酸枣汁").findViewById(id("ll_item")));
        Intent web = nextStarted(list);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the product's booking link in its CONTENT extra.
        assertEquals("http://shop.pingshan.example/item/1001", web.getStringExtra("CONTENT"));
    }

    /** 河北: the shop list opens a product's detail page, without the in-app buying bar. */
    @Test
    public void hebeiSpecialtyListOpensDetail() throws Exception {
        Config.CITY_NAME = "河北";
        Activity list = launch(SpecialtyListActivity.class, null).get();
        assertTrue(waitShown(list, "平山核桃"));
        tap(row(list, "平山核桃").findViewById(id("ll_item")));
        Activity detail = open(nextStarted(list));
        assertTrue(waitShown(detail, "快递：￥8"));
        assertEquals("平山核桃", textOf(detail, "tv_specitalty_detail_title"));
        // Under this city the detail hides its bottom buying bar, so the cart and buy buttons
        // cannot be reached here.
        assertEquals(View.GONE, detail.findViewById(id("ll_bottom")).getVisibility());
    }

    /** Cart add, change and delete, then the checkout to the default address and payment, freight included. */
    @Test
    public void cartAddChangeDeleteAndCheckout() throws Exception {
        Config.CITY_NAME = "石家庄";
        String token = loginAs(ACCOUNT, "pingshan2");
        // A default receiver is added through the API rather than the form, so the checkout below
        // opens with an address already chosen and freight to its areaId counted.
        fetch("/api/ds/qiandnApi/specialty/addReceiver?token=" + q(token) + "&consignee=" + q("赵敏") + "&phone=13912340000&address="
                + q("西柏坡镇北庄村12号") + "&areaId=130131&isDefault=true");
        // Product 1002 with the spec at position 1, after which the cart badge reads 1 line;
        // product 1001 at position 0 then makes it 2.
        addToCart(1002, 1, "1");
        Activity detail = addToCart(1001, 0, "2");
        tap(detail, "ll_cart");
        Activity cart = open(nextStarted(detail));
        assertTrue(waitShown(cart, "平山核桃"));
        // The spec text confirms that the position-1 spec of product 1002, not its first one,
        // reached the cart.
        assertNotNull(findText(cart.getWindow().getDecorView(), "1000克"));

        tap(groupOf(cart, "平山核桃").findViewById(id("shopcart_group_check")));
        // ll_bianji toggles edit mode. While it is on, tv_delete reads as a delete button; while
        // it is off, the same view starts the checkout, as used further down.
        tap(cart, "ll_bianji");
        assertEquals("删除", textOf(cart, "tv_delete"));
        tap(cart, "tv_delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> findText(cart.getWindow().getDecorView(), "平山核桃") == null, 10000));
        // Beyond the row leaving the screen, the server's cart list must no longer contain the
        // product.
        assertFalse(fetch("/api/ds/qiandnApi/cart/list?token=" + q(token)).contains("平山核桃"));
        // Leaves edit mode so that tv_delete checks out again.
        tap(cart, "ll_bianji");

        tap(groupOf(cart, "平山酸枣汁").findViewById(id("shopcart_group_check")));
        // The plus button on the box line raises it from 1 to 2 boxes, so the selected total
        // becomes 2 × ￥39 = ￥78.
        tap(rowOf(findText(cart.getWindow().getDecorView(), "1箱（12瓶）")).findViewById(id("shopcart_child_add")));
        assertTrue(waitShown(cart, "￥78"));
        // Outside edit mode this is the checkout button, which starts the order summary screen.
        tap(cart, "tv_delete");
        Activity checkout = open(nextStarted(cart));
        assertEquals(ShopCarDetailActivity.class, checkout.getClass());
        assertTrue(waitShown(checkout, "赵敏    13912340000"));
        // The count is of items, so the two boxes of one line make 2.
        assertEquals("共计2件商品小计：", textOf(checkout, "tv_producy_num"));
        tap(checkout, "tv_delete");
        assertTrue(waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null, 10000));
        Activity pay = open(nextStarted(checkout));
        assertEquals(PayStyleActivity.class, pay.getClass());
        // 78 for two boxes, 8 + 2 for their freight to 平山县 (free from 99)
        assertTrue(waitShown(pay, "￥88"));
        tap(pay, "ll_bottom");
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000));
        Activity result = open(nextStarted(pay));
        assertEquals("订单支付失败", textOf(result, "tv_order_result_status"));
        assertEquals("￥88", textOf(result, "tv_order_result_money"));
        // The result's time must begin with today's ISO date, which ties the shown order to the
        // one just placed.
        assertTrue(textOf(result, "tv_order_result_time").startsWith(LocalDate.now().toString()));
    }

    /** Buy now, adding a delivery address on the way; the freight to it is shown and ordered. */
    @Test
    public void buyNowWithNewAddressAndFreight() throws Exception {
        Config.CITY_NAME = "石家庄";
        loginAs(ACCOUNT, "pingshan2");
        // The product id is passed as an int extra named pid.
        Activity detail = launch(SpecialtyDetaiActivity.class, new Intent().putExtra("pid", 1002)).get();
        assertTrue(waitShown(detail, "平山核桃"));
        tap(detail, "tv_buy");
        // The buy sheet is a PopupWindow, reached through the application shadow's latest popup
        // rather than the activity's views.
        tap(popup().findViewById(id("tv_buy_immediately")));
        Activity now = open(nextStarted(detail));
        assertEquals(PayNowActivity.class, now.getClass());
        assertTrue(waitShown(now, "500克"));

        tap(now, "ll_goadress");
        // The intent is kept because receiveResult later needs it to route the address list's
        // result back to this screen.
        Intent toAddresses = nextStarted(now);
        Activity addresses = open(toAddresses);
        tap(addresses, "tv_address_add");
        Intent toForm = nextStarted(addresses);
        Activity form = open(toForm);
        assertEquals(AddAddressActivity.class, form.getClass());
        tap(form, "tv_add_address_region");
        // the picker opens on 河北省 / 石家庄市 / 平山县
        tap(form, "choose_date_sure");
        assertTrue(waitShown(form, "河北省石家庄市平山县"));
        typeIn(form, "et_add_address_name", "孙立");
        typeIn(form, "et_add_address_phone", "13712345678");
        typeIn(form, "et_add_address_address", "温塘镇温泉路6号");
        tap(form, "ll_tag");
        tap(form, "tv_add_address_save");
        // Saving sends a request and finishes the form only when it answers, so the test polls for
        // isFinishing.
        assertTrue(waitFor(form::isFinishing, 10000));
        // Robolectric does not deliver results between activities by itself; the form's own result
        // code and data are handed to the address list as the answer to toForm.
        shadowOf(addresses).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(waitShown(addresses, "温塘镇温泉路6号"));
        // Picks the new address by its row's img_more, then tv_query confirms the choice and
        // finishes the list.
        tap(rowOf(findText(addresses.getWindow().getDecorView(), "孙立")).findViewById(id("img_more")));
        tap(addresses, "tv_query");
        assertTrue(addresses.isFinishing());
        // Only the result code is passed, with null data. The assertions after it show the buy-now
        // screen then shows the chosen address and its ￥8 freight.
        shadowOf(now).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), null);
        assertTrue(waitShown(now, "孙立   13712345678"));
        assertTrue(waitShown(now, "快递   ￥8"));

        tap(now, "tv_delete");
        assertTrue(waitFor(() -> shadowOf(now).peekNextStartedActivity() != null, 10000));
        Activity pay = open(nextStarted(now));
        // The amount to pay, with the freight included, is formatted with one decimal here, unlike
        // the cart path's ￥88.
        assertTrue(waitShown(pay, "￥67.0"));
        assertTrue(waitShown(pay, "河北省石家庄市平山县/温塘镇温泉路6号"));
        tap(pay, "ll_bottom");
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000));
        Activity result = open(nextStarted(pay));
        assertEquals(OrderResultActivity.class, result.getClass());
        assertTrue(textOf(result, "tv_order_result_time").startsWith(LocalDate.now().toString()));
    }

    /** Buy now without any address yet: the quantity picker's 确定 keeps the screen and the quantity. */
    @Test
    public void buyNowQuantityPickerWithoutAddress() throws Exception {
        Config.CITY_NAME = "石家庄";
        // A newly registered account, so no delivery address exists on this path.
        loginAs(newAccount("13912340341", "picker41"), "picker41");
        Activity detail = launch(SpecialtyDetaiActivity.class, new Intent().putExtra("pid", 1002)).get();
        assertTrue(waitShown(detail, "平山核桃"));
        tap(detail, "tv_buy");
        tap(popup().findViewById(id("tv_buy_immediately")));
        Activity now = open(nextStarted(detail));
        // Lets the screen's first requests answer before the picker is used, since it opens with
        // no address to load.
        settle(2000);
        tap(now, "ll_num_seched");
        tap(now, "choose_date_sure");
        // Confirming the picker without scrolling keeps the quantity at 1, and the screen stays
        // open.
        assertEquals("1", textOf(now, "tv_num"));
        assertFalse(now.isFinishing());
    }

    /** Deleting the selected cart line recalculates the total shown after editing. */
    @Test
    public void cartTotalAfterDelete() throws Exception {
        Config.CITY_NAME = "石家庄";
        loginAs(newAccount("13912340342", "cartdel42"), "cartdel42");
        Activity detail = addToCart(1002, 0, "1");
        tap(detail, "ll_cart");
        Activity cart = open(nextStarted(detail));
        assertTrue(waitShown(cart, "平山核桃"));
        tap(groupOf(cart, "平山核桃").findViewById(id("shopcart_group_check")));
        // Waits until selecting the product gives a nonzero total, so the later ￥0 is known to
        // come from the delete and not from an empty start.
        assertTrue(waitFor(() -> !textOf(cart, "tv_total_price").isEmpty() && !"￥0".equals(textOf(cart, "tv_total_price")), 10000));
        tap(cart, "ll_bianji");
        tap(cart, "tv_delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> findText(cart.getWindow().getDecorView(), "平山核桃") == null, 10000));
        // The total is checked after edit mode is left again, where the recalculated value is
        // shown.
        tap(cart, "ll_bianji");
        assertTrue(waitFor(() -> "￥0".equals(textOf(cart, "tv_total_price")), 10000));
    }

    /** The checkout's address list: empty it shows 暂无数据; the first address saved then shows in the list. */
    @Test
    public void addressListShowsFirstSavedAddress() throws Exception {
        // A new account, so the list starts empty and shows its empty text.
        String token = loginAs(newAccount("13912340106", "address6"), "address6");
        Activity addresses = launch(AddressActivity.class, null).get();
        assertTrue(waitShown(addresses, "暂无数据"));
        tap(addresses, "tv_address_add");
        // The form's intent is only captured, never opened; the address is saved through the API
        // instead.
        Intent toForm = nextStarted(addresses);
        fetch("/api/ds/qiandnApi/specialty/addReceiver?token=" + q(token) + "&consignee=" + q("钱七") + "&phone=13912340106&address="
                + q("温塘镇3号") + "&areaId=130131&isDefault=true");
        // Result code 10 with no data is delivered for the captured intent, and the list answers
        // it by reloading and showing the saved address.
        shadowOf(addresses).receiveResult(toForm, 10, null);
        assertTrue(waitShown(addresses, "温塘镇3号"));
    }

    /** AddAddressActivity refuses a wrong phone number and an address without its region. */
    @Test
    public void addressFormRefusesWrongPhoneAndMissingRegion() throws Exception {
        loginAs(ACCOUNT, "pingshan2");
        Activity form = launch(AddAddressActivity.class, new Intent().putExtra("isAdd", true)).get();
        typeIn(form, "et_add_address_name", "孙立");
        // Seven digits fail the phone check, so that toast comes first, before the region is
        // looked at.
        typeIn(form, "et_add_address_phone", "1371234");
        typeIn(form, "et_add_address_address", "温塘镇温泉路6号");
        tap(form, "tv_add_address_save");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        typeIn(form, "et_add_address_phone", "13712345678");
        // With a valid phone the save is still refused, because no region was ever picked.
        tap(form, "tv_add_address_save");
        assertEquals("地址信息有误!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** My orders by status tab: the unpaid tab lists a new booking, 待使用 the shipped order, not the unpaid one. */
    @Test
    public void myOrdersByStatusTab() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        JsonObject order = bookTicket(token);
        // Extra type 1 opens the list on the unpaid tab, as the checked radio button confirms.
        Activity orders = launch(OrderActivity.class, new Intent().putExtra("type", 1)).get();
        assertTrue(waitShown(orders, "订单号：" + sn(order)));
        assertTrue(((android.widget.RadioButton) orders.findViewById(id("rbtn_order_no_pay"))).isChecked());
        // The shipped order is absent from the unpaid tab.
        assertNull(findText(orders.getWindow().getDecorView(), "订单号：" + SHIPPED_SN));

        tap(orders, "rbtn_order_no_use");
        // Tab pages live in the view pager, so the shipped order is searched for inside it once
        // its tab is chosen.
        View page = orders.findViewById(id("viewpager_order"));
        assertTrue(waitFor(() -> findText(page, "订单号：" + SHIPPED_SN) != null, 10000));
        View shipped = rowOf(findText(page, "订单号：" + SHIPPED_SN));
        assertEquals("已发货", ((TextView) shipped.findViewById(id("tv_order_list_status"))).getText().toString());
        tap(shipped);
        Intent detail = nextStarted(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the order's numeric id, 901, which the logistics test also opens
        // directly.
        assertEquals(901, detail.getIntExtra("orderId", 0));
    }

    /** An unpaid order is cancelled; it then offers 再次购买, which opens the product again. */
    @Test
    public void cancelOrderThenRebuy() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        JsonObject order = bookTicket(token);
        Activity detail = openOrder(order);
        tap(detail, "item_cancel_order");
        // A successful cancel closes the detail screen, after which its toast is checked.
        assertTrue(waitFor(detail::isFinishing, 10000));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());

        // Reopening loads the order fresh from the server, now in its cancelled state, with the
        // buy button hidden.
        Activity cancelled = openOrder(order);
        assertTrue(waitShown(cancelled, "订单已取消"));
        assertEquals(View.GONE, cancelled.findViewById(id("item_buy_immediately")).getVisibility());
        tap(cancelled, "item_route_order_rebuy");
        Intent rebuy = nextStarted(cancelled);
        assertEquals(ScenicDetailActivity.class.getName(), rebuy.getComponent().getClassName());
        // Rebuying opens the scenic spot booked in bookTicket, id 101, passed as a string extra.
        assertEquals("101", rebuy.getStringExtra("id"));
    }

    /** A paid order (the gateway's notice) gets a refund request; the order then shows it under review, and its detail. */
    @Test
    public void refundRequestAndItsDetail() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        JsonObject order = bookTicket(token);
        Activity choose = open(new Intent(RuntimeEnvironment.getApplication(), ScenicOrderChooseActivity.class)
                .putExtra("orderId", order.get("orderId").getAsString()).putExtra("payType", 0));
        assertTrue(waitShown(choose, "驼梁风景区成人票"));
        tap(choose, "ll_choose_order_pay");
        assertTrue(waitFor(() -> shadowOf(choose).peekNextStartedActivity() != null, 10000));
        // The prepay has already run from the pay tap; the notify call is what marks the order
        // paid on the server.
        fetch("/api/ds/qiandnApi/payment/notify?sn=" + sn(order));

        Activity detail = openOrder(order);
        assertTrue(waitShown(detail, "订单待使用"));
        tap(detail, "item_route_order_back");
        Activity back = open(nextStarted(detail));
        assertEquals(OrderBackActivity.class, back.getClass());
        // The refund screen's text shows a handling fee of ￥0.
        assertTrue(waitShown(back, "已扣除￥0的手续费"));
        tap(back, "ll_refund_reason");
        // Confirming the reason picker without scrolling takes its first reason.
        tap(back, "choose_date_sure");
        assertEquals("行程有变", textOf(back, "tv_refund_reason"));
        // The plus button raises the refund quantity from 1 to 2 tickets, so the amount becomes 2
        // × ￥90 = 180.0, the whole order.
        tap(back, "iv_order_num_plus");
        assertEquals("180.0", textOf(back, "tv_refund_money"));
        tap(back, "tv_commit");
        assertTrue(waitFor(back::isFinishing, 10000));
        // Submitting finishes the refund screen and starts the completion screen.
        assertEquals(OrderBackCompleteActivity.class.getName(), nextStarted(back).getComponent().getClassName());

        Activity reviewing = openOrder(order);
        assertTrue(waitShown(reviewing, "卖家处理退款申请"));
        assertEquals("行程有变", textOf(reviewing, "tv_refund_reason"));
        tap(reviewing, "item_refund_detail");
        Activity refund = open(nextStarted(reviewing));
        assertEquals(RefundDetailActivity.class, refund.getClass());
        assertTrue(waitShown(refund, "￥180"));
        // The refund number is TK followed by the order's sn with its first two characters
        // dropped.
        assertEquals("TK" + sn(order).substring(2), textOf(refund, "tv_refund_number"));
    }

    /** A refund request without its reason is refused, and the order stays paid. */
    @Test
    public void refundWithoutReasonRefused() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        // Already paid through the API; this time the orderId is passed as an int extra.
        JsonObject order = paidTicket(token);
        Activity back = open(new Intent(RuntimeEnvironment.getApplication(), OrderBackActivity.class)
                .putExtra("orderId", order.get("orderId").getAsInt()));
        assertTrue(waitShown(back, "已扣除￥0的手续费"));
        tap(back, "tv_commit");
        // The refusal arrives as a toast, so the test polls for its text rather than reading it at
        // once.
        assertTrue(waitFor(() -> "请选择退款原因".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(back.isFinishing());
        // A refused request leaves the server status at paid.
        assertEquals("已支付", orderOf(token, order).get("orderStatus").getAsString());
    }

    /** The shipped order shows its carrier, and opens the logistics trace. */
    @Test
    public void logisticsOfShippedOrder() throws Exception {
        loginAs(ACCOUNT, "pingshan2");
        // The seeded shipped order 901 of product 1002, opened directly instead of through the
        // order list.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", 901).putExtra("productId", 1002));
        assertTrue(waitShown(detail, "中通快递：73100298541266"));
        finishRequests(); // the order's own answer may come after the express one
        assertEquals("订单已发货", textOf(detail, "tv_order_detail_name"));
        tap(detail, "layout_express_information");
        Activity logistics = open(nextStarted(detail));
        assertEquals(LogisticsInfoActivity.class, logistics.getClass());
        assertTrue(waitShown(logistics, "【石家庄市】快件已到达 石家庄转运中心"));
        // The trace screen shows the shipment's state next to its latest event.
        assertEquals("在途中", textOf(logistics, "tv_express_status"));
    }

    /** A booked route's detail lists its travellers, as a ticket's does, and no delivery address. */
    @Test
    public void routeOrderShowsItsTravellers() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        // A route booking for two adults in two days, sent in the same JSON shape as the ticket
        // booking, with child 0.
        String order = "{\"contactName\":\"王五\",\"contactPhone\":\"13922223333\",\"quantity\":2,\"child\":0,\"date\":\"" + LocalDate.now().plusDays(2) + "\"}";
        String visitors = "[{\"name\":\"王五\",\"phone\":\"13922223333\",\"credentialsType\":\"身份证\",\"credentials\":\"130131199001011234\"},"
                + "{\"name\":\"赵六\",\"phone\":\"13933334444\",\"credentialsType\":\"身份证\",\"credentials\":\"130131199202022345\"}]";
        // The route's saveOrder answers with a data object holding orderId and sn, just as
        // bookTicket returns, so openOrder can open it.
        JsonObject route = JsonParser.parseString(fetch("/api/gov/app/line/saveOrder?token=" + q(token) + "&id=1&order=" + q(order)
                + "&passengerInfos=" + q(visitors))).getAsJsonObject().getAsJsonObject("data");
        Activity detail = openOrder(route);
        assertTrue(waitShown(detail, "赵六，13933334444"));
        // A route order has no delivery, so its address block stays hidden.
        assertEquals(View.GONE, detail.findViewById(id("ll_address")).getVisibility());
    }

    /** The refund management list shows the user's refund requests. */
    @Test
    public void refundManagementList() throws Exception {
        String token = loginAs(ACCOUNT, "pingshan2");
        JsonObject order = paidTicket(token);
        // Requests a refund of one ticket directly through the API, with a reason in memo1 and an
        // empty summary.
        fetch("/api/ds/qiandnApi/order-pc/refunds?token=" + q(token) + "&orderId=" + order.get("orderId").getAsString()
                + "&quantity=1&child=0&summary=&memo1=" + q("计划取消"));
        Activity list = launch(RefundManagerActivity.class, null).get();
        String refundSn = "退款编号：TK" + sn(order).substring(2);
        assertTrue(waitShown(list, refundSn));
        View row = rowOf(findText(list.getWindow().getDecorView(), refundSn));
        assertEquals("审核中", ((TextView) row.findViewById(id("refund_agree"))).getText().toString());
        // One of the two ￥90 tickets, so ￥90 and not the whole ￥180.
        assertEquals("￥90", ((TextView) row.findViewById(id("refund_money"))).getText().toString());
    }

    // ---- helpers ----

    /** A ticket booked as the booking form sends it (two visitors, tomorrow): the order's {orderId, sn}. */
    private static JsonObject bookTicket(String token) throws Exception {
        // The date is tomorrow in ISO form, which LocalDate.toString gives; quantity 2 matches the
        // two visitors listed.
        String order = "{\"contactName\":\"李平\",\"contactPhone\":\"13912345678\",\"quantity\":2,\"date\":\"" + LocalDate.now().plusDays(1) + "\"}";
        String visitors = "[{\"name\":\"李平\",\"phone\":\"13912345678\",\"credentialsType\":\"身份证\",\"credentials\":\"130131199001011234\"},"
                + "{\"name\":\"王芳\",\"phone\":\"13912345679\",\"credentialsType\":\"身份证\",\"credentials\":\"130131199202021248\"}]";
        // Books scenic spot 101; the answer's data object carries the orderId and sn the tests
        // read.
        String body = fetch("/api/gov/app/scenery/saveOrder?token=" + q(token) + "&id=101&order=" + q(order) + "&passengerInfos=" + q(visitors));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /** A booked ticket paid by Alipay: the prepay, then the gateway's notice. */
    private static JsonObject paidTicket(String token) throws Exception {
        JsonObject order = bookTicket(token);
        // The prepay alone leaves the order unpaid; the notify call after it is what marks it
        // paid.
        fetch("/api/ds/qiandnApi/payment/app-pay?token=" + q(token) + "&paymentPluginId=alipayAppPlugin&sn=" + sn(order));
        fetch("/api/ds/qiandnApi/payment/notify?sn=" + sn(order));
        return order;
    }

    /**
     * Reads an order's current server state, whose orderStatus the tests compare with status
     * strings.
     */
    private static JsonObject orderOf(String token, JsonObject order) throws Exception {
        String body = fetch("/api/ds/qiandnApi/order-pc/order-details?token=" + q(token) + "&orderId=" + order.get("orderId").getAsString());
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * The order serial number, also used to build refund numbers and to tell when a detail screen
     * has loaded.
     */
    private static String sn(JsonObject order) {
        return order.get("sn").getAsString();
    }

    /** The order's detail, opened as its row in my orders opens it. */
    private static Activity openOrder(JsonObject order) throws Exception {
        // productId is always 101, the scenic spot that bookTicket books. Waiting for the sn to
        // show ensures the detail has loaded before it is returned.
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", order.get("orderId").getAsInt()).putExtra("productId", 101));
        assertTrue(waitShown(a, sn(order)));
        return a;
    }

    /** Opens a product's detail, puts one of the spec at that position in the cart; the detail once its badge shows the cart's lines. */
    private static Activity addToCart(int pid, int spec, String lines) throws Exception {
        Activity detail = launch(SpecialtyDetaiActivity.class, new Intent().putExtra("pid", pid)).get();
        // Waits until the title has loaded, so the product's data is in place before the spec
        // sheet is opened.
        assertTrue(waitFor(() -> !textOf(detail, "tv_specitalty_detail_title").isEmpty(), 10000));
        tap(detail, "tv_put_in_cart");
        View popup = popup();
        android.support.v7.widget.RecyclerView specs = popup.findViewById(id("nrv_1"));
        // The popup's RecyclerView is never laid out in the test, so it has no child views.
        // Measuring it at an exact 480 px width, with unspecified height, and laying it out
        // creates the rows that getChildAt(spec) reads.
        specs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        specs.layout(0, 0, 480, specs.getMeasuredHeight());
        tap(specs.getChildAt(spec));
        tap(popup.findViewById(id("tv_add_shopping_cart")));
        // The badge becomes visible once the server has the line, and its text must equal the
        // expected number of cart lines.
        assertTrue(waitFor(() -> detail.findViewById(id("tv_car_add")).getVisibility() == View.VISIBLE
                && textOf(detail, "tv_car_add").equals(lines), 10000));
        return detail;
    }

    private static View popup() {
        // Fails the test when no popup has been shown since the app started.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(w);
        return w.getContentView();
    }

    private static String q(String s) {
        // Encodes query parameter values as UTF-8; this Charset overload of URLEncoder.encode
        // needs Java 10 or later.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
    }

    private static void tap(Activity a, String id) {
        // Views are found by their resource name through id.
        tap(a.findViewById(id(id)));
    }

    /** A tap, then a moment (the bound clicks ignore a second one in the same frame). */
    private static void tap(View v) {
        v.performClick();
        settle(300);
    }

    /** The list row holding a view. */
    private static View rowOf(View v) {
        // Climbs the parents until the next one is a list widget, so the returned view is the row
        // itself; v must sit inside such a list.
        while (!(v.getParent() instanceof AbsListView) && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View row(Activity a, String text) {
        // Finds the product's row from its visible name.
        return rowOf(findText(a.getWindow().getDecorView(), text));
    }

    /** The cart's group row of a product. */
    private static View groupOf(Activity cart, String name) {
        // The group row of a product, found from its visible name; its check box selects the whole
        // group.
        return rowOf(findText(cart.getWindow().getDecorView(), name));
    }
}
