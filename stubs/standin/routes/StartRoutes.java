/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the start (launch screen, main screen,
 * app version) and of the managers the application starts at launch (review version, sport categories).
 */
package standin.routes;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.Store;

public class StartRoutes {

    public static void register(StandInServer server) {
        Store store = server.store;

        // The launch adverts of one placement (the form's "type"), live ones only, newest first; an
        // advert without an area shows everywhere, one with an area only there.
        server.on("advert/appUpAdvert", call -> {
            int type = call.intParam("type", 1);
            String areaId = call.param("area_id", "");
            List<JSONObject> rows = store.where("launch_adverts", row -> row.getIntValue("type") == type
                    && row.getIntValue("advert_status") == 1
                    && (row.getString("area_id").isEmpty() || row.getString("area_id").equals(areaId)));
            rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
            return rows;
        });

        // The newest published version.
        server.on("common/getAppVersion", call -> store.table("app_versions").stream()
                .max(Comparator.comparingInt(row -> Integer.parseInt(row.getString("version_code"))))
                .orElseThrow(() -> ApiError.refused(-1, "暂无版本信息")));

        // The version under review in the app store, for the platform the path names (rows seeded by the
        // home area, whose lottery banner reads it).
        server.on("Weather/android", call -> {
            JSONObject row = store.find("review_versions", "platform", "android");
            if (row == null) {
                throw ApiError.refused(-1, "暂无审核版本");
            }
            JSONObject data = new JSONObject(true);
            data.put("version", row.getIntValue("version"));
            return data;
        });

        // Sport categories. "sonLevel" asks for the leaf categories, led by the entry that stands for all of
        // them; any other type gives the top level.
        server.on("motion/getMotions", call -> {
            boolean leaves = "sonLevel".equals(call.param("type"));
            List<JSONObject> result = new ArrayList<>();
            if (leaves) {
                result.add(motion(0, 0, "全部"));
            }
            result.addAll(store.where("motions", row -> (row.getIntValue("parent_id") != 0) == leaves));
            return result;
        });

        // The signed-in user's chosen categories, in the order chosen.
        server.on("motion/getMyMotions", call -> myMotions(store, call.requireUser()));

        // Replaces the signed-in user's chosen categories with the given ids ("3,7").
        server.on("motion/addMotions", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : call.require("motion_id").split(",")) {
                JSONObject motion = store.find("motions", "motion_id", id.trim());
                if (motion == null || motion.getIntValue("parent_id") == 0) {
                    throw ApiError.refused(-1, "运动类型不存在");
                }
                chosen.add(motion);
            }
            Object userId = user.get("id");
            store.table("user_motions").removeIf(row -> String.valueOf(row.get("user_id")).equals(String.valueOf(userId)));
            for (JSONObject motion : chosen) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", userId);
                row.put("motion_id", motion.get("motion_id"));
                store.table("user_motions").add(row);
            }
            user.put("motionNum", chosen.size());
            return null;
        });
    }

    static List<JSONObject> myMotions(Store store, JSONObject user) {
        String userId = String.valueOf(user.get("id"));
        return store.where("user_motions", row -> String.valueOf(row.get("user_id")).equals(userId)).stream()
                .map(row -> store.find("motions", "motion_id", row.get("motion_id")))
                .filter(motion -> motion != null)
                .collect(Collectors.toList());
    }

    /** The names of the categories the user chose (motion/addMotions), in the order chosen. */
    static List<String> myMotionNames(Store store, JSONObject user) {
        return myMotions(store, user).stream().map(m -> m.getString("name")).collect(Collectors.toList());
    }

    private static JSONObject motion(int id, int parentId, String name) {
        JSONObject row = new JSONObject(true);
        row.put("motion_id", id);
        row.put("parent_id", parentId);
        row.put("name", name);
        row.put("off_img", "");
        row.put("on_img", "");
        return row;
    }
}
