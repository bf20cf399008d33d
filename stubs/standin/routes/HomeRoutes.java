/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the home area (HomeApiService:
 * home page, app menus, associations, famous people, live streams and their comments). The review
 * version the home page's lottery banner reads (Weather/android) is answered by StartRoutes from the
 * review_versions table, seeded here.
 */
package standin.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

public class HomeRoutes {

    /** Rows a page for the paged lists (the app asks for the next page while a page comes back full). */
    static final int PAGE_SIZE = 10;
    /** Apps a user can put on the home page. */
    static final int MAX_MY_APPS = 7;
    /** Association slots on the home page. */
    static final int HOME_ASSOCIATIONS = 8;
    /** Longest comment (the app's input dialog stops at the same length). */
    static final int MAX_COMMENT = 300;
    /** Online matches recommended on the home page. */
    static final int RECOMMENDED_MATCHES = 3;

    public static void register(StandInServer server) {
        Store store = server.store;

        server.on("index/home", call -> {
            String city = call.param("city", "");
            JSONObject data = new JSONObject(true);
            data.put("appupadvert", store.where("adverts", a -> a.getIntValue("advert_status") == 1
                    && (a.getString("area_id").isEmpty() || a.getString("area_id").equals(city))));
            List<JSONObject> menu = myApps(store, call.user);
            for (JSONObject more : store.table("ydapp_more")) {
                menu.add(copy(more));
            }
            data.put("middlemenu", menu);
            data.put("guizhou", store.table("platforms"));
            data.put("association", Store.page(store.table("associations"), 1, HOME_ASSOCIATIONS));
            data.put("famous", store.table("famous"));
            // the online matches of the find tab (the rows with a page), first ones recommended
            List<JSONObject> online = new ArrayList<>();
            for (JSONObject match : store.where("online_matches", m -> m.getString("url") != null)) {
                if (online.size() == RECOMMENDED_MATCHES) break;
                JSONObject item = copy(match);
                item.put("product_id", String.valueOf(match.get("id")));
                online.add(item);
            }
            data.put("matchup", online);
            data.put("matchdown", store.table("offline_matches"));
            return data;
        });

        server.on("index/get_menu_middle1", call -> allApps(store, call.user, ""));

        server.on("index/get_menu_key", call -> {
            String keyword = call.param("keyword", "").trim();
            if (keyword.isEmpty()) {
                throw ApiError.refused(-1, "请输入搜索内容");
            }
            return allApps(store, call.user, keyword);
        });

        // str: the JSON list of the user's apps in their new order (the app sends the list it shows).
        server.on("index/get_menu_post", call -> {
            JSONObject user = call.requireUser();
            JSONArray posted;
            try {
                posted = JSON.parseArray(call.require("str"));
            } catch (JSONException e) {
                throw ApiError.refused(-1, "数据格式错误");
            }
            if (posted == null || posted.isEmpty()) {
                throw ApiError.refused(-1, "至少添加一个应用到首页");
            }
            if (posted.size() > MAX_MY_APPS) {
                throw ApiError.refused(-1, "最多只能添加" + MAX_MY_APPS + "个应用到首页");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < posted.size(); i++) {
                Object id = posted.getJSONObject(i).get("id");
                if (store.find("ydapps", "id", id) == null) {
                    throw ApiError.refused(-1, "应用不存在");
                }
                JSONObject row = new JSONObject(true);
                row.put("user_id", user.get("id"));
                row.put("app_id", posted.getJSONObject(i).getLong("id"));
                row.put("user_sort", i + 1);
                rows.add(row);
            }
            store.table("user_apps").removeIf(r -> sameId(r.get("user_id"), user.get("id")));
            store.table("user_apps").addAll(rows);
            return myApps(store, user);
        });

        server.on("home/association_list", call ->
                Store.page(store.table("associations"), call.intParam("page", 1), PAGE_SIZE));

        // type 0: every category; otherwise the categories of that type. Each carries its people.
        server.on("home/famous_list", call -> {
            int type = call.intParam("type", 0);
            JSONArray categories = new JSONArray();
            for (JSONObject category : store.table("famous_categories")) {
                if (type != 0 && category.getIntValue("type") != type) continue;
                JSONObject item = new JSONObject(true);
                item.put("id", category.get("id"));
                item.put("title", category.get("title"));
                item.put("list", store.where("famous", f -> sameId(f.get("category_id"), category.get("id"))));
                categories.add(item);
            }
            return categories;
        });

        server.on("home/live_list", call -> {
            String keyword = call.param("keyword", "").trim();
            List<JSONObject> lives = store.where("lives", l -> l.getIntValue("parent_id") == 0
                    && l.getString("title").contains(keyword));
            return list(live(store, Store.page(lives, call.intParam("page", 1), PAGE_SIZE)));
        });

        // A view of the details page counts a visit.
        server.on("home/live_details", call -> {
            JSONObject row = liveRow(store, call.require("id"));
            row.put("visit", row.getIntValue("visit") + 1);
            JSONObject data = new JSONObject(true);
            data.put("info", live(store, row));
            return data;
        });

        server.on("home/live_sub", call -> {
            JSONObject parent = liveRow(store, call.require("id"));
            List<JSONObject> subs = store.where("lives", l -> sameId(l.get("parent_id"), parent.get("id")));
            return list(live(store, Store.page(subs, call.intParam("page", 1), PAGE_SIZE)));
        });

        server.on("home/live_share", call -> {
            JSONObject row = liveRow(store, call.require("id"));
            row.put("share", row.getIntValue("share") + 1);
            return null;
        });

        // Top-level comments, newest first, each with its replies (oldest first) and the caller's like.
        server.on("home/live_comment_list", call -> {
            JSONObject row = liveRow(store, call.require("id"));
            List<JSONObject> tops = store.where("live_comments", c -> sameId(c.get("live_id"), row.get("id"))
                    && c.getIntValue("top_id") == 0);
            tops.sort(Comparator.comparing((JSONObject c) -> c.getLongValue("id")).reversed());
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject top : Store.page(tops, call.intParam("page", 1), PAGE_SIZE)) {
                JSONObject item = comment(store, top, call.user);
                List<JSONObject> subs = new ArrayList<>();
                for (JSONObject sub : store.where("live_comments", c -> sameId(c.get("top_id"), top.get("id")))) {
                    subs.add(comment(store, sub, call.user));
                }
                item.put("subs", subs);
                item.put("value_comment", subs.size());
                page.add(item);
            }
            return list(page);
        });

        server.on("home/live_comment_save", call -> {
            JSONObject user = call.requireUser();
            JSONObject live = liveRow(store, call.require("live_id"));
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                throw ApiError.refused(-1, "评论内容不能为空");
            }
            if (content.length() > MAX_COMMENT) {
                throw ApiError.refused(-1, "评论内容不能超过" + MAX_COMMENT + "字");
            }
            int topId = call.intParam("top_id", 0);
            int parentId = call.intParam("parent_id", topId);
            JSONObject at = null;
            if (topId != 0) {
                JSONObject top = store.find("live_comments", "id", topId);
                at = store.find("live_comments", "id", parentId);
                if (top == null || at == null || !sameId(top.get("live_id"), live.get("id"))) {
                    throw ApiError.refused(-1, "回复的评论不存在");
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("live_id", live.get("id"));
            row.put("parent_id", parentId);
            row.put("top_id", topId);
            row.put("yid", String.valueOf(user.get("id")));
            row.put("yid_name", user.getString("userNickname"));
            row.put("avatar", user.getString("userAvatar"));
            row.put("content", content);
            row.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            row.put("at", at == null ? "" : at.getString("yid_name"));
            store.insert("live_comments", row);
            JSONObject data = new JSONObject(true);
            data.put("adds", comment(store, row, user));
            return data;
        });

        // status 1 likes the comment, 0 takes the like back; one like a user.
        server.on("home/live_star_save", call -> {
            JSONObject user = call.requireUser();
            JSONObject comment = store.find("live_comments", "id", call.require("comment_id"));
            if (comment == null) {
                throw ApiError.refused(-1, "评论不存在");
            }
            int status = call.intParam("status", 1) == 0 ? 0 : 1;
            store.table("live_stars").removeIf(s -> sameId(s.get("comment_id"), comment.get("id"))
                    && sameId(s.get("user_id"), user.get("id")));
            if (status == 1) {
                JSONObject star = new JSONObject(true);
                star.put("comment_id", comment.get("id"));
                star.put("user_id", user.get("id"));
                store.table("live_stars").add(star);
            }
            JSONObject data = new JSONObject(true);
            data.put("status", status);
            return data;
        });
    }

    /** The user's home apps in their order: the saved list, else the default ones. */
    static List<JSONObject> myApps(Store store, JSONObject user) {
        List<JSONObject> apps = new ArrayList<>();
        List<JSONObject> saved = user == null ? new ArrayList<>()
                : store.where("user_apps", r -> sameId(r.get("user_id"), user.get("id")));
        if (!saved.isEmpty()) {
            saved.sort(Comparator.comparingInt(r -> r.getIntValue("user_sort")));
            for (JSONObject r : saved) {
                JSONObject app = copy(store.find("ydapps", "id", r.get("app_id")));
                app.put("status", 1);
                app.put("user_sort", r.getIntValue("user_sort"));
                apps.add(app);
            }
        } else {
            List<JSONObject> defaults = store.where("ydapps", a -> a.getIntValue("default_sort") > 0);
            defaults.sort(Comparator.comparingInt(a -> a.getIntValue("default_sort")));
            for (JSONObject a : defaults) {
                JSONObject app = copy(a);
                app.put("status", 1);
                app.put("user_sort", a.getIntValue("default_sort"));
                apps.add(app);
            }
        }
        return apps;
    }

    /** Every app whose name holds the keyword, marked status 1 with its user_sort where it is on the user's home. */
    static List<JSONObject> allApps(Store store, JSONObject user, String keyword) {
        List<JSONObject> mine = myApps(store, user);
        List<JSONObject> apps = new ArrayList<>();
        for (JSONObject a : store.table("ydapps")) {
            if (!a.getString("name").contains(keyword)) continue;
            JSONObject app = copy(a);
            app.put("status", 0);
            app.put("user_sort", 0);
            for (JSONObject m : mine) {
                if (sameId(m.get("id"), a.get("id"))) {
                    app.put("status", 1);
                    app.put("user_sort", m.getIntValue("user_sort"));
                }
            }
            apps.add(app);
        }
        return apps;
    }

    static JSONObject liveRow(Store store, String id) throws ApiError {
        JSONObject row = store.find("lives", "id", id);
        if (row == null) {
            throw ApiError.refused(-1, "直播不存在");
        }
        return row;
    }

    /** A live stream as the app reads it, with its comment count. */
    static JSONObject live(Store store, JSONObject row) {
        JSONObject live = copy(row);
        live.put("comment", store.where("live_comments", c -> sameId(c.get("live_id"), row.get("id"))).size());
        return live;
    }

    static List<JSONObject> live(Store store, List<JSONObject> rows) {
        List<JSONObject> lives = new ArrayList<>();
        for (JSONObject row : rows) {
            lives.add(live(store, row));
        }
        return lives;
    }

    /** A comment with its like count and whether the caller liked it. */
    static JSONObject comment(Store store, JSONObject row, JSONObject user) {
        JSONObject comment = copy(row);
        List<JSONObject> stars = store.where("live_stars", s -> sameId(s.get("comment_id"), row.get("id")));
        comment.put("value_star", stars.size());
        comment.put("is_star", user != null && stars.stream().anyMatch(s -> sameId(s.get("user_id"), user.get("id"))) ? 1 : 0);
        comment.put("value_comment", store.where("live_comments", c -> sameId(c.get("top_id"), row.get("id"))).size());
        return comment;
    }

    static JSONObject list(List<JSONObject> rows) {
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        return data;
    }

    static JSONObject copy(JSONObject row) {
        return new JSONObject(new java.util.LinkedHashMap<>(row));
    }

    static boolean sameId(Object a, Object b) {
        return Objects.equals(String.valueOf(a), String.valueOf(b));
    }
}
