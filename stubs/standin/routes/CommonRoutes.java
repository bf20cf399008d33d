/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the common area (uploads, areas,
 * notices, search, share counts and collects). Seed data: seed-common.json.
 */
package standin.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Store;
import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Reply;

/**
 * Registers handlers that read and change the shared Store tables. Each handler receives a Call
 * and returns either the data or a Reply, or throws ApiError to refuse. An upload keeps its bytes
 * in the server's uploads map under a random save name and answers the address that serves them
 * back. Notices and collects are matched to the signed-in user by comparing ids as text. Search
 * keeps the rows of each category's table whose name contains the keywords. A share count creates
 * one row per type and id, or adds one to that row.
 */
public class CommonRoutes {

    /** Rows a page in the notice list and the "more" search lists. */
    static final int PAGE_SIZE = 10;
    /** Rows each category shows in a grouped ("all") search. */
    static final int GROUP_SIZE = 3;

    public static void register(StandInServer server) {
        Store store = server.store;

        // Multipart: every file part is stored by name and size; the answer lists them in part order.
        server.on("common/clientUploadImage", call -> {
            if (call.files.isEmpty()) {
                throw ApiError.refused(-1, "没有上传文件");
            }
            JSONArray answer = new JSONArray();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                String fileName = call.param(file.getKey() + ".filename", file.getKey());
                String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
                String saveName = "upload/" + UUID.randomUUID().toString().replace("-", "") + extension;
                JSONObject row = new JSONObject(true);
                row.put("field", file.getKey());
                row.put("fileName", fileName);
                row.put("saveName", saveName);
                row.put("size", file.getValue().length);
                row.put("userId", call.user == null ? null : call.user.get("id"));
                store.insert("uploads", row);
                server.uploads.put(saveName, file.getValue());
                JSONObject model = new JSONObject(true);
                model.put("imgUrl", server.uploadUrl(saveName));
                model.put("saveName", saveName);
                model.put("fileName", fileName);
                answer.add(model);
            }
            return answer;
        });

        // The whole area table with its version; the app replaces its copy when the version differs.
        server.on("common/getArea", call -> {
            JSONObject result = new JSONObject(true);
            List<JSONObject> versions = store.table("area_versions");
            result.put("areaVersion", versions.isEmpty() ? 1 : versions.get(versions.size() - 1).getIntValue("version"));
            long parent = Long.parseLong(call.param("parent_id", "0"));
            result.put("list", parent == 0 ? store.table("areas")
                    : store.where("areas", a -> a.getLongValue("parent_id") == parent));
            return result;
        });

        // The signed-in user's notices, newest first, optionally of one type.
        server.on("news/newsList", call -> {
            JSONObject user = call.requireUser();
            String type = call.param("type", "");
            List<JSONObject> rows = store.where("notices", n -> String.valueOf(user.get("id")).equals(n.getString("userId"))
                    && (type.isEmpty() || type.equals(n.getString("type"))));
            rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
            return Store.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });
        server.on("news/updateNews", call -> {
            ownNotice(store, call.requireUser(), call.require("id")).put("status", 1);
            return null;
        });
        // ids come comma-joined ("12,7"); all must be the user's own.
        server.on("news/deleteNews", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> doomed = new ArrayList<>();
            for (String id : call.require("id").split(",")) {
                doomed.add(ownNotice(store, user, id.trim()));
            }
            store.table("notices").removeAll(doomed);
            return null;
        });

        server.on("search/getHotKeywords", call -> {
            JSONArray words = new JSONArray();
            for (JSONObject row : store.table("hot_keywords")) {
                words.add(row.getString("word"));
            }
            return words;
        });
        // listType "all": up to GROUP_SIZE rows of each category under its key;
        // listType "single": page `page` of the category named by pageType.
        server.on("search/globalSearch", call -> {
            String keywords = call.require("keywords").trim();
            if ("single".equals(call.param("listType"))) {
                String category = call.require("pageType");
                if (!CATEGORIES.contains(category)) {
                    throw ApiError.refused(-1, "未知的搜索类型 " + category);
                }
                return Store.page(search(store, category, keywords), call.intParam("page", 1), PAGE_SIZE);
            }
            JSONObject grouped = new JSONObject(true);
            for (String category : CATEGORIES) {
                grouped.put(category, Store.page(search(store, category, keywords), 1, GROUP_SIZE));
            }
            return grouped;
        });

        server.on("shareInfo/relaySetInc", call -> {
            String type = call.require("type");
            String id = call.require("id");
            List<JSONObject> rows = store.where("share_counts", r -> type.equals(r.getString("type")) && id.equals(r.getString("id")));
            if (rows.isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("type", type);
                row.put("id", id);
                row.put("count", 1);
                store.table("share_counts").add(row);
            } else {
                rows.get(0).put("count", rows.get(0).getIntValue("count") + 1);
            }
            return null;
        });

        // Toggles the user's collect of a product; the app reads the state from the message.
        server.on("userCollect/create", call -> {
            JSONObject user = call.requireUser();
            String productId = call.require("product_id");
            JSONObject row = collect(store, user, productId);
            if (row != null) {
                store.table("collects").remove(row);
                return new Reply(null, "取消收藏");
            }
            row = new JSONObject(true);
            row.put("userId", user.get("id"));
            row.put("type", call.param("type"));
            row.put("product_id", productId);
            store.table("collects").add(row);
            return new Reply(null, "收藏成功");
        });
        // A guest has collected nothing.
        server.on("userCollect/isCollected", call -> {
            JSONObject status = new JSONObject(true);
            status.put("is_collected", call.user != null && collect(store, call.user, call.require("product_id")) != null);
            return status;
        });
    }

    /** The search categories in the order the app shows them; "ss" and "hd" share one table. */
    static final List<String> CATEGORIES = Arrays.asList("ss", "hd", "cz", "px_xm", "px_jl", "td", "yh");

    static List<JSONObject> search(Store store, String category, String keywords) {
        switch (category) {
            case "ss":
            case "hd":
                return store.where("search_matches", r -> category.equals(r.getString("list_type")) && contains(r.getString("name"), keywords));
            case "cz":
                return store.where("search_sites", r -> contains(r.getString("name"), keywords));
            case "px_xm":
                return store.where("search_trains", r -> contains(r.getString("name"), keywords));
            case "px_jl":
                return store.where("search_coaches", r -> contains(r.getString("name"), keywords));
            case "td":
                return store.where("search_teams", r -> contains(r.getString("teamName"), keywords));
            default:
                List<JSONObject> people = new ArrayList<>();
                for (JSONObject user : store.table("users")) {
                    if (contains(user.getString("userNickname"), keywords) || contains(user.getString("userName"), keywords)) {
                        JSONObject person = new JSONObject(true);
                        person.put("yid", String.valueOf(user.get("id")));
                        person.put("name", user.getString("userName"));
                        person.put("nickname", user.getString("userNickname"));
                        person.put("avatar", user.getString("userAvatar"));
                        person.put("address", user.getString("address"));
                        people.add(person);
                    }
                }
                return people;
        }
    }

    private static boolean contains(String text, String keywords) {
        return text != null && text.contains(keywords);
    }

    private static JSONObject ownNotice(Store store, JSONObject user, String id) throws ApiError {
        JSONObject notice = store.find("notices", "id", id);
        if (notice == null || !String.valueOf(user.get("id")).equals(notice.getString("userId"))) {
            throw ApiError.refused(-1, "消息不存在");
        }
        return notice;
    }

    private static JSONObject collect(Store store, JSONObject user, String productId) {
        for (JSONObject row : store.table("collects")) {
            if (String.valueOf(user.get("id")).equals(row.getString("userId")) && productId.equals(row.getString("product_id"))) {
                return row;
            }
        }
        return null;
    }
}
