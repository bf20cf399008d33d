/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the sports area
 * (com/wx/lorvotix/http/apiservice/SportsApiService and HomeApiService "index/line").
 *
 * Tables (seed-sports.json): sport_records (the signed-in users' finished sports, recorded or
 * supplementary), recommend_routes (shared tracks), route_likes / route_downs (who liked or took a
 * track), sport_follows, sport_targets (target choices per sport type), motion_status (started
 * sports), step_days (steps per user and day; seeded rows give "days_ago"), online_matches and
 * match_entries, additional_records (补录 waiting for review).
 */
package standin.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.zip.ZipInputStream;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

public class SportsRoutes {

    /** Sport types: 1 run, 2 walk, 3 ride; 5 asks for all. */
    static final String[] TYPE_NAMES = {"自由运动", "跑步", "徒步", "骑行", "5分钟耐力跑", "赛事活动", "室内跑步", "室内徒步", "", "线上赛事"};
    static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static void register(StandInServer server) {
        Store store = server.store;
        datePassedDays(store);

        // ---- free-training home, recommended and own tracks
        server.on("SportAppeal/sport_my", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> mine = records(store, user, 5);
            JSONObject home = new JSONObject(true);
            home.put("distance", round2(sum(mine, "distance")));
            home.put("duration", (int) sum(mine, "duration"));
            home.put("step", stepsOn(store, user.get("id"), LocalDate.now()));
            JSONObject first = new JSONObject(true);
            first.put("isFirst", mine.isEmpty() ? 1 : 0);
            first.put("totalTimeNum", (int) sum(mine, "duration"));
            String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
            first.put("monthTimeNum", (int) sum(mine.stream().filter(r -> r.getString("sport_time").startsWith(month))
                    .collect(Collectors.toList()), "duration"));
            first.put("calorieNum", round2(sum(mine, "calorie")));
            first.put("runDistance", round2(sum(records(store, user, 1), "distance")));
            first.put("walkDistance", round2(sum(records(store, user, 2), "distance")));
            first.put("ridDistance", round2(sum(records(store, user, 3), "distance")));
            first.put("StepNum", (int) sum(mine, "step"));
            home.put("isFirstUseGo", first);
            return home;
        });
        server.on("SportAppeal/sport_list", call -> routePage(store, call,
                store.where("recommend_routes", r -> r.getIntValue("isdel") == 0), 5));
        server.on("SportAppeal/sport_up_list", call -> {
            Object uid = call.requireUser().get("id");
            return routePage(store, call, store.where("recommend_routes",
                    r -> r.getIntValue("isdel") == 0 && String.valueOf(uid).equals(r.getString("user_id"))), 10);
        });
        server.on("SportAppeal/sport_down_list", call -> {
            Object uid = call.requireUser().get("id");
            return routePage(store, call, store.where("recommend_routes", r -> r.getIntValue("isdel") == 0
                    && find2(store, "route_downs", "user_id", uid, "up_id", r.get("id")) != null), 10);
        });
        // A like from the same user again takes it back.
        server.on("SportAppeal/sport_up_like", call -> {
            Object uid = call.requireUser().get("id");
            JSONObject route = route(store, call);
            JSONObject like = find2(store, "route_likes", "user_id", uid, "up_id", route.get("id"));
            if (like == null) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", uid);
                row.put("up_id", route.get("id"));
                store.insert("route_likes", row);
            } else {
                store.table("route_likes").remove(like);
            }
            route.put("likes", store.where("route_likes", r -> String.valueOf(route.get("id")).equals(r.getString("up_id"))).size());
            return new JSONArray();
        });
        server.on("SportAppeal/sport_up_down", call -> {
            Object uid = call.requireUser().get("id");
            JSONObject route = route(store, call);
            if (find2(store, "route_downs", "user_id", uid, "up_id", route.get("id")) == null) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", uid);
                row.put("up_id", route.get("id"));
                store.insert("route_downs", row);
                route.put("down", route.getIntValue("down") + 1);
            }
            return new JSONArray();
        });
        server.on("SportAppeal/sport_up_hits", call -> {
            JSONObject route = route(store, call);
            route.put("hits", route.getIntValue("hits") + 1);
            return new JSONArray();
        });
        // Shares one of the user's own finished sports as a route others can follow.
        server.on("SportAppeal/sport_up", call -> {
            JSONObject user = call.requireUser();
            String name = call.require("name").trim();
            if (name.isEmpty() || name.length() > 30) {
                throw ApiError.refused(-1, "轨迹名称为1到30个字");
            }
            JSONObject record = ownRecord(store, user, call.require("user_free_motion_id"));
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("user_free_motion_id", record.get("id"));
            row.put("name", name);
            row.put("img", call.param("img", ""));
            row.put("lng", Double.parseDouble(call.param("lng", "0")));
            row.put("lat", Double.parseDouble(call.param("lat", "0")));
            row.put("likes", 0);
            row.put("hits", 0);
            row.put("down", 0);
            row.put("distance", record.get("distance"));
            row.put("sport_time", record.get("sport_time"));
            row.put("remark", "");
            row.put("isdel", 0);
            row.put("create_time", now());
            row.put("update_time", now());
            row.put("nickname", user.getString("userNickname"));
            store.insert("recommend_routes", row);
            return new JSONArray();
        });
        server.on("SportAppeal/sport_follow", call -> {
            JSONObject user = call.requireUser();
            JSONObject record = ownRecord(store, user, call.require("user_free_motion_id"));
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("user_free_motion_id", record.get("id"));
            row.put("follow_id", call.require("follow_id"));
            store.insert("sport_follows", row);
            return null;
        });
        // A track with its points: one of the records (category freedom).
        server.on("sports/getChartData1", call -> {
            JSONObject record = store.find("sport_records", "id", call.require("id"));
            if (record == null) {
                throw ApiError.refused(-1, "运动记录不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("serverId", String.valueOf(record.get("id")));
            info.put("type", record.getIntValue("type"));
            info.put("distance_km", record.getDoubleValue("distance"));
            info.put("total_distance", record.getDoubleValue("distance"));
            info.put("dateTime", record.getIntValue("duration"));
            info.put("total_time", record.getIntValue("duration"));
            info.put("kcal", record.getDoubleValue("calorie"));
            info.put("speed_average", record.getDoubleValue("speed_average"));
            info.put("date", record.getString("sport_time"));
            JSONArray points = record.getJSONArray("points") == null ? new JSONArray() : record.getJSONArray("points");
            double high = 0;
            double climb = 0;
            for (int i = 0; i < points.size(); i++) {
                double altitude = points.getJSONObject(i).getDoubleValue("altitude");
                high = Math.max(high, altitude);
                if (i > 0) {
                    climb += Math.max(0, altitude - points.getJSONObject(i - 1).getDoubleValue("altitude"));
                }
            }
            info.put("high_altitude", high);
            info.put("total_climb", round2(climb));
            info.put("point_list", points);
            return info;
        });

        // ---- targets, start and end of a recorded sport
        server.on("sports/getGoData", call -> {
            call.requireUser();
            int type = call.intParam("type", 0);
            JSONObject targets = store.find("sport_targets", "type", type);
            if (targets == null) {
                targets = store.find("sport_targets", "type", 0);
            }
            JSONObject out = new JSONObject(true);
            for (String list : new String[]{"calorie_list", "distance_list", "time_list"}) {
                out.put(list, targets.getJSONArray(list));
            }
            return out;
        });
        server.on("sports/startGo", call -> {
            JSONObject user = call.requireUser();
            int type = call.intParam("type", -1);
            if (type < 0 || type >= TYPE_NAMES.length || TYPE_NAMES[type].isEmpty()) {
                throw ApiError.refused(-1, "运动类型错误");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("type", type);
            for (String field : new String[]{"lat", "lng", "distance", "time_goal", "calorie"}) {
                row.put(field, call.param(field));
            }
            row.put("status", "started");
            row.put("start_time", now());
            store.insert("motion_status", row);
            JSONObject out = new JSONObject(true);
            out.put("user_motion_status_id", String.valueOf(row.get("id")));
            out.put("weight", String.valueOf(user.getIntValue("weight") > 0 ? user.getIntValue("weight") : 60));
            out.put("height", user.getDoubleValue("height") > 0 ? user.getDoubleValue("height") : 1.7);
            return out;
        });
        // The finished sport: part "data" is a zip holding the exported SportInfoModel as JSON.
        server.on("sports/endGo", call -> {
            JSONObject user = call.requireUser();
            byte[] zip = call.files.get("data");
            if (zip == null) {
                throw ApiError.refused(-1, "缺少运动数据");
            }
            JSONObject sport = JSON.parseObject(unzip(zip));
            JSONObject status = store.find("motion_status", "id", sport.getString("user_motion_status_id"));
            if (status == null || !String.valueOf(user.get("id")).equals(status.getString("user_id"))) {
                throw ApiError.refused(-1, "运动不存在");
            }
            JSONObject done = store.find("sport_records", "user_motion_status_id", status.get("id"));
            if (done == null) {
                status.put("status", "ended");
                done = new JSONObject(true);
                done.put("user_id", user.get("id"));
                done.put("user_motion_status_id", status.get("id"));
                done.put("type", sport.getIntValue("type"));
                done.put("category", "freedom");
                done.put("sport_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(sport.getLongValue("startTime"))));
                done.put("distance", sport.getDoubleValue("distance_km"));
                done.put("duration", sport.getIntValue("dateTime"));
                done.put("calorie", sport.getDoubleValue("kcal"));
                done.put("step", sport.getIntValue("stepNumber"));
                done.put("speed", sport.getString("speed"));
                done.put("speed_average", sport.getDoubleValue("speed_average"));
                done.put("source_type", 0);
                JSONArray points = sport.getJSONArray("mPointList");
                JSONArray kept = new JSONArray();
                JSONArray splits = new JSONArray();
                for (int i = 0; points != null && i < points.size(); i++) {
                    JSONObject p = points.getJSONObject(i);
                    JSONObject point = new JSONObject(true);
                    for (String field : new String[]{"lat", "lng", "altitude", "is_dot"}) {
                        point.put(field, p.get(field));
                    }
                    kept.add(point);
                    if (p.getIntValue("speed_second") > 0) {
                        splits.add(p.getIntValue("speed_second"));
                    }
                }
                done.put("points", kept);
                done.put("splits", splits);
                store.insert("sport_records", done);
                addSteps(store, user.get("id"), done.getIntValue("step"));
            }
            JSONObject out = new JSONObject(true);
            out.put("id", String.valueOf(done.get("id")));
            out.put("url", "https://m.sportsapp.example/sport/result?id=" + done.get("id"));
            return out;
        });

        // ---- steps
        server.on("sports/getStepweek", call -> {
            Object uid = call.requireUser().get("id");
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            JSONObject out = new JSONObject(true);
            JSONArray week = new JSONArray();
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                JSONObject row = new JSONObject(true);
                row.put("date", day.toString());
                row.put("day_name", WEEK_NAMES[i]);
                row.put("short_name", WEEK_NAMES[i].substring(1));
                row.put("day_step", stepsOn(store, uid, day));
                week.add(row);
            }
            out.put("today", stepsOn(store, uid, today));
            out.put("todayStep", stepsOn(store, uid, today));
            out.put("weekList", week);
            return out;
        });
        server.on("sportRank/rank", call -> {
            Object uid = call.requireUser().get("id");
            List<JSONObject> ranking = ranking(store);
            JSONObject out = new JSONObject(true);
            out.put("king", Store.page(ranking, 1, 3));
            out.put("user", ranking.stream().filter(r -> String.valueOf(uid).equals(r.getString("yid"))).findFirst()
                    .map(r -> (JSONObject) r.clone()).orElse(null));
            return out;
        });
        server.on("sportRank/rankpage", call -> {
            call.requireUser();
            return Store.page(ranking(store), call.intParam("page", 1), 10);
        });

        // ---- online matches the user entered
        server.on("index/line", call -> {
            Object uid = call.requireUser().get("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject match : store.table("online_matches")) {
                if (find2(store, "match_entries", "user_id", uid, "match_id", match.get("id")) != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("name", match.get("name"));
                    row.put("tm", match.get("tm"));
                    row.put("img", match.get("img"));
                    out.add(row);
                }
            }
            return out;
        });

        // ---- history and statistics
        server.on("mySports/getDateArr", call -> {
            List<JSONObject> mine = records(store, call.requireUser(), call.intParam("motionType", 5));
            TreeMap<String, TreeSet<Integer>> years = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject r : mine) {
                String time = r.getString("sport_time");
                years.computeIfAbsent(time.substring(0, 4), k -> new TreeSet<>(Comparator.reverseOrder()))
                        .add(Integer.parseInt(time.substring(5, 7)));
            }
            JSONArray out = new JSONArray();
            years.forEach((year, months) -> {
                JSONObject y = new JSONObject(true);
                y.put("year", year);
                // the newest year and month open first
                y.put("selected", out.isEmpty());
                JSONArray list = new JSONArray();
                for (int m : months) {
                    JSONObject month = new JSONObject(true);
                    month.put("selected", out.isEmpty() && list.isEmpty());
                    month.put("month", m + "月");
                    month.put("value", String.valueOf(m));
                    list.add(month);
                }
                y.put("month", list);
                out.add(y);
            });
            return out;
        });
        server.on("mySports/getChartByYearMonth", call -> {
            List<JSONObject> mine = records(store, call.requireUser(), call.intParam("motionType", 5));
            String unit = call.param("dataKey", "month");
            String year = call.param("year", "");
            int month = call.intParam("month", 0);
            Map<Integer, Double> bars = new LinkedHashMap<>();
            List<JSONObject> inRange;
            if ("all".equals(unit)) {
                inRange = mine;
                for (JSONObject r : mine) {
                    bars.merge(Integer.parseInt(r.getString("sport_time").substring(0, 4)), r.getDoubleValue("distance"), Double::sum);
                }
            } else if ("year".equals(unit)) {
                inRange = mine.stream().filter(r -> r.getString("sport_time").startsWith(year)).collect(Collectors.toList());
                for (int m = 1; m <= 12; m++) {
                    bars.put(m, 0d);
                }
                for (JSONObject r : inRange) {
                    bars.merge(Integer.parseInt(r.getString("sport_time").substring(5, 7)), r.getDoubleValue("distance"), Double::sum);
                }
            } else {
                String prefix = String.format(Locale.CHINA, "%s-%02d", year, month);
                inRange = mine.stream().filter(r -> r.getString("sport_time").startsWith(prefix)).collect(Collectors.toList());
                int days = LocalDate.of(Integer.parseInt(year), month, 1).lengthOfMonth();
                for (int d = 1; d <= days; d++) {
                    bars.put(d, 0d);
                }
                for (JSONObject r : inRange) {
                    bars.merge(Integer.parseInt(r.getString("sport_time").substring(8, 10)), r.getDoubleValue("distance"), Double::sum);
                }
            }
            JSONObject out = new JSONObject(true);
            JSONArray x = new JSONArray();
            JSONArray y = new JSONArray();
            new TreeMap<>(bars).forEach((k, v) -> {
                x.add(k);
                y.add(round2(v));
            });
            out.put("xValue", x);
            out.put("yValue", y);
            JSONObject total = new JSONObject(true);
            double km = sum(inRange, "distance");
            int seconds = (int) sum(inRange, "duration");
            total.put("distance", String.valueOf(round2(km)));
            total.put("duration", String.valueOf(seconds / 60));
            total.put("calorie", String.valueOf(round2(sum(inRange, "calorie"))));
            total.put("speed", km > 0 ? pace((int) (seconds / km)) : "--");
            total.put("speed_average", String.valueOf(seconds > 0 ? round2(km / seconds * 3600) : 0));
            total.put("year", year);
            total.put("month", month > 0 ? String.valueOf(month) : "");
            out.put("total", total);
            return out;
        });
        server.on("mySports/getMotion", call -> {
            List<JSONObject> mine = records(store, call.requireUser(), call.intParam("motionType", 5));
            String prefix = String.format(Locale.CHINA, "%s-%02d", call.param("year", ""), call.intParam("month", 0));
            List<JSONObject> inMonth = mine.stream().filter(r -> r.getString("sport_time").startsWith(prefix))
                    .sorted(Comparator.comparing((JSONObject r) -> r.getString("sport_time")).reversed()).collect(Collectors.toList());
            List<JSONObject> page = Store.page(inMonth, call.intParam("page", 1), 10);
            Map<String, JSONArray> days = new LinkedHashMap<>();
            for (JSONObject r : page) {
                String time = r.getString("sport_time");
                JSONObject item = new JSONObject(true);
                item.put("id", String.valueOf(r.get("id")));
                item.put("date", time.substring(5, 7) + "月" + time.substring(8, 10) + "日");
                item.put("time", time.substring(11, 16));
                item.put("distance", String.valueOf(r.getDoubleValue("distance")));
                item.put("calorie", String.valueOf(r.getDoubleValue("calorie")));
                item.put("speed", r.getString("speed"));
                item.put("formatTime", clock(r.getIntValue("duration")));
                item.put("type", r.getIntValue("type"));
                item.put("typeName", TYPE_NAMES[r.getIntValue("type")]);
                item.put("name", TYPE_NAMES[r.getIntValue("type")]);
                item.put("source_type", r.getIntValue("source_type"));
                item.put("is_legal", 1);
                item.put("viewLink", "https://m.sportsapp.example/sport/result?id=" + r.get("id"));
                days.computeIfAbsent(item.getString("date"), k -> new JSONArray()).add(item);
            }
            JSONObject out = new JSONObject(true);
            out.put("totalPage", (inMonth.size() + 9) / 10);
            JSONArray list = new JSONArray();
            days.forEach((date, items) -> {
                JSONObject day = new JSONObject(true);
                day.put("title", date);
                day.put("tag", date);
                day.put("dataList", items);
                list.add(day);
            });
            out.put("list", list);
            return out;
        });

        // ---- supplementary records (补录)
        server.on("SportAppeal/get_motion", call -> {
            Object uid = call.requireUser().get("id");
            String day = call.require("day");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : store.where("sport_records", r -> String.valueOf(uid).equals(r.getString("user_id"))
                    && r.getString("sport_time").startsWith(day))) {
                JSONObject row = new JSONObject(true);
                row.put("user_free_motion_id", String.valueOf(r.get("id")));
                row.put("distance", String.valueOf(r.getDoubleValue("distance")));
                row.put("duration", r.getIntValue("duration"));
                row.put("step", r.getIntValue("step"));
                row.put("create_time", r.getString("sport_time"));
                row.put("update_time", r.getString("sport_time"));
                out.add(row);
            }
            return out;
        });
        server.on("SportAppeal/add", call -> {
            JSONObject user = call.requireUser();
            double distance = Double.parseDouble(call.param("distance", "0"));
            int duration = call.intParam("duration", 0);
            double calorie = Double.parseDouble(call.param("calorie", "0"));
            int step = call.intParam("step", 0);
            if (distance <= 0 || duration <= 0 || calorie <= 0 || step <= 0) {
                throw ApiError.refused(-1, "请填写完整的运动数据");
            }
            String img = call.require("img");
            String time = call.require("sport_time");
            String motionId = call.param("user_free_motion_id", "");
            if (!motionId.isEmpty()) {
                ownRecord(store, user, motionId);
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("user_free_motion_id", motionId);
            row.put("distance", distance);
            row.put("duration", duration);
            row.put("calorie", calorie);
            row.put("step", step);
            row.put("img", img);
            row.put("sport_time", time);
            row.put("status", 1);
            row.put("reason", "");
            row.put("create_time", now());
            row.put("update_time", now());
            store.insert("additional_records", row);
            return new JSONArray();
        });
        server.on("SportAppeal/index", call -> {
            Object uid = call.requireUser().get("id");
            List<JSONObject> mine = store.where("additional_records", r -> String.valueOf(uid).equals(r.getString("user_id")));
            mine.sort(Comparator.comparing((JSONObject r) -> r.getLongValue("id")).reversed());
            return Store.page(mine, call.intParam("page", 1), 10);
        });
    }

    // ---- helpers

    /** The first row whose two fields equal the values (compared as text), or null. */
    static JSONObject find2(Store store, String table, String f1, Object v1, String f2, Object v2) {
        for (JSONObject row : store.table(table)) {
            if (String.valueOf(v1).equals(String.valueOf(row.get(f1))) && String.valueOf(v2).equals(String.valueOf(row.get(f2)))) {
                return row;
            }
        }
        return null;
    }

    static List<JSONObject> records(Store store, JSONObject user, int type) {
        String uid = String.valueOf(user.get("id"));
        return store.where("sport_records", r -> uid.equals(r.getString("user_id")) && (type == 5 || r.getIntValue("type") == type));
    }

    static JSONObject ownRecord(Store store, JSONObject user, String id) throws ApiError {
        JSONObject record = store.find("sport_records", "id", id);
        if (record == null || !String.valueOf(user.get("id")).equals(record.getString("user_id"))) {
            throw ApiError.refused(-1, "运动记录不存在");
        }
        return record;
    }

    static JSONObject route(Store store, Call call) throws ApiError {
        JSONObject route = store.find("recommend_routes", "id", call.require("up_id"));
        if (route == null || route.getIntValue("isdel") != 0) {
            throw ApiError.refused(-1, "轨迹不存在");
        }
        return route;
    }

    /** A page of routes, nearest first, with their distance from the caller and the caller's like. */
    static List<JSONObject> routePage(Store store, Call call, List<JSONObject> routes, int size) {
        double lat = Double.parseDouble(call.param("lat", "0"));
        double lng = Double.parseDouble(call.param("lng", "0"));
        Object uid = call.user == null ? null : call.user.get("id");
        List<JSONObject> out = new ArrayList<>();
        routes.sort(Comparator.comparingDouble(r -> metres(lat, lng, r.getDoubleValue("lat"), r.getDoubleValue("lng"))));
        for (JSONObject r : Store.page(routes, call.intParam("page", 1), size)) {
            JSONObject row = (JSONObject) r.clone();
            row.remove("user_id");
            double m = metres(lat, lng, r.getDoubleValue("lat"), r.getDoubleValue("lng"));
            row.put("ll", String.valueOf(round2(m / 1000)));
            row.put("like_status", uid != null && find2(store, "route_likes", "user_id", uid, "up_id", r.get("id")) != null ? 1 : 0);
            row.put("id", String.valueOf(r.get("id")));
            out.add(row);
        }
        return out;
    }

    static List<JSONObject> ranking(Store store) {
        Map<String, JSONObject> byUser = new LinkedHashMap<>();
        for (JSONObject day : store.table("step_days")) {
            String uid = day.getString("user_id");
            JSONObject row = byUser.computeIfAbsent(uid, k -> {
                JSONObject user = store.user(k);
                JSONObject r = new JSONObject(true);
                r.put("yid", k);
                r.put("name", user != null ? user.getString("userNickname") : day.getString("name"));
                r.put("head_photo_url", user != null ? user.getString("userAvatar") : day.getString("avatar"));
                r.put("step", 0);
                return r;
            });
            row.put("step", row.getIntValue("step") + day.getIntValue("step"));
        }
        List<JSONObject> ranking = new ArrayList<>(byUser.values());
        ranking.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("step")).reversed());
        for (int i = 0; i < ranking.size(); i++) {
            ranking.get(i).put("ranking", String.valueOf(i + 1));
        }
        return ranking;
    }

    static int stepsOn(Store store, Object uid, LocalDate day) {
        JSONObject row = find2(store, "step_days", "user_id", uid, "date", day.toString());
        return row == null ? 0 : row.getIntValue("step");
    }

    static void addSteps(Store store, Object uid, int steps) {
        String today = LocalDate.now().toString();
        JSONObject row = find2(store, "step_days", "user_id", uid, "date", today);
        if (row == null) {
            row = new JSONObject(true);
            row.put("user_id", uid);
            row.put("date", today);
            row.put("step", 0);
            store.insert("step_days", row);
        }
        row.put("step", row.getIntValue("step") + steps);
    }

    /** Seeded step rows and records name their day as "days_ago"; they get a date relative to today. */
    static void datePassedDays(Store store) {
        for (String table : new String[]{"step_days", "sport_records"}) {
            for (JSONObject row : store.table(table)) {
                if (row.containsKey("days_ago")) {
                    LocalDate day = LocalDate.now().minusDays(row.getIntValue("days_ago"));
                    if (row.containsKey("clock")) {
                        row.put("sport_time", day + " " + row.remove("clock"));
                    } else {
                        row.put("date", day.toString());
                    }
                    row.remove("days_ago");
                }
            }
        }
    }

    static String unzip(byte[] zip) throws ApiError {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            if (in.getNextEntry() == null) {
                throw ApiError.refused(-1, "运动数据为空");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw ApiError.refused(-1, "运动数据无法解压");
        }
    }

    static double sum(List<JSONObject> rows, String field) {
        double total = 0;
        for (JSONObject r : rows) {
            total += r.getDoubleValue(field);
        }
        return total;
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100d;
    }

    static String pace(int secondsPerKm) {
        return String.format(Locale.CHINA, "%02d'%02d\"", secondsPerKm / 60, secondsPerKm % 60);
    }

    static String clock(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
