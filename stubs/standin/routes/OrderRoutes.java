/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the order area (order details,
 * evaluation, consume records) and of paying (pay/*, the greeting after a booking, the group order).
 *
 * Table "orders" holds one row per order of a signed-in user: its "user_id", "type" (1 site, 2 activity,
 * 3 match, 4/7 training), "status" (-1 timed out, 0 awaiting payment, 1 paid, 2 used, 3 refunded) and the
 * fields the app's order models read. An order is created unpaid; it awaits payment for "pay_minutes"
 * after the server starts and then times out. It becomes paid only through markPaid, which stands for
 * the pay provider's notice to the server (a test's own call); asking for pay parameters changes nothing.
 */
package standin.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

public class OrderRoutes {

    /** The fields kept for the server's own use, never sent. */
    private static final String[] PRIVATE = {"user_id", "pay_minutes", "pay_deadline_ms"};

    public static void register(StandInServer server) {
        Store store = server.store;

        server.on("order/orderInfo", call -> view(store, ownOrder(store, call)));
        server.on("order/matchActivityInfo", call -> view(store, ownOrder(store, call)));
        server.on("order/trainInfo", call -> view(store, ownOrder(store, call)));

        server.on("order/getOrderRecord", call -> {
            call.requireUser();
            JSONObject record = store.find("order_records", "order_son_id", call.require("order_son_id"));
            if (record == null) {
                throw ApiError.refused(-1, "暂无消费记录");
            }
            return record;
        });

        // The ratings come as "<label value>=<stars>" fields beside order_id and type_code.
        server.on("order/orderEvaluate", call -> {
            JSONObject order = ownOrder(store, call);
            refreshStatus(order);
            if (order.getIntValue("status") != 2) {
                throw ApiError.refused(-1, "订单未使用，不能评价");
            }
            if (order.getIntValue("is_evaluation") == 1) {
                throw ApiError.refused(-1, "订单已评价");
            }
            JSONArray labels = order.getJSONArray("evaluateTxt");
            for (int i = 0; labels != null && i < labels.size(); i++) {
                JSONObject label = labels.getJSONObject(i);
                String stars = call.param(label.getString("value"));
                float value;
                try {
                    value = Float.parseFloat(stars);
                } catch (RuntimeException e) {
                    throw ApiError.refused(-1, "请对" + label.getString("label") + "进行评价");
                }
                if (value < 0 || value > 5) {
                    throw ApiError.refused(-1, "评分超出范围");
                }
                JSONObject row = new JSONObject(true);
                row.put("order_id", order.getString("order_id"));
                row.put("type_code", call.require("type_code"));
                row.put("label_value", label.getString("value"));
                row.put("stars", value);
                store.insert("order_evaluations", row);
            }
            order.put("is_evaluation", 1);
            return new JSONArray();
        });

        server.on("pay/showOrderInfo", call -> {
            JSONObject order = payableOrder(store, call);
            JSONObject info = new JSONObject(true);
            info.put("name", order.getString("name"));
            info.put("pay_batch_token", order.getString("pay_batch_token"));
            info.put("price", Float.parseFloat(order.getString("total_price")));
            info.put("refundPrompt", order.getIntValue("refund_mode") == 0 ? "该订单支付后不支持退款" : "开始前可申请退款");
            info.put("finishSeconds", order.getIntValue("end_seconds"));
            info.put("canUseCard", false);
            info.put("order_id", order.getString("order_id"));
            return info;
        });

        // Gives the parameters the pay app is started with; the order stays unpaid until the provider's
        // notice (markPaid).
        server.on("pay/payParams", call -> {
            JSONObject order = payableOrder(store, call);
            String payType = call.require("pay_type");
            JSONObject params = new JSONObject(true);
            String nonce = Long.toHexString(System.nanoTime());
            if ("alipay".equals(payType)) {
                params.put("orderInfo", "out_trade_no=" + order.getString("pay_batch_token")
                        + "&total_amount=" + order.getString("total_price") + "&nonce=" + nonce);
            } else if ("wechat".equals(payType)) {
                params.put("appid", "wx-standin");
                params.put("partnerid", "1900000109");
                params.put("prepayid", "wx" + order.getString("pay_batch_token"));
                params.put("package", "Sign=WXPay");
                params.put("noncestr", nonce);
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.put("sign", Integer.toHexString((order.getString("pay_batch_token") + nonce).hashCode()));
            } else {
                throw ApiError.refused(-1, "不支持的支付方式");
            }
            JSONObject payment = new JSONObject(true);
            payment.put("pay_batch_token", order.getString("pay_batch_token"));
            payment.put("pay_type", payType);
            payment.put("pay_method", call.param("pay_method"));
            store.insert("payments", payment);
            return params;
        });

        server.on("pay/showSuccessInfo", call -> {
            JSONObject user = call.requireUser();
            JSONObject order = orderByToken(store, user, call.require("pay_batch_token"));
            if (order.getIntValue("status") != 1 && order.getIntValue("status") != 2) {
                throw ApiError.refused(-1, "订单未支付");
            }
            int type = order.getIntValue("type");
            JSONObject result = new JSONObject(true);
            result.put("title", type == 1 || type == 7 ? "预约成功" : type >= 2 && type <= 4 ? "报名成功" : "支付成功");
            result.put("name", order.getString("name"));
            result.put("order_id", order.getString("order_id"));
            result.put("goodsType", type);
            // Up to three other users who booked the same product.
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject other : store.table("orders")) {
                JSONObject booker = store.user(other.get("user_id"));
                if (users.size() < 3 && booker != null && !other.get("user_id").equals(user.get("id"))
                        && other.getString("product_id").equals(order.getString("product_id"))
                        && (other.getIntValue("status") == 1 || other.getIntValue("status") == 2)) {
                    JSONObject u = new JSONObject(true);
                    u.put("avatar", booker.getString("userAvatar"));
                    u.put("nickname", booker.getString("userNickname"));
                    u.put("yid", String.valueOf(booker.get("id")));
                    u.put("is_friend", false);
                    users.add(u);
                }
            }
            result.put("userList", users);
            return result;
        });

        server.on("sayHello/sayAdd", call -> {
            JSONObject user = call.requireUser();
            ownOrder(store, call);
            String to = call.require("user_yid");
            if (store.user(to) == null) {
                throw ApiError.refused(-1, "用户不存在");
            }
            String content = call.require("content");
            if (content.length() > 50) {
                throw ApiError.refused(-1, "打招呼内容不能超过50个字");
            }
            JSONObject row = new JSONObject(true);
            row.put("order_id", call.param("order_id"));
            row.put("from_id", user.get("id"));
            row.put("to_id", to);
            row.put("content", content);
            store.insert("greetings", row);
            return null;
        });

        // A group order: the team the child order joined, its members' photos and the places left.
        server.on("OrganizeTeam/view", call -> {
            call.requireUser();
            String sonId = call.require("order_son_id");
            for (JSONObject team : store.table("organize_teams")) {
                JSONArray members = team.getJSONArray("member_order_son_ids");
                if (members != null && members.contains(sonId)) {
                    JSONObject view = (JSONObject) team.clone();
                    view.remove("member_order_son_ids");
                    JSONObject newspaper = (JSONObject) team.getJSONObject("newspaper_team").clone();
                    newspaper.put("result", Math.max(0, newspaper.getIntValue("number") - members.size()));
                    view.put("newspaper_team", newspaper);
                    JSONArray photos = new JSONArray();
                    for (Object son : members) {
                        JSONObject order = store.where("orders", o -> son.equals(o.getString("order_son_id")))
                                .stream().findFirst().orElse(null);
                        JSONObject member = order == null ? null : store.user(order.get("user_id"));
                        JSONObject photo = new JSONObject(true);
                        photo.put("head_photo_url", member == null ? "" : member.getString("userAvatar"));
                        photos.add(photo);
                    }
                    view.put("head_photo_url", photos);
                    return view;
                }
            }
            throw ApiError.refused(-1, "拼团不存在");
        });
    }

    /**
     * The pay provider's notice that the order with this batch token was paid: the order (and its child
     * orders) become paid. Called by a test that makes a payment succeed.
     */
    public static void markPaid(Store store, String payBatchToken) {
        synchronized (store) {
            for (JSONObject order : store.where("orders", o -> payBatchToken.equals(o.getString("pay_batch_token")))) {
                order.put("status", 1);
                order.put("statusTxt", "已支付");
                order.put("pay_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                JSONArray sons = order.getJSONArray("sonList");
                for (int i = 0; sons != null && i < sons.size(); i++) {
                    sons.getJSONObject(i).put("status", 1);
                    sons.getJSONObject(i).put("statusTxt", "已支付");
                }
            }
        }
    }

    /** The signed-in user's order named by order_id. */
    static JSONObject ownOrder(Store store, Call call) throws ApiError {
        JSONObject user = call.requireUser();
        JSONObject order = store.find("orders", "order_id", call.require("order_id"));
        if (order == null || !String.valueOf(order.get("user_id")).equals(String.valueOf(user.get("id")))) {
            throw ApiError.refused(-1, "订单不存在");
        }
        return order;
    }

    private static JSONObject orderByToken(Store store, JSONObject user, String token) throws ApiError {
        for (JSONObject order : store.table("orders")) {
            if (token.equals(order.getString("pay_batch_token"))
                    && String.valueOf(order.get("user_id")).equals(String.valueOf(user.get("id")))) {
                refreshStatus(order);
                return order;
            }
        }
        throw ApiError.refused(-1, "订单不存在");
    }

    /** The user's order for pay_batch_token and product_id, still awaiting payment. */
    private static JSONObject payableOrder(Store store, Call call) throws ApiError {
        JSONObject order = orderByToken(store, call.requireUser(), call.require("pay_batch_token"));
        if (!order.getString("product_id").equals(call.require("product_id"))) {
            throw ApiError.refused(-1, "订单不存在");
        }
        switch (order.getIntValue("status")) {
            case 0:
                return order;
            case -1:
                throw ApiError.refused(-1, "订单已超时");
            default:
                throw ApiError.refused(-1, "订单已支付");
        }
    }

    /** Times an unpaid order out once its pay time is over, and keeps end_seconds current. */
    private static void refreshStatus(JSONObject order) {
        if (order.getIntValue("status") != 0) {
            order.put("end_seconds", -1);
            return;
        }
        if (!order.containsKey("pay_deadline_ms")) {
            order.put("pay_deadline_ms", System.currentTimeMillis() + order.getIntValue("pay_minutes") * 60_000L);
        }
        long left = (order.getLongValue("pay_deadline_ms") - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            order.put("status", -1);
            order.put("statusTxt", "支付超时");
            order.put("end_seconds", -1);
        } else {
            order.put("end_seconds", left);
        }
    }

    private static JSONObject view(Store store, JSONObject order) {
        refreshStatus(order);
        JSONObject view = (JSONObject) order.clone();
        for (String field : PRIVATE) {
            view.remove(field);
        }
        return view;
    }

}
