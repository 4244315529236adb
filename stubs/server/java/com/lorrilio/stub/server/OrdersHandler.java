// Part of the stand-in backend server: my orders, paying them from balance, cancel, delete, refund and
// after-sale, order details, verification by the shop's password and the pay-result screens.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.lorrilio.stub.server.State.str;

/**
 * Orders are the rows of the table "orders", shared with every part that creates orders (seeded
 * rows have the first five fields and items). A row:
 * <pre>
 *   order_id    String  digits (the app parses it as an int); {@link #newOrder} makes one
 *   zzUserID    String  the member
 *   type        int     1 goods/package, 2 pay at store, 3 takeout, 7 quick pay, 9 HUI shops, 11 HUI mall, 10 top-up, 12 JD
 *   state       int     1 unpaid, 2 paid, 3 done, 4 cancelled, 5 refunded
 *   shopId      String  a "shops" id (JD and HUI mall orders: none)
 *   input_time  String  "yyyy-MM-dd HH:mm" created
 *   price       String  "0.00" amount to pay
 *   items       [{goodsId, specId, num int, price "0.00" each, name?, pic?, param?, buId?}] name/pic/param when
 *               goodsId is not a "goods" row; buId the shop of a HUI order's line
 * optional:
 *   expireAt    long ms; unpaid after it: cancelled           payment  "balance" | "wechat" | "alipay"
 *   paid_time   "yyyy-MM-dd HH:mm"                            verified "yyyy-MM-dd HH:mm", by the shop
 *   refund      {state 0 asked / 1 refunded / 2 closed, reason, content, money, time ms, asked, done}
 *   jd          {orderNo, freight, address {name, mobile, address}} (JD and HUI orders, see JdShoppingHandler)
 *   pickup      "yyyy-MM-dd HH:mm" takeout fetched at the shop then (self pickup, verified by the shop's password)
 *   mobile      the number a top-up (type 10) is for
 *   cancelReason, likes
 * </pre>
 * Deleting removes the row. An asked refund is granted refundReviewSeconds (config) after it was
 * asked, the money back to the balance when paid from it; an unpaid order past expireAt is
 * cancelled; a JD order is received jdReceiveMinutes after payment. These are applied when orders are
 * read ({@link #settle}). Payment ids: config payIdWechat,
 * payIdAlipay, payIdBalance. WeChat and Alipay get unsigned pay requests, which the real SDKs refuse.
 */
public final class OrdersHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";
    /** order_refund.php reason_type 1..8 (the app's list). */
    private static final String[] REFUND = {"不想要了", "买重复了", "买错了，重新买", "忘记使用优惠", "不喜欢", "商品描述不符", "商品质量问题", "其他问题"};
    /** order_refund.php cancel reason_type 1..4 (the cancel popup's boxes). */
    private static final String[] CANCEL = {"不想要了", "买重复了", "买错了，重新买", "其他问题"};

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO;
        s.on(t, API + "orderApi/order_list_P0.php", this::list)
                .on(t, API + "orderApi/order_pay.php", this::pay)
                .on(t, API + "orderApi/order_refund.php", this::refund)
                .on(t, API + "orderApi/order_update.php", this::update)
                .on(t, API + "orderApi/order_detail.php", this::payFinish)
                .on(t, API + "ClientSide/OrderIndex.php", this::detail)
                .on(t, API + "ClientSide/OrderVerification.php", this::verify)
                .on(t, API + "ClientSide/UUInfo.php", this::afterSale)
                .on(t, API + "ClientSide/GetLuckUrl.php", this::luckUrl)
                .on(t, API + "ClientSide/GiveThumbsUp.php", this::like)
                .on(t, API + "Static/luck.html", this::luckPage);
    }

    // ---- shared with other parts ----

    /** The member of the request (its token, else the last login from its device), or null. */
    static JsonObject caller(Request req, State st) {
        State.Session s = st.caller(req);
        return s == null ? null : st.find("users", "zzUserID", s.zzUserId);
    }

    /** Adds an unpaid order of the member; items as in the table, price the amount to pay. */
    static JsonObject newOrder(State st, String zz, int type, String shopId, JsonArray items, double price) {
        long now = System.currentTimeMillis();
        JsonObject o = Reply.obj("order_id", st.nextId(""), "zzUserID", zz, "type", type, "state", 1, "shopId", shopId,
                "input_time", time(now), "price", money(price), "items", items,
                "expireAt", now + st.confLong("orderPayMinutes", 30) * 60000);
        st.table("orders").add(o);
        return o;
    }

    /** The member's order by order_id or JD order number, settled; null if none. */
    static JsonObject order(State st, String zz, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : mine(st, zz)) {
            if (id.equals(str(o, "order_id")) || (o.has("jd") && id.equals(str(o.getAsJsonObject("jd"), "orderNo")))) return o;
        }
        return null;
    }

    /** The member's orders, newest first, settled. */
    static List<JsonObject> mine(State st, String zz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("orders", "zzUserID", zz)) {
            settle(st, o);
            out.add(0, o);
        }
        return out;
    }

    /** Applies what time decides: unpaid orders expire, JD orders are received, asked refunds are granted. */
    static void settle(State st, JsonObject o) {
        long now = System.currentTimeMillis();
        int state = o.get("state").getAsInt();
        if (state == 1 && o.has("expireAt") && now > o.get("expireAt").getAsLong()) {
            o.addProperty("state", 4);
            o.addProperty("cancelReason", "超时未支付");
        }
        if (state == 2 && o.has("jd") && !o.has("refund") && now >= parse(str(o, "paid_time")) + st.confLong("jdReceiveMinutes", 1440) * 60000) {
            o.addProperty("state", 3);
        }
        JsonObject r = o.getAsJsonObject("refund");
        if (state == 2 && r != null && r.get("state").getAsInt() == 0
                && now >= r.get("time").getAsLong() + st.confLong("refundReviewSeconds", 60) * 1000) {
            r.addProperty("state", 1);
            r.addProperty("done", time(now));
            o.addProperty("state", 5);
            if ("balance".equals(str(o, "payment"))) {
                JsonObject user = st.find("users", "zzUserID", str(o, "zzUserID"));
                if (user != null) user.addProperty("balance", money(num(user, "balance") + num(r, "money")));
            }
        }
    }

    /** Pays order from the member's balance; null when done, else the reason. */
    static String payFromBalance(JsonObject user, JsonObject o) {
        if (o.get("state").getAsInt() != 1) return "订单已支付或已失效";
        double price = num(o, "price"), balance = num(user, "balance");
        if (balance < price) return "当前余额不足";
        user.addProperty("balance", money(balance - price));
        paid(o, "balance");
        return null;
    }

    static void paid(JsonObject o, String payment) {
        o.addProperty("state", 2);
        o.addProperty("payment", payment);
        o.addProperty("paid_time", time(System.currentTimeMillis()));
        o.remove("expireAt");
    }

    /** The request a payment SDK gets for an unpaid order: WeChat's PayReq fields or Alipay's order string; null for other ids. */
    static JsonObject payRequest(State st, JsonObject o, long payId) {
        String no = str(o, "order_id");
        long now = System.currentTimeMillis();
        if (payId == st.confLong("payIdWechat", 1)) {
            o.addProperty("payment", "wechat");
            return Reply.obj("appid", st.conf("wechatAppId", "wx0000000000000000"), "partnerid", "0000000000",
                    "prepayid", "wx" + now + no, "package", "Sign=WXPay", "noncestr", Long.toHexString(now),
                    "timestamp", now / 1000, "sign", "");
        }
        if (payId == st.confLong("payIdAlipay", 2)) {
            o.addProperty("payment", "alipay");
            String biz = Reply.obj("out_trade_no", no, "total_amount", str(o, "price"), "subject", "订单" + no).toString();
            return Reply.obj("aliparam", "app_id=" + st.conf("alipayAppId", "2000000000000000")
                    + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + enc(time(now))
                    + "&biz_content=" + enc(biz) + "&sign=");
        }
        return null;
    }

    /** A JD order (type 12); HUI orders carry a jd part too, for their delivery. */
    static boolean isJd(JsonObject o) {
        return o.get("type").getAsInt() == 12;
    }

    static String shopName(State st, JsonObject o) {
        if (isJd(o)) return st.conf("jdShopName", "京东自营");
        return o.has("jd") ? HuiMallHandler.shopName(st, str(o, "shopId")) : str(st.find("shops", "id", str(o, "shopId")), "name");
    }

    /** An order's item with its goods row filled in: name, pic, param, price, num. */
    static JsonObject item(State st, JsonElement e) {
        JsonObject it = e.getAsJsonObject(), g = st.find("goods", "id", str(it, "goodsId"));
        String param = str(it, "param");
        if (param == null && g != null && g.has("specs")) {
            for (JsonElement x : g.getAsJsonArray("specs")) if (str(x.getAsJsonObject(), "id").equals(str(it, "specId"))) param = str(x.getAsJsonObject(), "name");
        }
        return Reply.obj("id", str(it, "goodsId"), "name", it.has("name") ? str(it, "name") : str(g, "name"),
                "pic", it.has("pic") ? str(it, "pic") : str(g, "image"), "param", param == null ? "" : param,
                "price", str(it, "price"), "market", g == null ? str(it, "price") : str(g, "marketPrice"), "num", it.get("num").getAsInt());
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    /** A time() text in ms; far ahead when unreadable. */
    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(time).getTime();
        } catch (Exception e) {
            return Long.MAX_VALUE / 2;
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- endpoints ----

    /** MineOrderData: the caller's orders of a tab (type 0 all, else that state), 10 a page, and the caller's balance. */
    private Object list(Request req, State st) {
        JsonObject user = caller(req, st);
        if (user == null) return Reply.expired();
        int type = req.intParam("type", 0), page = req.intParam("page", 1), size = (int) st.confLong("orderPageSize", 10);
        JsonArray all = new JsonArray();
        for (JsonObject o : mine(st, str(user, "zzUserID"))) {
            if (type == 0 || type == o.get("state").getAsInt()) all.add(info(st, o));
        }
        return Reply.ok(Reply.obj("order_info", Reply.page(all, page, size), "wx_payid", st.confLong("payIdWechat", 1),
                "ali_payid", st.confLong("payIdAlipay", 2), "balnce_payid", st.confLong("payIdBalance", 3),
                "is_last_page", page * size >= all.size() ? 1 : 0, "zz_use_balance", money(num(user, "balance"))));
    }

    /** OrderInfoBean; the buttons follow state and refund. */
    private static JsonObject info(State st, JsonObject o) {
        int state = o.get("state").getAsInt(), count = 0;
        boolean jd = isJd(o);
        JsonObject shop = st.find("shops", "id", str(o, "shopId")), r = o.getAsJsonObject("refund");
        JsonArray pro = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = item(st, e);
            int n = it.get("num").getAsInt();
            count += n;
            pro.add(Reply.obj("pro_id", str(it, "id"), "title", str(it, "name"), "companycn", shopName(st, o), "pic", str(it, "pic"),
                    "param", str(it, "param"), "num", String.valueOf(n), "price", str(it, "price"), "pay_price", money(num(it, "price") * n),
                    "original_price", money(num(it, "market") * n), "tel", o.has("mobile") ? str(o, "mobile") : str(shop, "phone"), "date", str(o, "input_time")));
        }
        long left = o.has("expireAt") ? Math.max(0, o.get("expireAt").getAsLong() - System.currentTimeMillis()) / 60000 : 0;
        int apply = state != 2 || jd ? 0 : r == null ? 1 : r.get("state").getAsInt() == 0 ? 3 : 2;
        return Reply.obj("order_id", str(o, "order_id"), "jd_order_id", jd ? str(o.getAsJsonObject("jd"), "orderNo") : "",
                "is_jd", jd ? "1" : "0", "type", o.get("type"), "state", state, "input_time", str(o, "input_time"),
                "past_time", left / 60 + "小时" + left % 60 + "分", "price", str(o, "price"),
                "need_pay_price", state == 1 ? str(o, "price") : "0.00", "is_balance", jd ? "0" : "1", "sale_num", String.valueOf(count),
                "sale_type", 0, "hexiao", 0, "store_button", 0, "store_tel", str(shop, "phone"), "is_send", 0,
                "weChatPaymentId", String.valueOf(st.confLong("payIdWechat", 1)), "aliPaymentId", String.valueOf(st.confLong("payIdAlipay", 2)),
                "pay_button", state == 1 ? 1 : 0, "cancel_button", state == 1 ? 1 : 0, "buy_button", state >= 3 ? 1 : 0,
                "apply_button", apply, "del_button", state >= 3 ? 1 : 0,
                "shop_info", Reply.obj("id", PayAtStoreHandler.bus(shop), "name", shopName(st, o)), "pro_data", pro);
    }

    /** Pays an unpaid order: from balance (code 200 "支付成功"), or WeChat/Alipay requests as data. */
    private Object pay(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        if (o.get("state").getAsInt() != 1) return Reply.fail("订单已支付或已失效");
        long payId = req.intParam("payment_id", -1);
        if (payId == st.confLong("payIdBalance", 3)) {
            String failed = payFromBalance(user, o);
            return failed == null ? Reply.ok(Reply.obj("balance", str(user, "balance")), "支付成功") : Reply.fail(failed);
        }
        JsonObject request = payRequest(st, o, payId);
        return request == null ? Reply.fail("请选择支付方式！") : Reply.ok(request);
    }

    /** refund_type 1 cancel (reason 1..4, 4 with text), 2 delete, 3 ask a refund (reason 1..8, 8 with text). */
    private Object refund(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        int kind = req.intParam("refund_type", 0), reason = req.intParam("reason_type", -1), state = o.get("state").getAsInt();
        String text = req.param("reason_content", "").trim();
        if (kind == 1) {
            if (state != 1) return Reply.fail("订单已支付或已失效，不能取消");
            if (reason < 1 || reason > CANCEL.length || (reason == CANCEL.length && text.isEmpty())) return Reply.fail("请选择取消原因");
            o.addProperty("state", 4);
            o.addProperty("cancelReason", reason == CANCEL.length ? text : CANCEL[reason - 1]);
            o.remove("expireAt");
            return Reply.ok(null, "取消成功");
        }
        if (kind == 2) {
            if (state < 3) return Reply.fail("订单未完成，不能删除");
            st.table("orders").remove(o);
            return Reply.ok(null, "删除成功");
        }
        if (kind == 3) {
            if (reason < 1 || reason > REFUND.length || (reason == REFUND.length && text.isEmpty())) return Reply.fail("请选择退款原因");
            return askRefund(o, reason == REFUND.length ? text : REFUND[reason - 1], text);
        }
        return Reply.fail("未知操作");
    }

    private static Object askRefund(JsonObject o, String reason, String content) {
        if (o.get("state").getAsInt() != 2) return Reply.fail("该订单不能退款");
        JsonObject r = o.getAsJsonObject("refund");
        if (r != null && r.get("state").getAsInt() == 0) return Reply.fail("退款申请处理中");
        long now = System.currentTimeMillis();
        o.add("refund", Reply.obj("state", 0, "reason", reason, "content", content, "money", str(o, "price"), "time", now, "asked", time(now)));
        return Reply.ok(null, "退款申请已提交");
    }

    /** JD cancel (an unpaid order, with a reason id from cancelOrderCause or text) or delete (a finished one); no token is sent. */
    private Object update(Request req, State st) {
        JsonObject user = caller(req, st);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_num"));
        if (o == null) return Reply.fail("订单不存在");
        int state = o.get("state").getAsInt();
        if (state == 1) {
            String id = req.param("cancel_id", ""), desc = req.param("cancel_desc", "").trim();
            JsonObject why = st.find("jdCancelReasons", "id", id);
            if (why == null && desc.isEmpty()) return Reply.fail("请选择取消原因");
            o.addProperty("state", 4);
            o.addProperty("cancelReason", why == null ? desc : str(why, "name") + (desc.isEmpty() ? "" : "：" + desc));
            o.remove("expireAt");
            return Reply.ok(null, "取消成功");
        }
        if (state >= 3) {
            st.table("orders").remove(o);
            return Reply.ok(null, "删除成功");
        }
        return Reply.fail("订单已付款，请申请退款");
    }

    /** PayFinishResBean: one line per item of a paid order. */
    private Object payFinish(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = item(st, e);
            lines.add(Reply.obj("order_id", str(o, "order_id"), "shopsname", shopName(st, o), "name", str(it, "name"),
                    "pro_num", String.valueOf(it.get("num").getAsInt()), "chengjiao_price", money(num(it, "price") * it.get("num").getAsInt()),
                    "cj_time", o.has("paid_time") ? str(o, "paid_time") : ""));
        }
        return Reply.ok(Reply.obj("orderInfo", lines));
    }

    /**
     * OrderDetailDataBean: OrderState 1..4 as the order's state, 1000 while or after a refund. The paid
     * amount is split as the screens add it: shiji_money paid by WeChat or Alipay, use_balance from the balance;
     * the type-1 and top-up details show shiji_money alone as the amount paid, so for them it is the whole amount.
     * cj_time is when the shop verified the order; a top-up, never verified, is done when paid.
     */
    private Object detail(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("orderId"));
        if (o == null) return Reply.fail("订单不存在");
        int state = o.get("state").getAsInt();
        JsonObject shop = st.find("shops", "id", str(o, "shopId")), branch = null;
        if (shop != null && shop.has("branches") && shop.getAsJsonArray("branches").size() > 0) branch = shop.getAsJsonArray("branches").get(0).getAsJsonObject();
        JsonArray lines = new JsonArray();
        double total = 0, market = 0;
        int count = 0;
        JsonObject first = null;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = item(st, e);
            int n = it.get("num").getAsInt();
            if (first == null) first = it;
            count += n;
            total += num(it, "price") * n;
            market += num(it, "market") * n;
            lines.add(Reply.obj("id", str(it, "id"), "title", str(it, "name"), "pic", str(it, "pic"), "param", str(it, "param"),
                    "num", String.valueOf(n), "price", str(it, "price"), "total_price", num(it, "price") * n, "date", str(o, "input_time")));
        }
        boolean paid = state != 1 && state != 4;
        String payment = str(o, "payment");
        int type = o.get("type").getAsInt();
        boolean split = type != 1 && type != 10;
        JsonObject data = Reply.obj("orderId", str(o, "order_id"), "order_time", str(o, "input_time"), "zf_time", str(o, "paid_time"),
                "cj_time", str(o, type == 10 ? "paid_time" : "verified"), "hx_time", str(o, "verified"), "effective_time", str(o, "paid_time"),
                "pro_id", str(first, "id"), "pro_name", str(first, "name"), "pro_pic", str(first, "pic"), "num", String.valueOf(count),
                "price", first == null ? 0 : num(first, "price"), "markey_price", money(market), "total_money", money(total),
                "shiji_money", paid && !(split && "balance".equals(payment)) ? str(o, "price") : "0.00", "sheng", money(Math.max(0, total - num(o, "price"))), "lijian_money", "0.00",
                "companycn", shopName(st, o), "shop_name", shopName(st, o), "store_name", shopName(st, o), "store_tel", str(shop, "phone"),
                "tel", o.has("mobile") ? str(o, "mobile") : str(shop, "phone"), "address", str(branch, "address"), "shop_address", str(branch, "address"),
                "latitude", str(branch, "latitude"), "longitude", str(branch, "longitude"), "type", o.get("type"),
                "payment_id", payment == null ? "" : "balance".equals(payment) ? "余额支付" : "wechat".equals(payment) ? "微信支付" : "支付宝支付",
                "use_balance", split && "balance".equals(payment) ? str(o, "price") : "0.00", "hexiao", state == 2 && password(st, o) != null ? 1 : 0,
                "is_send", 0, "isZiTi", o.has("pickup") ? 1 : 0, "ziTiToShopTimeStr", str(o, "pickup"), "ziTiAddress", str(branch, "address"), "remarks", "", "DinnerInfo", lines, "billProInfo", lines, "pro_info", lines,
                "business_info", Reply.obj("bu_id", str(o, "shopId"), "companycn", shopName(st, o), "goods_type", "到店消费",
                        "address", str(branch, "address"), "mobile", str(shop, "phone"), "latitude", str(branch, "latitude"), "longitude", str(branch, "longitude")));
        boolean refund = o.has("refund") && o.getAsJsonObject("refund").get("state").getAsInt() != 2;
        return Reply.ok(Reply.obj("OrderData", data, "OrderState", refund ? 1000 : state, "OrderType", state == 1 ? "1" : state == 5 ? "3" : "2"));
    }

    /** The shop's verification password for an order, or null when its shop has none. */
    private static String password(State st, JsonObject o) {
        return str(st.find("verifyPasswords", "shopId", str(o, "shopId")), "password");
    }

    /** The shop enters its numeric password for a paid order: done (PsReturn 1) or refused. */
    private Object verify(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("orderId"));
        if (o == null) return Reply.fail("订单不存在");
        String pass = req.param("pass", "").trim(), right = password(st, o);
        if (!pass.matches("\\d+")) return Reply.fail("请输入数字密码");
        if (o.get("state").getAsInt() != 2 || right == null || o.has("refund") && o.getAsJsonObject("refund").get("state").getAsInt() == 0) {
            return Reply.fail("该订单不能核销");
        }
        if (!right.equals(pass)) return Reply.fail("核销密码错误");
        o.addProperty("state", 3);
        o.addProperty("verified", time(System.currentTimeMillis()));
        return Reply.ok(Reply.obj("PsReturn", 1), "核销成功");
    }

    /**
     * Shared with the web pages (no uuid). For the refund screens (uid, uuid, token, order_id,
     * type): with reason (RefundBean JSON) asks a refund and answers the list below of that order;
     * type -1 is the refund detail (RefundDetailDataBean); otherwise the refunds list
     * (AfterSaleDataBean), of order_id or, without one, of all the caller's orders.
     */
    private Object afterSale(Request req, State st) {
        JsonObject user = req.param("uuid") == null ? caller(req, st) : st.user(req);
        if (user == null) return Reply.expired();
        if (req.param("uuid") == null) {
            // the web pages' call (userId, zzUserID, token): UUInfoDataBean, as AccountHandler answers it
            return Reply.ok(Reply.obj("id", str(user, "zzUserID"), "mobile", str(user, "mobile"), "phone", str(user, "mobile"),
                    "head_pic", str(user, "headPic"), "nick_name", str(user, "name"), "user_name", str(user, "name"),
                    "vip", "2".equals(str(user, "vip")) ? 1 : 0, "is_partner", 0));
        }
        String zz = str(user, "zzUserID"), id = req.param("order_id", "");
        String reason = req.param("reason");
        if (reason != null) {
            JsonObject o = order(st, zz, id);
            if (o == null) return Reply.fail("请选择正确的订单号");
            JsonObject bean;
            try {
                bean = JsonParser.parseString(reason).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.fail("请选择退款原因");
            }
            if (str(bean, "name") == null) return Reply.fail("请选择退款原因");
            JsonObject asked = (JsonObject) askRefund(o, str(bean, "name"), str(bean, "content") == null ? "" : str(bean, "content"));
            // the refund screen shows the asked order's row on its result screen
            return asked.get("code").getAsInt() == Reply.OK ? Reply.ok(Reply.obj("items", refunds(st, zz, id)), str(asked, "msg")) : asked;
        }
        if ("-1".equals(req.param("type"))) {
            JsonObject o = order(st, zz, id);
            if (o == null) return Reply.fail("请选择订单号");
            JsonObject r = o.getAsJsonObject("refund");
            JsonArray steps = new JsonArray();
            if (r != null) {
                int rs = r.get("state").getAsInt();
                if (rs == 1) steps.add(Reply.obj("id", "2", "name", "退款成功", "describe", "¥" + str(r, "money") + " 已退回" + source(o), "date", str(r, "done")));
                if (rs == 2) steps.add(Reply.obj("id", "2", "name", "退款关闭", "describe", "退款申请已关闭", "date", str(r, "done")));
                if (rs == 0) steps.add(Reply.obj("id", "1", "name", "商家处理中", "describe", "等待商家处理退款申请", "date", ""));
                steps.add(Reply.obj("id", "0", "name", "退款申请已提交", "describe", "退款原因：", "reason", str(r, "reason"), "date", str(r, "asked")));
            }
            return Reply.ok(Reply.obj("money", r == null ? "0.00" : str(r, "money"), "source", source(o), "items", steps));
        }
        return Reply.ok(Reply.obj("items", refunds(st, zz, id)));
    }

    /** The refunds (AfterSaleBean) of order id, or of all zz's orders when id is empty. */
    private static JsonArray refunds(State st, String zz, String id) {
        JsonArray items = new JsonArray();
        for (JsonObject o : mine(st, zz)) {
            JsonObject r = o.getAsJsonObject("refund");
            if (r == null || !(id.isEmpty() || id.equals(str(o, "order_id")))) continue;
            JsonObject param = Reply.obj("order", str(o, "order_id"), "type", "-1");
            items.add(Reply.obj("name", shopName(st, o), "number", str(o, "order_id"), "total", str(r, "money"), "date", str(r, "asked"),
                    "state", r.get("state").getAsInt(), "phone", st.conf("serviceTel", "400-000-0000"),
                    "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.RefundMultipleDetailActivity", "androidParam", param));
        }
        return items;
    }

    private static String source(JsonObject o) {
        return "balance".equals(str(o, "payment")) ? "余额" : "原支付账户";
    }

    /** A lucky-draw link (the page below) for a paid order, unless config luckDraw is false. */
    private Object luckUrl(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        boolean draw = Boolean.parseBoolean(st.conf("luckDraw", "true")) && o.get("state").getAsInt() >= 2;
        String url = draw ? "http://" + req.host + API + "Static/luck.html?order_id=" + str(o, "order_id") : "";
        return Reply.ok(Reply.obj("url", url, "title", draw ? "支付成功，抽奖一次" : ""));
    }

    private Object luckPage(Request req, State st) {
        return Reply.html("幸运抽奖", "<h3>幸运抽奖</h3><p>订单 " + req.param("order_id", "").replaceAll("[^0-9A-Za-z]", "") + " 获得一次抽奖机会</p>");
    }

    /** Likes the payment of an order once; answers the count. */
    private Object like(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject o = order(st, str(user, "zzUserID"), req.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        if (!o.has("likes")) o.addProperty("likes", 1);
        return Reply.ok(Reply.obj("likes", o.get("likes")), "点赞成功");
    }
}
