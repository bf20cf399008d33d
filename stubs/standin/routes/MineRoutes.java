/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the mine area (the profile
 * header, coins, collections, follows, feedback, suggestions and the order list).
 *
 * Tables (seed-mine.json): "mine_profiles" (per user: team count, followed balls, medical report link,
 * coin balance "coins" and the coins a daily claim grants "daily_coins"); "coin_items" (the user's coins
 * by kind); "follows" (user_id, product_id of a followed match or activity); "feedbacks" (status 1 submitted, 2 handled). Read from
 * other areas: "collects" (CommonRoutes), "notices" (status 0 = unread), "sites", "find_activities"
 * (FindRoutes) and "orders" (OrderRoutes).
 */
package standin.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;
import standin.Store;

public class MineRoutes {

    public static void register(StandInServer server) {
        Store store = server.store;

        server.on("userInfo/getMyBaseInfo", call -> {
            JSONObject user = call.requireUser();
            JSONObject profile = profile(store, user);
            JSONObject info = new JSONObject(true);
            info.put("userId", String.valueOf(user.get("id")));
            info.put("phone", user.getString("phone"));
            info.put("nickname", user.getString("userNickname"));
            info.put("name", profile.getString("name"));
            info.put("headImgUrl", user.getString("userAvatar"));
            info.put("zhjs", profile.getString("zhjs"));
            info.put("integral", profile.getIntValue("coins"));
            info.put("user_notice", store.where("notices", n -> FindRoutes.sameId(n.get("userId"), user.get("id"))
                    && n.getIntValue("status") == 0).size());
            info.put("followedBall", StartRoutes.myMotionNames(store, user));
            info.put("teamCount", profile.getIntValue("teamCount"));
            info.put("collectionCount", store.where("collects", c -> FindRoutes.sameId(c.get("userId"), user.get("id"))).size());
            info.put("attentionCount", store.where("follows", f -> FindRoutes.sameId(f.get("user_id"), user.get("id"))).size());
            return info;
        });

        // The daily claim: once a day, the profile's daily_coins are added to the balance.
        server.on("coin/addCoins", call -> {
            JSONObject user = call.requireUser();
            JSONObject profile = profile(store, user);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            if (today.equals(profile.getString("claimed_on"))) {
                throw ApiError.refused(-1, "今天已经领取过了，明天再来吧");
            }
            int num = profile.getIntValue("daily_coins");
            profile.put("claimed_on", today);
            profile.put("coins", profile.getIntValue("coins") + num);
            JSONObject granted = new JSONObject(true);
            granted.put("num", num);
            granted.put("mess", "领取成功，获得" + num + "码币");
            return new Reply(granted, granted.getString("mess"));
        });

        server.on("Coin/myCoins", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> items = store.where("coin_items", c -> FindRoutes.sameId(c.get("user_id"), user.get("id")));
            JSONObject coins = new JSONObject(true);
            coins.put("num", profile(store, user).getIntValue("coins"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : items) {
                JSONObject view = (JSONObject) item.clone();
                view.remove("user_id");
                list.add(view);
            }
            coins.put("coinList", list);
            coins.put("isCloseCoinList", list.isEmpty());
            return coins;
        });

        // The user's collected venues (collect type "1") of a category, with their distance.
        server.on("userCollect/getCollectYards", call -> {
            JSONObject user = call.requireUser();
            double lat = Double.parseDouble(call.param("lat", "0"));
            double lng = Double.parseDouble(call.param("lng", "0"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject collect : store.where("collects", c -> FindRoutes.sameId(c.get("userId"), user.get("id"))
                    && "1".equals(c.getString("type")))) {
                JSONObject site = store.find("sites", "product_id", collect.get("product_id"));
                if (site != null && FindRoutes.inMotion(site, call)) {
                    JSONObject view = FindRoutes.siteListView(store, site, lat, lng);
                    view.remove("distance_m");
                    rows.add(view);
                }
            }
            return Store.page(rows, call.intParam("page", 1), FindRoutes.PAGE_SIZE);
        });

        // The user's followed matches (type 3) or activities (type 2).
        server.on("userCollect/getFollowActivities", call -> {
            JSONObject user = call.requireUser();
            int type = call.intParam("type", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject follow : store.where("follows", f -> FindRoutes.sameId(f.get("user_id"), user.get("id")))) {
                JSONObject row = store.find("find_activities", "product_id", follow.get("product_id"));
                if (row != null && row.getIntValue("type") == type) {
                    rows.add(FindRoutes.activityView(row));
                }
            }
            return Store.page(rows, call.intParam("page", 1), FindRoutes.PAGE_SIZE);
        });

        server.on("feedback/add", call -> {
            JSONObject user = call.requireUser();
            String content = call.require("content").trim();
            if (content.isEmpty() || content.length() > 255) {
                throw ApiError.refused(-1, "反馈内容为1-255个字");
            }
            JSONArray images = JSON.parseArray(call.require("img"));
            if (images.isEmpty()) {
                throw ApiError.refused(-1, "请上传图片");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("status", 1);
            for (String field : new String[]{"brand_name", "model_name", "phone_version", "app_version"}) {
                row.put(field, call.param(field, ""));
            }
            row.put("content", content);
            row.put("img", images.toJSONString());
            String now = FindRoutes.format(System.currentTimeMillis());
            row.put("create_time", now);
            row.put("update_time", now);
            row.put("msg", "");
            store.insert("feedbacks", row);
            return new JSONArray();
        });

        server.on("feedback/index", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.where("feedbacks", f -> FindRoutes.sameId(f.get("user_id"), user.get("id")))) {
                JSONObject view = (JSONObject) row.clone();
                view.remove("user_id");
                rows.add(0, view);
            }
            return rows;
        });

        // The older suggestion form: content required, contact optional.
        server.on("userFeedback/create", call -> {
            JSONObject row = new JSONObject(true);
            row.put("user_id", call.user == null ? null : call.user.get("id"));
            row.put("content", call.require("content"));
            row.put("contact", call.param("contact", ""));
            row.put("appVersion", call.param("appVersion", ""));
            row.put("create_time", FindRoutes.format(System.currentTimeMillis()));
            store.insert("suggestions", row);
            return null;
        });

        // The user's orders of one list tab (OrderTab's name), newest first.
        server.on("order/orderList", call -> {
            JSONObject user = call.requireUser();
            String tab = call.param("order_status", "all");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : store.where("orders", o -> FindRoutes.sameId(o.get("user_id"), user.get("id")))) {
                JSONObject view = orderView(order);
                if (inTab(view, tab)) {
                    rows.add(view);
                }
            }
            rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
            return Store.page(rows, call.intParam("page", 1), FindRoutes.PAGE_SIZE);
        });
    }

    static JSONObject profile(Store store, JSONObject user) {
        JSONObject profile = store.find("mine_profiles", "user_id", user.get("id"));
        if (profile == null) {
            profile = new JSONObject(true);
            profile.put("user_id", user.get("id"));
            profile.put("teamCount", 0);
            profile.put("coins", 0);
            profile.put("daily_coins", 5);
            store.table("mine_profiles").add(profile);
        }
        return profile;
    }

    /** An order as the list shows it; an unpaid order past its pay time shows as timed out. */
    static JSONObject orderView(JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        if (view.getIntValue("status") == 0 && view.containsKey("pay_deadline_ms")
                && view.getLongValue("pay_deadline_ms") <= System.currentTimeMillis()) {
            view.put("status", -1);
            view.put("statusTxt", "支付超时");
        }
        // A match or activity order is one sign-up: its count is 1 where the row names none.
        view.putIfAbsent("item_total", 1);
        // A site order's amount is its total; the list shows price.
        view.putIfAbsent("price", view.get("total_price"));
        view.remove("user_id");
        view.remove("pay_minutes");
        view.remove("pay_deadline_ms");
        return view;
    }

    static boolean inTab(JSONObject order, String tab) {
        int status = order.getIntValue("status");
        switch (tab) {
            case "ToBePaid":
                return status == 0;
            case "ToUse":
                return status == 1;
            case "ToComment":
                return status == 2 && order.getIntValue("is_evaluation") != 1;
            case "toRefund":
                return status == 3;
            default:
                return true;
        }
    }
}
