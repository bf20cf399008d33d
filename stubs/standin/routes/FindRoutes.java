/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the find area (FindApiService and
 * the online matches of SportsApiService).
 *
 * Tables (seed-find.json): "online_matches"; "find_activities" (type 3 match, 2 activity, with the
 * province/city they take place in and their sign-up and start times); "trains"; "coaches"; "sites" (the
 * venue rows, list and detail fields together); "site_comments" (one row per comment, scores 1-3 in
 * stars); "attends" (user_id, product_id: the user's sign-ups). The collects come from CommonRoutes'
 * "collects" table (userCollect/create). shareInfo/index gives a venue's share card.
 */
package standin.routes;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

public class FindRoutes {

    static final int PAGE_SIZE = 10;

    /** The labels of a venue's three sub-scores, score_1 to score_3. */
    static final String[] SCORE_LABELS = {"设施", "服务", "周边"};

    public static void register(StandInServer server) {
        Store store = server.store;

        server.on("hiking/index", call -> Store.page(store.table("online_matches"), call.intParam("page", 1), PAGE_SIZE));

        // type 3 matches, 2 activities; motion_id 0 is every category; city narrows to that city.
        server.on("activity/index", call -> {
            int type = call.intParam("type", 0);
            int pageSize = call.intParam("pageSize", PAGE_SIZE);
            List<JSONObject> rows = store.where("find_activities", r -> r.getIntValue("type") == type
                    && inMotion(r, call) && inArea(r, call));
            List<JSONObject> page = Store.page(rows, call.intParam("page", 1), pageSize);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : page) {
                out.add(activityView(row));
            }
            return out;
        });

        // The user's sign-ups of one kind: 3 matches, 2 activities (the kinds the app's callers send).
        server.on("activity/getMyAttendList", call -> {
            JSONObject user = call.requireUser();
            int type = call.intParam("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject attend : store.where("attends", a -> sameId(a.get("user_id"), user.get("id")))) {
                JSONObject row = store.find("find_activities", "product_id", attend.get("product_id"));
                if (row != null && row.getIntValue("type") == type) {
                    out.add(activityView(row));
                }
            }
            return out;
        });

        server.on("train/train", call -> Store.page(store.where("trains", r -> inMotion(r, call) && inArea(r, call)),
                call.intParam("page", 1), PAGE_SIZE));

        server.on("coach/index", call -> Store.page(store.where("coaches", r -> inMotion(r, call) && inArea(r, call)),
                call.intParam("page", 1), PAGE_SIZE));

        // The venues of a category and city, nearest first, each with its distance from lat/lng.
        server.on("yard/index", call -> {
            double lat = Double.parseDouble(call.param("lat", "0"));
            double lng = Double.parseDouble(call.param("lng", "0"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject site : store.where("sites", r -> inMotion(r, call) && inArea(r, call))) {
                rows.add(siteListView(store, site, lat, lng));
            }
            rows.sort((a, b) -> Double.compare(a.getDoubleValue("distance_m"), b.getDoubleValue("distance_m")));
            rows.forEach(r -> r.remove("distance_m"));
            return Store.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });

        server.on("yard/view", call -> {
            JSONObject site = store.find("sites", "product_id", call.require("product_id"));
            if (site == null) {
                throw ApiError.refused(-1, "该场地信息不存在");
            }
            JSONObject view = (JSONObject) site.clone();
            view.put("is_collected", call.user != null && collected(store, call.user, site.getString("product_id")) ? 1 : 0);
            List<JSONObject> comments = comments(store, site.getString("product_id"));
            view.put("evaluateNum", String.valueOf(comments.size()));
            JSONObject evaluate = new JSONObject(true);
            double[] scores = scores(comments);
            for (int i = 1; i <= 3; i++) {
                evaluate.put("score_" + i, score(SCORE_LABELS[i - 1], scores[i - 1]));
            }
            evaluate.put("score", score(ratingLabel(scores[3]), scores[3]));
            evaluate.put("total", comments.size());
            List<JSONObject> latest = new ArrayList<>();
            for (JSONObject c : Store.page(comments, 1, 2)) {
                latest.add(commentView(c));
            }
            evaluate.put("list", latest);
            view.put("evaluate", evaluate);
            return view;
        });

        // The share card of a venue (pageType "yard", the only kind the app asks for).
        server.on("shareInfo/index", call -> {
            String id = call.require("id");
            JSONObject site = "yard".equals(call.param("pageType", "")) ? store.find("sites", "product_id", id) : null;
            if (site == null) {
                throw ApiError.refused(-1, "分享内容不存在");
            }
            JSONObject share = new JSONObject(true);
            share.put("title", site.getString("name"));
            String summary = site.getString("summary");
            share.put("description", summary == null || summary.isEmpty() ? site.getString("address") : summary);
            share.put("logo", site.getString("cover_url"));
            share.put("link", "http://h5.sportsapp.example/yard/view?id=" + id);
            share.put("shareType", "link");
            return share;
        });

        server.on("evaluate/index", call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Store.page(comments(store, call.require("product_id")), call.intParam("page", 1), PAGE_SIZE)) {
                out.add(commentView(c));
            }
            return out;
        });
    }

    static boolean inMotion(JSONObject row, Call call) {
        String motion = call.param("motion_id", "0");
        return "0".equals(motion) || motion.equals(row.getString("motion_id"));
    }

    static boolean inArea(JSONObject row, Call call) {
        String city = call.param("city", "0");
        return "0".equals(city) || city.equals(row.getString("city"));
    }

    static boolean sameId(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static boolean collected(Store store, JSONObject user, String productId) {
        return !store.where("collects", r -> sameId(r.get("userId"), user.get("id"))
                && productId.equals(r.getString("product_id"))).isEmpty();
    }

    /** A match or activity as its list shows it: its sign-up state and the countdown to its next step. */
    static JSONObject activityView(JSONObject row) throws ApiError {
        JSONObject view = (JSONObject) row.clone();
        long now = System.currentTimeMillis();
        long signStart = time(row.getString("sign_start_time"));
        long signEnd = time(row.getString("sign_end_time"));
        long start = time(row.getString("start_time"));
        long end = time(row.getString("end_time"));
        String code;
        String label;
        long until;
        String untilLabel;
        if (now < signStart) {
            code = "waitEnroll"; label = "即将报名"; until = signStart; untilLabel = "距报名开始";
        } else if (now < signEnd) {
            code = "hotEnroll"; label = "报名中"; until = signEnd; untilLabel = "距报名结束";
        } else if (now < start) {
            code = "waitStart"; label = "即将开始"; until = start; untilLabel = "距开始";
        } else if (now < end) {
            code = "hotStart"; label = "进行中"; until = -1; untilLabel = null;
        } else {
            code = "finish"; label = "已结束"; until = -1; untilLabel = null;
        }
        JSONObject status = new JSONObject(true);
        status.put("label", label);
        status.put("code", code);
        view.put("time_status_txt", status);
        if (until > 0) {
            long minutes = (until - now) / 60_000;
            JSONObject info = new JSONObject(true);
            info.put("day", String.valueOf(minutes / (24 * 60)));
            info.put("hour", String.valueOf(minutes / 60 % 24));
            info.put("minute", String.valueOf(minutes % 60));
            info.put("second", "0");
            info.put("label", untilLabel);
            view.put("time_info", info);
        }
        view.put("now_time", format(now));
        return view;
    }

    /** A venue as its list shows it, with its score from its comments and its distance in metres kept for sorting. */
    static JSONObject siteListView(Store store, JSONObject site, double lat, double lng) {
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"product_id", "goods_id", "motion_id", "name", "cover_url", "min_price", "book_num",
                "appointment", "province", "city", "district", "lat", "lng", "actTextTag", "price"}) {
            view.put(field, site.get(field));
        }
        view.put("score", score(null, scores(comments(store, site.getString("product_id")))[3]).get("value"));
        double metres = distance(lat, lng, site.getDoubleValue("lat"), site.getDoubleValue("lng"));
        view.put("distance_m", metres);
        // In km; the app's lists append the unit.
        view.put("distance", String.format(Locale.ROOT, "%.1f", metres / 1000));
        return view;
    }

    static List<JSONObject> comments(Store store, String productId) {
        List<JSONObject> rows = store.where("site_comments", c -> productId.equals(c.getString("product_id")));
        rows.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return rows;
    }

    /** The mean of each sub-score over the comments and, last, the mean of those three (the overall score), each to the half star. */
    static double[] scores(List<JSONObject> comments) {
        double[] scores = new double[4];
        for (int i = 1; i <= 3; i++) {
            double mean = 0;
            for (JSONObject c : comments) {
                mean += c.getDoubleValue("score_" + i);
            }
            scores[i - 1] = comments.isEmpty() ? 0 : Math.round(mean / comments.size() * 2) / 2.0;
            scores[3] += scores[i - 1];
        }
        scores[3] = Math.round(scores[3] / 3 * 2) / 2.0;
        return scores;
    }

    static JSONObject commentView(JSONObject c) {
        JSONObject view = new JSONObject(true);
        view.put("date", c.getString("date"));
        view.put("nickname", c.getString("nickname"));
        view.put("avatar", c.getString("avatar"));
        view.put("content", c.getString("content"));
        for (int i = 1; i <= 3; i++) {
            view.put("score_" + i, score(SCORE_LABELS[i - 1], c.getDoubleValue("score_" + i)));
        }
        return view;
    }

    static JSONObject score(String label, double value) {
        JSONObject score = new JSONObject(true);
        score.put("label", label);
        score.put("value", value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value));
        return score;
    }

    static String ratingLabel(double stars) {
        if (stars <= 1) return "非常差";
        if (stars <= 2) return "差";
        if (stars <= 3) return "一般";
        if (stars <= 4) return "好";
        return "非常好";
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static long time(String text) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new ApiError(500, 500, "bad date " + text);
        }
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(millis);
    }
}
