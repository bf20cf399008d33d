/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the dynamic area
 * (DynamicApiService: Dynamic/, team/, friends/, companion/). Posts, likes, comments, friends, teams and
 * mates are rows of the store (seeded from seed-dynamic.json); every answer is computed from them.
 */
package standin.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

/**
 * Registers handlers that turn the store's rows into the shapes the app reads. Builders such as
 * post, teamCard, mate and comment join each row with its user and team rows. Counts of likes,
 * comments, members and sign-ups are counted from their tables on every call rather than stored.
 * Sorted lists go newest first by create_time and then by id, and paged lists are cut to PAGE rows
 * by the page parameter. Ids are compared as text, and empty treats null, "" and "0" alike as no
 * team. Rankings and team figures sum each member's sport_records since the day, week, month or
 * year began.
 */
public class DynamicRoutes {

    static final int PAGE = 10;

    public static void register(StandInServer server) {
        Store store = server.store;

        // ---- posts (a post with a team_id is a team post) ----
        // The lists are read on the tab's creation with no login check, so a guest reads them too.
        server.on("Dynamic/dynamicList", call -> {
            String me = call.user == null ? null : id(call.user);
            String yid = call.param("user_yid", null);
            List<JSONObject> rows = newestFirst(store.where("dynamics", d -> empty(d.getString("team_id"))
                    && (yid == null || yid.equals(d.getString("yid")))));
            return page(call, rows).stream().map(d -> post(store, d, me)).collect(Collectors.toList());
        });
        server.on("team/teamDynamicList", call -> {
            String me = call.user == null ? null : id(call.user);
            String teamId = call.param("team_id", null);
            List<JSONObject> rows = newestFirst(store.where("dynamics", d -> !empty(d.getString("team_id"))
                    && (teamId == null || teamId.equals(d.getString("team_id")))));
            return page(call, rows).stream().map(d -> post(store, d, me)).collect(Collectors.toList());
        });
        server.on("Dynamic/dynamicInfo", call -> details(store, call, call.require("user_dynamic_id")));
        server.on("team/teamDynamicInfo", call -> details(store, call, call.require("team_dynamic_id")));
        server.on("Dynamic/praize", call -> like(store, call, call.require("user_dynamic_id")));
        server.on("team/praize", call -> like(store, call, call.require("team_dynamic_id")));
        server.on("Dynamic/dynamicComment", call -> comment(store, call, call.require("user_dynamic_id")));
        server.on("team/dynamicComment", call -> comment(store, call, call.require("team_dynamic_id")));
        server.on("Dynamic/commentList", call -> {
            call.requireUser();
            String dynamicId = call.require("dynamic_id");
            List<JSONObject> rows = store.where("dynamic_comments", c -> dynamicId.equals(c.getString("dynamic_id")));
            return page(call, rows).stream().map(c -> comment(store, c)).collect(Collectors.toList());
        });
        server.on("Dynamic/praiseList", call -> {
            call.requireUser();
            String dynamicId = call.require("dynamic_id");
            List<JSONObject> rows = store.where("dynamic_likes", l -> dynamicId.equals(l.getString("dynamic_id")));
            return page(call, rows).stream().map(l -> liker(store, l)).collect(Collectors.toList());
        });
        server.on("Dynamic/publishDynamic", call -> publish(store, call, call.param("team_id", null)));
        server.on("team/publishNotice", call -> {
            JSONObject team = team(store, call.require("team_id"));
            if (!id(call.requireUser()).equals(team.getString("yid"))) {
                throw ApiError.refused(-1, "只有团长可以发布公告");
            }
            JSONObject notice = new JSONObject(true);
            notice.put("team_id", team.getString("id"));
            notice.put("title", call.param("title", ""));
            notice.put("content", call.require("content"));
            notice.put("photo_key", call.param("photo_key", ""));
            notice.put("create_time", now());
            store.insert("team_notices", notice);
            return null;
        });
        server.on("Dynamic/dynamicDelete", call -> deletePost(store, call, call.require("user_dynamic_id")));
        server.on("team/dynamicDelete", call -> {
            // A team's notices are deleted through this path too (MoreNoticeActivity), under the id
            // that team/teamNoticList gives them; only the team's captain may delete one.
            String id = call.require("team_dynamic_id");
            JSONObject notice = store.find("team_notices", "id", id);
            if (notice == null) {
                return deletePost(store, call, id);
            }
            if (!id(call.requireUser()).equals(team(store, notice.getString("team_id")).getString("yid"))) {
                throw ApiError.refused(-1, "只有团长可以删除公告");
            }
            store.table("team_notices").remove(notice);
            return null;
        });
        server.on("Dynamic/getUserSport", call -> {
            String me = id(call.requireUser());
            JSONObject user = user(store, call.require("user_yid"));
            JSONObject data = new JSONObject(true);
            data.put("yid", user.getString("id"));
            data.put("nickname", user.getString("userNickname"));
            data.put("head_photo_url", user.getString("userAvatar"));
            data.put("province_txt", user.getString("province_txt"));
            data.put("city_txt", user.getString("city_txt"));
            data.put("district_txt", user.getString("district_txt"));
            data.put("distance", user.getString("distance"));
            data.put("duration", user.getString("duration"));
            data.put("is_friends", friendRow(store, me, user.getString("id")) != null);
            data.put("totleTeamCount", String.valueOf(store.where("team_members", m -> user.getString("id").equals(m.getString("yid"))).size()));
            return data;
        });
        server.on("Dynamic/unreadList", call -> {
            String me = id(call.requireUser());
            int type = call.intParam("type", 0);
            return page(call, newestFirst(store.where("unread_messages", m -> me.equals(m.getString("user_yid")) && m.getIntValue("type") == type
                    && m.getIntValue("status") == 0)));
        });

        // ---- friends ----
        server.on("friends/lists", call -> {
            String me = id(call.requireUser());
            JSONObject result = new JSONObject(true);
            result.put("count", store.where("friend_applies", a -> me.equals(a.getString("user_yid")) && a.getIntValue("status") == 0).size());
            result.put("list", store.where("friends", f -> me.equals(f.getString("yid")) && f.getIntValue("status") != -1)
                    .stream().map(f -> friend(store, f)).collect(Collectors.toList()));
            return result;
        });
        server.on("friends/blackList", call -> {
            String me = id(call.requireUser());
            return store.where("friends", f -> me.equals(f.getString("yid")) && f.getIntValue("status") == -1)
                    .stream().map(f -> friend(store, f)).collect(Collectors.toList());
        });
        server.on("friends/findLists", call -> {
            String me = id(call.requireUser());
            List<JSONObject> rows = store.where("users", u -> !me.equals(u.getString("id")) && friendRow(store, me, u.getString("id")) == null);
            return page(call, rows).stream().map(u -> person(store, u)).collect(Collectors.toList());
        });
        server.on("friends/search", call -> {
            String me = id(call.requireUser());
            String key = call.param("keywords", "");
            List<JSONObject> rows = store.where("users", u -> !me.equals(u.getString("id"))
                    && (String.valueOf(u.getString("userNickname")).contains(key) || u.getString("id").equals(key)));
            return page(call, rows).stream().map(u -> person(store, u)).collect(Collectors.toList());
        });
        server.on("friends/addUser", call -> {
            String me = id(call.requireUser());
            String to = user(store, call.require("user_yid")).getString("id");
            if (me.equals(to) || friendRow(store, me, to) != null) {
                throw ApiError.refused(-1, me.equals(to) ? "不能添加自己为好友" : "你们已经是好友了");
            }
            JSONObject apply = new JSONObject(true);
            apply.put("yid", me);
            apply.put("user_yid", to);
            apply.put("content", call.param("content", ""));
            apply.put("status", 0);
            apply.put("create_time", now());
            store.insert("friend_applies", apply);
            return null;
        });
        server.on("friends/applyLists", call -> {
            String me = id(call.requireUser());
            List<JSONObject> rows = newestFirst(store.where("friend_applies", a -> me.equals(a.getString("user_yid")) && a.getIntValue("status") == 0));
            return page(call, rows).stream().map(a -> {
                JSONObject from = store.user(a.get("yid"));
                JSONObject row = new JSONObject(true);
                row.put("yid", a.getString("yid"));
                row.put("nickname", from == null ? "" : from.getString("userNickname"));
                row.put("head_photo_url", from == null ? "" : from.getString("userAvatar"));
                row.put("content", a.getString("content"));
                row.put("status", a.getIntValue("status"));
                return row;
            }).collect(Collectors.toList());
        });
        // status: 1 agree, 2 refuse, -1 delete the request.
        server.on("friends/handle", call -> {
            String me = id(call.requireUser());
            String from = call.require("yid");
            int status = call.intParam("status", 0);
            // The app sends only the sender; of his pending requests it lists the newest first, the one tapped.
            JSONObject apply = newestFirst(store.where("friend_applies", a -> me.equals(a.getString("user_yid")) && from.equals(a.getString("yid"))
                    && a.getIntValue("status") == 0)).stream().findFirst().orElse(null);
            if (apply == null || status != 1 && status != 2 && status != -1) {
                throw ApiError.refused(-1, "好友申请不存在");
            }
            apply.put("status", status);
            if (status == 1 && friendRow(store, me, from) == null) {
                store.insert("friends", newFriend(me, from));
                store.insert("friends", newFriend(from, me));
            }
            return null;
        });
        server.on("friends/clear", call -> {
            String me = id(call.requireUser());
            store.where("friend_applies", a -> me.equals(a.getString("user_yid"))).forEach(a -> a.put("status", -1));
            return null;
        });
        server.on("friends/delete", call -> {
            String me = id(call.requireUser());
            String other = call.require("user_yid");
            store.table("friends").removeIf(f -> me.equals(f.getString("yid")) && other.equals(f.getString("user_yid"))
                    || other.equals(f.getString("yid")) && me.equals(f.getString("user_yid")));
            return new JSONArray();
        });
        server.on("friends/setFriend", call -> {
            JSONObject f = requireFriend(store, call);
            JSONObject row = new JSONObject(true);
            row.putAll(f);
            return row;
        });
        server.on("friends/setFriendRemark", call -> {
            JSONObject f = requireFriend(store, call);
            f.put("remark_name", call.require("remark_name"));
            return null;
        });
        server.on("friends/setMySeeFriedsDynamic", call -> toggle(requireFriend(store, call), "he_dynamic"));
        server.on("friends/setFriendSeeMyDynamic", call -> toggle(requireFriend(store, call), "my_dynamic"));
        server.on("friends/setFriendBlanklist", call -> {
            JSONObject f = requireFriend(store, call);
            f.put("status", f.getIntValue("status") == -1 ? 1 : -1);
            return null;
        });

        // ---- teams ----
        server.on("team/recommendTeam", call -> {
            String me = call.user == null ? null : id(call.user);
            List<JSONObject> rows = store.where("teams", t -> me == null || !isMember(store, t.getString("id"), me));
            return page(call, rows).stream().map(t -> teamCard(store, t)).collect(Collectors.toList());
        });
        server.on("team/searchTeam", call -> {
            call.requireUser();
            String key = call.param("keywords", "");
            List<JSONObject> rows = store.where("teams", t -> t.getString("team_name").contains(key) || t.getString("id").equals(key));
            return page(call, rows).stream().map(t -> teamCard(store, t)).collect(Collectors.toList());
        });
        server.on("team/selfTeamList", call -> {
            String me = id(call.requireUser());
            JSONObject result = new JSONObject(true);
            result.put("establish", store.where("teams", t -> me.equals(t.getString("yid"))).stream().map(t -> teamCard(store, t)).collect(Collectors.toList()));
            result.put("participate", store.where("teams", t -> !me.equals(t.getString("yid")) && isMember(store, t.getString("id"), me))
                    .stream().map(t -> teamCard(store, t)).collect(Collectors.toList()));
            return result;
        });
        server.on("team/teamAdd", call -> {
            String me = id(call.requireUser());
            String name = call.require("team_name");
            if (store.find("teams", "team_name", name) != null) {
                throw ApiError.refused(-1, "团队名称已存在");
            }
            JSONObject team = new JSONObject(true);
            team.put("team_name", name);
            team.put("logo_url", uploadUrl(call.param("logo_url", "")));
            team.put("yid", me);
            team.put("motion_id", call.require("motion_id"));
            JSONObject motion = store.find("motions", "motion_id", call.param("motion_id"));
            team.put("motion_name", motion == null ? "" : motion.getString("name"));
            for (String f : new String[]{"province", "province_txt", "city", "city_txt", "district", "district_txt"}) {
                team.put(f, call.param(f, ""));
            }
            team.put("summary", call.param("summary", ""));
            team.put("type", 0);
            team.put("is_home_page", 0);
            team.put("is_team_pk", 0);
            team.put("create_time", now());
            store.insert("teams", team);
            store.insert("team_members", member(team.getString("id"), me, 1));
            return null;
        });
        server.on("team/teamInfo", call -> {
            String me = id(call.requireUser());
            JSONObject t = team(store, call.require("team_id"));
            String teamId = t.getString("id");
            JSONObject info = teamCard(store, t);
            info.put("district", t.getString("district_txt"));
            info.put("is_home_page", store.where("team_members", m -> teamId.equals(m.getString("team_id")) && me.equals(m.getString("yid"))
                    && m.getIntValue("is_home_page") == 1).isEmpty() ? 0 : 1);
            info.put("is_team_pk", t.getIntValue("is_team_pk"));
            List<JSONObject> notices = newestFirst(store.where("team_notices", n -> teamId.equals(n.getString("team_id"))));
            info.put("notice", notices.isEmpty() ? "" : notices.get(0).getString("content"));
            List<JSONObject> posts = newestFirst(store.where("dynamics", d -> teamId.equals(d.getString("team_id"))));
            info.put("dynamic", posts.isEmpty() ? null : post(store, posts.get(0), me));
            info.put("userList", members(store, teamId));
            info.put("is_sport", false);
            List<JSONObject> month = rank(store, teamId, "month");
            info.put("sportList", month.subList(0, Math.min(3, month.size())));
            info.putAll(teamFigures(store, teamId, "week"));
            return info;
        });
        server.on("team/applyTeam", call -> {
            String me = id(call.requireUser());
            String teamId = team(store, call.require("team_id")).getString("id");
            if (isMember(store, teamId, me)) {
                throw ApiError.refused(-1, "你已经是该团队成员");
            }
            store.insert("team_members", member(teamId, me, 0));
            return null;
        });
        server.on("team/teamUserList", call -> {
            call.requireUser();
            return page(call, members(store, team(store, call.require("team_id")).getString("id")));
        });
        server.on("team/teamNoticList", call -> {
            call.requireUser();
            String teamId = team(store, call.require("team_id")).getString("id");
            List<JSONObject> rows = newestFirst(store.where("team_notices", n -> teamId.equals(n.getString("team_id"))));
            return page(call, rows).stream().map(n -> {
                JSONObject row = new JSONObject(true);
                row.put("team_dynamic_id", n.getString("id"));
                row.put("team_id", teamId);
                row.put("title", n.getString("title"));
                row.put("content", n.getString("content"));
                row.put("create_time", n.getString("create_time"));
                return row;
            }).collect(Collectors.toList());
        });
        server.on("team/sportRank", call -> {
            String me = id(call.requireUser());
            JSONObject t = team(store, call.require("team_id"));
            String period = call.param("type", "month");
            List<JSONObject> all = rank(store, t.getString("id"), period);
            JSONObject result = new JSONObject(true);
            result.put("list", page(call, all));
            result.put("mySport", all.stream().filter(r -> me.equals(r.getString("yid"))).findFirst().map(r -> new JSONObject(r)).orElse(null));
            result.putAll(teamFigures(store, t.getString("id"), period));
            return result;
        });
        server.on("team/teamUpgrade", call -> {
            JSONObject t = captainsTeam(store, call);
            if (t.getIntValue("type") == 1) {
                throw ApiError.refused(-1, "该团队已经升级！");
            }
            t.put("type", 1);
            t.put("upgrade_name", call.require("name"));
            t.put("upgrade_id_card", call.require("id_card"));
            t.put("upgrade_email", call.require("email"));
            return null;
        });
        server.on("team/teamEdit", call -> {
            captainsTeam(store, call).put("logo_url", uploadUrl(call.require("logo_url")));
            return null;
        });
        // Showing the team on one's home page is each member's own choice.
        server.on("team/isHomePage", call -> {
            String me = id(call.requireUser());
            String teamId = team(store, call.require("team_id")).getString("id");
            JSONObject member = store.where("team_members", m -> teamId.equals(m.getString("team_id")) && me.equals(m.getString("yid")))
                    .stream().findFirst().orElseThrow(() -> ApiError.refused(-1, "你不是该团队成员"));
            return toggle(member, "is_home_page");
        });
        server.on("team/isTeamPk", call -> toggle(captainsTeam(store, call), "is_team_pk"));
        server.on("team/teamMemberDelete", call -> {
            JSONObject t = captainsTeam(store, call);
            String yid = call.require("yid");
            if (yid.equals(t.getString("yid"))) {
                throw ApiError.refused(-1, "不能移除团长");
            }
            store.table("team_members").removeIf(m -> t.getString("id").equals(m.getString("team_id")) && yid.equals(m.getString("yid")));
            return null;
        });
        server.on("team/userExitTeam", call -> {
            String me = id(call.requireUser());
            JSONObject t = team(store, call.require("team_id"));
            if (me.equals(t.getString("yid"))) {
                throw ApiError.refused(-1, "团长不能退出团队，请解散团队");
            }
            store.table("team_members").removeIf(m -> t.getString("id").equals(m.getString("team_id")) && me.equals(m.getString("yid")));
            return null;
        });
        server.on("team/teamDelete", call -> {
            JSONObject t = captainsTeam(store, call);
            String teamId = t.getString("id");
            store.table("teams").remove(t);
            store.table("team_members").removeIf(m -> teamId.equals(m.getString("team_id")));
            return null;
        });

        // ---- mates (companion) ----
        server.on("companion/companionActivList", call -> {
            String motion = call.param("motion_id", "0");
            String type = call.param("type", "");
            String time = call.param("time", "");
            String city = call.param("city", "0");
            String district = call.param("district", "0");
            List<JSONObject> rows = newestFirst(store.where("mates", m -> ("0".equals(motion) || motion.equals(m.getString("motion_id")))
                    && (type.isEmpty() || type.equals(m.getString("type")))
                    && (time.isEmpty() || m.getString("start_time").startsWith(time))
                    && ("0".equals(city) || city.equals(m.getString("city")))
                    && ("0".equals(district) || district.equals(m.getString("district")))));
            // The list's num is read as the count of people signed up ("N人已报名", DynamicMateAdapter),
            // the same count that companion/companionInfo gives as attendCount.
            return page(call, rows).stream().map(m -> {
                JSONObject row = mate(store, m);
                row.put("num", store.where("mate_members", a -> m.getString("id").equals(a.getString("companion_id"))).size());
                return row;
            }).collect(Collectors.toList());
        });
        server.on("companion/companionAdd", call -> {
            String me = id(call.requireUser());
            JSONObject mate = new JSONObject(true);
            mate.put("yid", me);
            for (String f : new String[]{"type", "title", "start_time", "end_time", "motion_id", "num", "province", "province_txt", "city",
                    "city_txt", "district", "district_txt", "address", "lng", "lat", "content", "team_id", "match_goods_id", "activity_goods_id"}) {
                mate.put(f, call.param(f, ""));
            }
            for (String f : new String[]{"type", "title", "start_time", "motion_id", "num", "address"}) {
                call.require(f);
            }
            JSONObject motion = store.find("motions", "motion_id", mate.getString("motion_id"));
            mate.put("m_name", motion == null ? "" : motion.getString("name"));
            mate.put("create_time", now());
            store.insert("mates", mate);
            return null;
        });
        server.on("companion/companionInfo", call -> {
            String me = id(call.requireUser());
            JSONObject m = mateRow(store, call.require("companion_id"));
            // The owner opening his mate has read what others did on it.
            store.where("unread_messages", u -> me.equals(u.getString("user_yid")) && m.getString("id").equals(u.getString("target_id")))
                    .forEach(u -> u.put("status", 1));
            JSONObject info = mate(store, m);
            info.put("name", m.getString("m_name"));
            String id = m.getString("id");
            List<JSONObject> attend = store.where("mate_members", a -> id.equals(a.getString("companion_id")));
            info.put("attendCount", attend.size());
            info.put("attendUser", attend.stream().map(a -> {
                JSONObject u = store.user(a.get("yid"));
                JSONObject row = new JSONObject(true);
                row.put("yid", a.getString("yid"));
                row.put("nickname", u == null ? "" : u.getString("userNickname"));
                row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
                JSONObject t = empty(a.getString("team_id")) ? null : store.find("teams", "id", a.getString("team_id"));
                row.put("team_id", a.getString("team_id"));
                row.put("team_name", t == null ? null : t.getString("team_name"));
                row.put("logo_url", t == null ? null : t.getString("logo_url"));
                return row;
            }).collect(Collectors.toList()));
            List<JSONObject> comments = store.where("mate_comments", c -> id.equals(c.getString("companion_id")));
            info.put("commentCount", comments.size());
            info.put("commentList", comments.stream().map(c -> comment(store, c)).collect(Collectors.toList()));
            return info;
        });
        server.on("companion/companionEnroll", call -> {
            String me = id(call.requireUser());
            JSONObject m = mateRow(store, call.require("companion_id"));
            String id = m.getString("id");
            if (me.equals(m.getString("yid")) || store.where("mate_members", a -> id.equals(a.getString("companion_id")) && me.equals(a.getString("yid"))).size() > 0) {
                throw ApiError.refused(-1, "你已经参加了该结伴");
            }
            if (store.where("mate_members", a -> id.equals(a.getString("companion_id"))).size() >= m.getIntValue("num")) {
                throw ApiError.refused(-1, "人数已满");
            }
            JSONObject a = new JSONObject(true);
            a.put("companion_id", id);
            a.put("yid", me);
            a.put("team_id", call.param("team_id", ""));
            a.put("create_time", now());
            store.insert("mate_members", a);
            tellOwner(store, m, call.user, "报名了你的结伴");
            return null;
        });
        server.on("companion/companionEnrollExit", call -> {
            String me = id(call.requireUser());
            String id = mateRow(store, call.require("companion_id")).getString("id");
            if (!store.table("mate_members").removeIf(a -> id.equals(a.getString("companion_id")) && me.equals(a.getString("yid")))) {
                throw ApiError.refused(-1, "你没有参加该结伴");
            }
            return null;
        });
        server.on("companion/companion", call -> {
            String me = id(call.requireUser());
            JSONObject m = mateRow(store, call.require("companion_id"));
            JSONObject c = new JSONObject(true);
            c.put("companion_id", m.getString("id"));
            c.put("yid", me);
            c.put("user_yid", call.param("user_yid", ""));
            c.put("top_id", call.param("top_id", "0"));
            c.put("parent_id", call.param("parent_id", "0"));
            c.put("content", call.require("content"));
            c.put("create_time", now());
            store.insert("mate_comments", c);
            tellOwner(store, m, call.user, "评论了你的结伴");
            return null;
        });
        server.on("companion/selfPublishCompanion", call -> {
            String me = id(call.requireUser());
            return page(call, newestFirst(store.where("mates", m -> me.equals(m.getString("yid"))))).stream()
                    .map(m -> myMate(store, m)).collect(Collectors.toList());
        });
        server.on("companion/mySelfCompanionList", call -> {
            String me = id(call.requireUser());
            return page(call, newestFirst(store.where("mates", m -> store.where("mate_members",
                    a -> m.getString("id").equals(a.getString("companion_id")) && me.equals(a.getString("yid"))).size() > 0)))
                    .stream().map(m -> myMate(store, m)).collect(Collectors.toList());
        });
        server.on("companion/selfCompanionDelete", call -> {
            String me = id(call.requireUser());
            JSONObject m = mateRow(store, call.require("companion_id"));
            if (!me.equals(m.getString("yid"))) {
                throw ApiError.refused(-1, "只能删除自己发布的结伴");
            }
            store.table("mates").remove(m);
            store.table("mate_members").removeIf(a -> m.getString("id").equals(a.getString("companion_id")));
            return new JSONArray();
        });
        server.on("companion/ordinaryCompanionAddress", call -> {
            call.requireUser();
            String key = call.param("keywords", "");
            List<JSONObject> rows = store.where("mate_addresses", a -> a.getString("name").contains(key) || a.getString("address").contains(key));
            return page(call, rows);
        });
        server.on("companion/ordinaryCompCustomAddress", call -> {
            String me = id(call.requireUser());
            JSONObject a = new JSONObject(true);
            a.put("name", call.require("name"));
            for (String f : new String[]{"address", "lng", "lat", "province", "city", "district", "province_txt", "city_txt", "district_txt",
                    "motion_id", "summary", "phone"}) {
                a.put(f, call.param(f, ""));
            }
            a.put("yid", me);
            store.insert("mate_addresses", a);
            return null;
        });
    }

    // ---- helpers ----

    static String id(JSONObject user) {
        return String.valueOf(user.get("id"));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "0".equals(s);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static <T> List<T> page(Call call, List<T> rows) {
        return Store.page(rows, call.intParam("page", 1), PAGE);
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("create_time")))
                .thenComparing(r -> r.getLongValue("id")).reversed());
        return sorted;
    }

    /** An uploaded file's save name as the address that serves it; an address or nothing stays as it is. */
    static String uploadUrl(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : StandInServer.running().uploadUrl(key);
    }

    static JSONObject user(Store store, String yid) throws ApiError {
        JSONObject user = store.user(yid);
        if (user == null) {
            throw ApiError.refused(-1, "用户不存在");
        }
        return user;
    }

    static JSONObject post(Store store, JSONObject d, String me) {
        String id = d.getString("id");
        boolean team = !empty(d.getString("team_id"));
        JSONObject row = new JSONObject(true);
        row.put(team ? "team_dynamic_id" : "user_dynamic_id", id);
        for (String f : new String[]{"team_id", "yid", "title", "content", "photo_key", "create_time", "companion_id"}) {
            row.put(f, d.getString(f));
        }
        row.put("type", d.getIntValue("type"));
        row.put("comment_num", store.where("dynamic_comments", c -> id.equals(c.getString("dynamic_id"))).size());
        row.put("praize_num", store.where("dynamic_likes", l -> id.equals(l.getString("dynamic_id"))).size());
        row.put("status", liked(store, id, me) ? 1 : 0);
        JSONObject u = store.user(d.get("yid"));
        row.put("nickname", u == null ? "" : u.getString("userNickname"));
        row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
        if (team) {
            JSONObject t = store.find("teams", "id", d.getString("team_id"));
            row.put("team_name", t == null ? "" : t.getString("team_name"));
            row.put("logo_url", t == null ? "" : t.getString("logo_url"));
        }
        String keys = d.getString("photo_key");
        row.put("photoList", empty(keys) ? new ArrayList<>() : Arrays.stream(keys.split(","))
                .map(DynamicRoutes::uploadUrl).collect(Collectors.toList()));
        return row;
    }

    static boolean liked(Store store, String dynamicId, String me) {
        return me != null && !store.where("dynamic_likes", l -> dynamicId.equals(l.getString("dynamic_id")) && me.equals(l.getString("yid"))).isEmpty();
    }

    static JSONObject postRow(Store store, String id) throws ApiError {
        JSONObject d = store.find("dynamics", "id", id);
        if (d == null) {
            throw ApiError.refused(-1, "动态不存在或已删除");
        }
        return d;
    }

    static Object details(Store store, Call call, String id) throws ApiError {
        String me = id(call.requireUser());
        JSONObject row = post(store, postRow(store, id), me);
        row.put("commentList", store.where("dynamic_comments", c -> id.equals(c.getString("dynamic_id")))
                .stream().map(c -> comment(store, c)).collect(Collectors.toList()));
        row.put("praiseList", store.where("dynamic_likes", l -> id.equals(l.getString("dynamic_id")))
                .stream().map(l -> liker(store, l)).collect(Collectors.toList()));
        return row;
    }

    /** Likes the post, or takes the like back when the user already liked it. */
    static Object like(Store store, Call call, String id) throws ApiError {
        String me = id(call.requireUser());
        postRow(store, id);
        if (!store.table("dynamic_likes").removeIf(l -> id.equals(l.getString("dynamic_id")) && me.equals(l.getString("yid")))) {
            JSONObject like = new JSONObject(true);
            like.put("dynamic_id", id);
            like.put("yid", me);
            store.insert("dynamic_likes", like);
        }
        return null;
    }

    static Object comment(Store store, Call call, String id) throws ApiError {
        String me = id(call.requireUser());
        postRow(store, id);
        JSONObject c = new JSONObject(true);
        c.put("dynamic_id", id);
        c.put("yid", me);
        c.put("user_yid", call.param("user_yid", ""));
        c.put("top_id", call.intParam("top_id", 0));
        c.put("parent_id", call.intParam("parent_id", 0));
        c.put("content", call.require("content"));
        c.put("create_time", now());
        store.insert("dynamic_comments", c);
        return null;
    }

    static JSONObject comment(Store store, JSONObject c) {
        JSONObject row = new JSONObject(true);
        row.putAll(c);
        JSONObject u = store.user(c.get("yid"));
        JSONObject to = empty(c.getString("user_yid")) ? null : store.user(c.get("user_yid"));
        row.put("yid_nickname", u == null ? "" : u.getString("userNickname"));
        row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
        row.put("user_yid_nickname", to == null ? "" : to.getString("userNickname"));
        return row;
    }

    static JSONObject liker(Store store, JSONObject l) {
        JSONObject u = store.user(l.get("yid"));
        JSONObject row = new JSONObject(true);
        row.put("user_dynamic_id", l.getString("dynamic_id"));
        row.put("yid", l.getString("yid"));
        row.put("nickname", u == null ? "" : u.getString("userNickname"));
        row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
        return row;
    }

    static Object publish(Store store, Call call, String teamId) throws ApiError {
        String me = id(call.requireUser());
        String content = call.require("content");
        if (content.length() > 80) {
            throw ApiError.refused(-1, "动态内容不能超过80个字");
        }
        if (teamId != null && !isMember(store, team(store, teamId).getString("id"), me)) {
            throw ApiError.refused(-1, "你不是该团队成员");
        }
        JSONObject d = new JSONObject(true);
        d.put("yid", me);
        d.put("team_id", teamId);
        d.put("type", call.intParam("type", 1));
        d.put("title", call.param("title", ""));
        d.put("content", content);
        d.put("photo_key", call.param("photo_key", ""));
        d.put("create_time", now());
        store.insert("dynamics", d);
        return null;
    }

    static Object deletePost(Store store, Call call, String id) throws ApiError {
        String me = id(call.requireUser());
        JSONObject d = postRow(store, id);
        if (!me.equals(d.getString("yid"))) {
            throw ApiError.refused(-1, "只能删除自己的动态");
        }
        store.table("dynamics").remove(d);
        store.table("dynamic_likes").removeIf(l -> id.equals(l.getString("dynamic_id")));
        store.table("dynamic_comments").removeIf(c -> id.equals(c.getString("dynamic_id")));
        return null;
    }

    static JSONObject friendRow(Store store, String me, String other) {
        return store.where("friends", f -> me.equals(f.getString("yid")) && other.equals(f.getString("user_yid")))
                .stream().findFirst().orElse(null);
    }

    static JSONObject requireFriend(Store store, Call call) throws ApiError {
        JSONObject f = friendRow(store, id(call.requireUser()), call.require("user_yid"));
        if (f == null) {
            throw ApiError.refused(-1, "你们还不是好友");
        }
        return f;
    }

    static JSONObject newFriend(String me, String other) {
        JSONObject f = new JSONObject(true);
        f.put("yid", me);
        f.put("user_yid", other);
        f.put("remark_name", "");
        f.put("he_dynamic", 0);
        f.put("my_dynamic", 0);
        f.put("status", 1);
        f.put("create_time", now());
        return f;
    }

    static Object toggle(JSONObject row, String field) {
        row.put(field, row.getIntValue(field) == 1 ? 0 : 1);
        return null;
    }

    static JSONObject friend(Store store, JSONObject f) {
        JSONObject u = store.user(f.get("user_yid"));
        JSONObject row = new JSONObject(true);
        row.put("user_yid", f.getString("user_yid"));
        String remark = f.getString("remark_name");
        row.put("nickname", !empty(remark) ? remark : u == null ? "" : u.getString("userNickname"));
        row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
        row.put("phone", u == null ? "" : u.getString("phone"));
        return row;
    }

    static JSONObject person(Store store, JSONObject u) {
        JSONObject row = new JSONObject(true);
        row.put("yid", u.getString("id"));
        row.put("nickname", u.getString("userNickname"));
        row.put("head_photo_url", u.getString("userAvatar"));
        row.put("address", u.getString("city_txt"));
        JSONArray motions = u.getJSONArray("motionType");
        row.put("motionType", motions == null ? new JSONArray() : motions);
        return row;
    }

    static JSONObject team(Store store, String id) throws ApiError {
        JSONObject t = store.find("teams", "id", id);
        if (t == null) {
            throw ApiError.refused(-1, "团队不存在");
        }
        return t;
    }

    static JSONObject captainsTeam(Store store, Call call) throws ApiError {
        JSONObject t = team(store, call.require("team_id"));
        if (!id(call.requireUser()).equals(t.getString("yid"))) {
            throw ApiError.refused(-1, "只有团长可以操作");
        }
        return t;
    }

    static boolean isMember(Store store, String teamId, String yid) {
        return !store.where("team_members", m -> teamId.equals(m.getString("team_id")) && yid.equals(m.getString("yid"))).isEmpty();
    }

    static JSONObject member(String teamId, String yid, int type) {
        JSONObject m = new JSONObject(true);
        m.put("team_id", teamId);
        m.put("yid", yid);
        m.put("type", type);
        m.put("create_time", now());
        return m;
    }

    static List<JSONObject> members(Store store, String teamId) {
        return store.where("team_members", m -> teamId.equals(m.getString("team_id"))).stream().map(m -> {
            JSONObject u = store.user(m.get("yid"));
            JSONObject row = new JSONObject(true);
            row.put("team_id", teamId);
            row.put("yid", m.getString("yid"));
            row.put("nickname", u == null ? "" : u.getString("userNickname"));
            row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
            row.put("type", m.getIntValue("type"));
            return row;
        }).collect(Collectors.toList());
    }

    static JSONObject teamCard(Store store, JSONObject t) {
        JSONObject row = new JSONObject(true);
        row.put("team_id", t.getString("id"));
        for (String f : new String[]{"team_name", "logo_url", "yid", "motion_id", "motion_name", "province_txt", "city_txt", "district_txt",
                "summary", "create_time"}) {
            row.put(f, t.getString(f));
        }
        row.put("type", t.getIntValue("type"));
        row.put("num", store.where("team_members", m -> t.getString("id").equals(m.getString("team_id"))).size());
        return row;
    }

    /** The day that the period (day, week, month, year) holding today starts on. */
    static String periodStart(String period) {
        LocalDate today = LocalDate.now();
        return String.valueOf("day".equals(period) ? today : "week".equals(period) ? today.with(DayOfWeek.MONDAY)
                : "year".equals(period) ? today.withDayOfYear(1) : today.withDayOfMonth(1));
    }

    /** The member's sports records since the day (sport_records, see SportsRoutes). */
    static List<JSONObject> records(Store store, String yid, String since) {
        return store.where("sport_records", r -> yid.equals(r.getString("user_id")) && String.valueOf(r.getString("sport_time")).compareTo(since) >= 0);
    }

    /** Members' distances in the period from their sports records, highest first, ranked from 1. */
    static List<JSONObject> rank(Store store, String teamId, String period) {
        String since = periodStart(period);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : store.where("team_members", m -> teamId.equals(m.getString("team_id")))) {
            JSONObject u = store.user(m.get("yid"));
            JSONObject row = new JSONObject(true);
            row.put("yid", m.getString("yid"));
            row.put("name", u == null ? "" : u.getString("userName"));
            row.put("nickname", u == null ? "" : u.getString("userNickname"));
            row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
            row.put("totle_distance", String.format("%.2f", SportsRoutes.sum(records(store, m.getString("yid"), since), "distance")));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("totle_distance")).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return rows;
    }

    /** The team's figures for the period: distance a member, the share of members with a record, and the pace of all records. */
    static JSONObject teamFigures(Store store, String teamId, String period) {
        List<JSONObject> members = store.where("team_members", m -> teamId.equals(m.getString("team_id")));
        String since = periodStart(period);
        List<JSONObject> all = new ArrayList<>();
        int active = 0;
        for (JSONObject m : members) {
            List<JSONObject> mine = records(store, m.getString("yid"), since);
            all.addAll(mine);
            active += mine.isEmpty() ? 0 : 1;
        }
        double km = SportsRoutes.sum(all, "distance");
        long pace = km == 0 ? 0 : Math.round(SportsRoutes.sum(all, "duration") / km);
        JSONObject figures = new JSONObject(true);
        figures.put("weekAverage", String.format("%.2f", members.isEmpty() ? 0 : km / members.size()));
        figures.put("weekAvgPace", String.format("%d'%02d\"", pace / 60, pace % 60));
        figures.put("weekCard", members.isEmpty() ? 0 : (double) active / members.size());
        return figures;
    }

    /** Records for the mate's owner, unread, what another user did on it (Dynamic/unreadList type 2). */
    static void tellOwner(Store store, JSONObject mate, JSONObject user, String content) {
        if (!id(user).equals(mate.getString("yid"))) {
            JSONObject u = new JSONObject(true);
            u.put("yid", id(user));
            u.put("user_yid", mate.getString("yid"));
            u.put("target_id", mate.getString("id"));
            u.put("type", 2);
            u.put("nickname", user.getString("userNickname"));
            u.put("head_photo_url", user.getString("userAvatar"));
            u.put("content", content);
            u.put("status", 0);
            u.put("code", 0);
            u.put("create_time", now());
            store.insert("unread_messages", u);
        }
    }

    static JSONObject mateRow(Store store, String id) throws ApiError {
        JSONObject m = store.find("mates", "id", id);
        if (m == null) {
            throw ApiError.refused(-1, "结伴不存在或已删除");
        }
        return m;
    }

    static JSONObject mate(Store store, JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("companion_id", m.getString("id"));
        for (String f : new String[]{"yid", "title", "content", "start_time", "motion_id", "m_name", "address", "lng", "lat", "province",
                "city", "district", "team_id"}) {
            row.put(f, m.getString(f));
        }
        row.put("type", m.getIntValue("type"));
        row.put("num", m.getIntValue("num"));
        JSONObject u = store.user(m.get("yid"));
        row.put("nickname", u == null ? "" : u.getString("userNickname"));
        row.put("head_photo_url", u == null ? "" : u.getString("userAvatar"));
        JSONObject t = empty(m.getString("team_id")) ? null : store.find("teams", "id", m.getString("team_id"));
        row.put("team_name", t == null ? null : t.getString("team_name"));
        row.put("logo_url", t == null ? null : t.getString("logo_url"));
        row.put("activity_goods_name", m.getString("activity_goods_name"));
        row.put("match_goods_name", m.getString("match_goods_name"));
        // A team mate (type 1) that another team has joined shows the two teams as a VS.
        JSONObject rival = m.getIntValue("type") != 1 ? null : store.where("mate_members", a -> m.getString("id").equals(a.getString("companion_id"))
                && !empty(a.getString("team_id"))).stream().findFirst().orElse(null);
        if (rival != null) {
            JSONObject ru = store.user(rival.get("yid"));
            JSONObject rt = store.find("teams", "id", rival.getString("team_id"));
            JSONObject vs = new JSONObject(true);
            vs.put("companion_id", m.getString("id"));
            vs.put("nickname", ru == null ? "" : ru.getString("userNickname"));
            vs.put("head_photo_url", ru == null ? "" : ru.getString("userAvatar"));
            vs.put("team_id", rival.getString("team_id"));
            vs.put("team_name", rt == null ? "" : rt.getString("team_name"));
            vs.put("logo_url", rt == null ? "" : rt.getString("logo_url"));
            row.put("VS", vs);
        }
        return row;
    }

    static JSONObject myMate(Store store, JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("companion_id", m.getString("id"));
        for (String f : new String[]{"yid", "title", "content", "address", "start_time", "create_time"}) {
            row.put(f, m.getString(f));
        }
        row.put("type", m.getIntValue("type"));
        row.put("activity_name", m.getString("activity_goods_name"));
        row.put("match_name", m.getString("match_goods_name"));
        return row;
    }
}
