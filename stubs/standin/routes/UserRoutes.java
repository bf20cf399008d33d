/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the user area — logins, the SMS
 * gateway, register, passwords, the profile and its form fields, mail addresses.
 *
 * Passwords: every call sends md5(password + salt) as the app computes it; the user row keeps that hash.
 * SMS: smsCode/sendCode makes a 6-digit code for the phone and purpose, keeps it in table "sms_codes" and
 * prints it on standard output (the phone of the person running the app); a code is good once, for ten
 * minutes, for the purpose it was sent for.
 * Profile: table "profile_fields" defines the form (group "base" or "extend"); each user's values sit in
 * the user row's "profile" object, the ID card in its "id_card" object.
 */
package standin.routes;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.StandInServer.ApiError;
import standin.StandInServer.Call;
import standin.Store;

public class UserRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE_MS = 10 * 60_000L;
    /** The ID-card fields IDCardActivity sends to userInfo/update. */
    private static final String[] ID_CARD_FIELDS = {"name", "sex", "nation", "birthday", "id_card", "address",
            "id_front_photo_url", "id_back_photo_url"};

    public static void register(StandInServer server) {
        Store store = server.store;

        // The app sends md5(password + salt); the store keeps the same hash.
        server.on("user/login", call -> {
            JSONObject user = server.store.find("users", "phone", call.require("phone"));
            if (user == null || !user.getString("password").equals(call.require("password"))) {
                throw ApiError.refused(-1, "手机号或密码错误");
            }
            return session(server, user);
        });

        server.on("smsCode/sendCode", call -> {
            String phone = phone(call);
            String type = call.require("type");
            JSONObject user = store.find("users", "phone", phone);
            switch (type) {
                case "register":
                    if (user != null) {
                        throw ApiError.refused(-4, "该手机号已注册");
                    }
                    break;
                case "verify_code_login":
                case "find_password":
                    if (user == null) {
                        throw ApiError.refused(-1, "该手机号未注册");
                    }
                    break;
                case "wechat_bind":
                    break;
                default:
                    throw ApiError.refused(-1, "验证码类型错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JSONObject row = new JSONObject(true);
            row.put("phone", phone);
            row.put("type", type);
            row.put("code", code);
            row.put("sent_ms", System.currentTimeMillis());
            row.put("used", false);
            store.insert("sms_codes", row);
            System.out.println("[stand-in SMS] " + phone + " (" + type + "): " + code);
            return null;
        });

        server.on("user/verifyCodeLogin", call -> {
            String phone = phone(call);
            JSONObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw ApiError.refused(-1, "该手机号未注册");
            }
            useCode(store, phone, "verify_code_login", call.require("code"));
            return session(server, user);
        });

        // Answers WeChatLoginResult: isBind and the new user's session under "data".
        server.on("user/register", call -> {
            String phone = phone(call);
            if (store.find("users", "phone", phone) != null) {
                throw ApiError.refused(-4, "该手机号已注册");
            }
            String password = call.require("password");
            useCode(store, phone, "register", call.require("code"));
            JSONObject user = new JSONObject(true);
            user.put("phone", phone);
            user.put("password", password);
            user.put("userName", "u" + phone.substring(7));
            user.put("userNickname", call.param("screen_name", "易动用户" + phone.substring(7)));
            user.put("userAvatar", call.param("profile_image_url", ""));
            user.put("motionNum", 0);
            user.put("isDataAdmin", false);
            if (call.param("openid") != null) {
                user.put("wechat_openid", call.param("openid"));
            }
            user.put("profile", new JSONObject(true));
            store.insert("users", user);
            return weChatResult(server, user);
        });

        // Binds a WeChat sign-in to the account of a phone.
        server.on("user/wechatReg", call -> {
            String phone = phone(call);
            useCode(store, phone, "wechat_bind", call.require("code"));
            JSONObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw ApiError.refused(-1, "该手机号未注册，请先注册");
            }
            user.put("wechat_openid", call.require("openid"));
            return weChatResult(server, user);
        });

        server.on("user/wechatLogin", call -> {
            JSONObject user = store.find("users", "wechat_openid", call.require("openid"));
            if (user == null) {
                JSONObject result = new JSONObject(true);
                result.put("isBind", false);
                return result;
            }
            return weChatResult(server, user);
        });

        server.on("user/restPassword", call -> {
            String phone = phone(call);
            JSONObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw ApiError.refused(-1, "该手机号未注册");
            }
            String password = call.require("password");
            useCode(store, phone, "find_password", call.require("code"));
            user.put("password", password);
            return null;
        });

        server.on("user/changePassword", call -> {
            JSONObject user = call.requireUser();
            if (!user.getString("password").equals(call.require("oldPassword"))) {
                throw ApiError.refused(-1, "原密码错误");
            }
            user.put("password", call.require("newPassword"));
            return null;
        });

        server.on("userInfo/index", call -> {
            JSONObject user = call.requireUser();
            JSONObject profile = profile(user);
            JSONObject detail = new JSONObject(true);
            detail.put("baseInfo", categories(server, "base", profile));
            detail.put("extendInfo", categories(server, "extend", profile));
            JSONObject card = user.getJSONObject("id_card");
            JSONObject cardView = new JSONObject(true);
            cardView.put("id_front_photo_url", card == null ? "" : card.getString("id_front_photo_url"));
            cardView.put("id_back_photo_url", card == null ? "" : card.getString("id_back_photo_url"));
            detail.put("getUserInfo", cardView);
            JSONObject sports = new JSONObject(true);
            sports.put("title", "关注的运动");
            sports.put("item", StartRoutes.myMotionNames(store, user));
            detail.put("followedBall", sports);
            return detail;
        });

        // Takes the form's fields (and the ID card's): each known field is checked against its
        // definition and kept; an unknown field is refused.
        server.on("userInfo/update", call -> {
            JSONObject user = call.requireUser();
            JSONObject profile = profile(user);
            Map<String, String> values = new LinkedHashMap<>();
            boolean idCard = call.params.containsKey("id_card");
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                String name = e.getKey().replaceAll("\\[\\d+]$", "");
                if (idCard && contains(ID_CARD_FIELDS, name)) {
                    continue;
                }
                JSONObject field = store.find("profile_fields", "field_name", name);
                if (field == null) {
                    throw ApiError.refused(-1, "未知的资料项 " + name);
                }
                String value = e.getValue();
                int max = field.getIntValue("max_length");
                if (max > 0 && value.length() > max) {
                    throw ApiError.refused(-1, field.getString("field_label") + "不能超过" + max + "个字");
                }
                values.merge(name, value, (a, b) -> a + "," + b);
            }
            for (JSONObject field : store.table("profile_fields")) {
                String name = field.getString("field_name");
                if (field.getIntValue("is_must") == 1 && values.containsKey(name) && values.get(name).isEmpty()) {
                    throw ApiError.refused(-1, field.getString("field_label") + "不能为空");
                }
            }
            profile.putAll(values);
            if (values.containsKey("nickname")) {
                user.put("userNickname", values.get("nickname"));
            }
            // The avatar field sends the uploaded picture's save name; the user's avatar is its address.
            if (values.containsKey("avatar") && !values.get("avatar").isEmpty()) {
                user.put("userAvatar", server.uploadUrl(values.get("avatar")));
            }
            if (idCard) {
                JSONObject card = new JSONObject(true);
                for (String name : ID_CARD_FIELDS) {
                    card.put(name, call.require(name));
                }
                if (!card.getString("id_card").matches("\\d{17}[\\dXx]")) {
                    throw ApiError.refused(-1, "身份证号码格式错误");
                }
                user.put("id_card", card);
            }
            return null;
        });

        server.on("deliveryAddress/index", call -> {
            JSONObject user = call.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.where("addresses", a -> same(a.get("user_id"), user.get("id")))) {
                JSONObject view = (JSONObject) row.clone();
                view.remove("user_id");
                rows.add(view);
            }
            return rows;
        });

        server.on("deliveryAddress/create", call -> {
            JSONObject user = call.requireUser();
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.get("id"));
            row.put("yid", String.valueOf(user.get("id")));
            fillAddress(call, row);
            if (store.where("addresses", a -> same(a.get("user_id"), user.get("id"))).isEmpty()) {
                row.put("is_default", 1);
            }
            keepOneDefault(store, user, row);
            store.insert("addresses", row);
            return null;
        });

        server.on("deliveryAddress/update", call -> {
            JSONObject user = call.requireUser();
            JSONObject row = ownAddress(store, user, call.require("id"));
            fillAddress(call, row);
            keepOneDefault(store, user, row);
            return null;
        });

        server.on("deliveryAddress/delete", call -> {
            JSONObject user = call.requireUser();
            JSONObject row = ownAddress(store, user, call.require("id"));
            store.table("addresses").remove(row);
            return null;
        });
    }

    /** The UserInfo the app keeps after a sign-in: the user's public fields and a new token. */
    public static JSONObject session(StandInServer server, JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.put("authToken", server.store.signIn(user));
        info.put("userId", String.valueOf(user.get("id")));
        for (String field : new String[]{"phone", "userName", "userNickname", "userAvatar", "motionNum", "isDataAdmin"}) {
            info.put(field, user.get(field));
        }
        return info;
    }

    /** The code last sent to the phone for the purpose, or null (what the person reads on the phone). */
    public static String lastCode(Store store, String phone, String type) {
        synchronized (store) {
            List<JSONObject> codes = store.where("sms_codes", c -> phone.equals(c.getString("phone")) && type.equals(c.getString("type")));
            return codes.isEmpty() ? null : codes.get(codes.size() - 1).getString("code");
        }
    }

    private static JSONObject weChatResult(StandInServer server, JSONObject user) {
        JSONObject result = new JSONObject(true);
        result.put("isBind", true);
        result.put("data", session(server, user));
        return result;
    }

    private static String phone(Call call) throws ApiError {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.refused(-1, "手机号格式错误");
        }
        return phone;
    }

    /** Accepts the code last sent to the phone for this purpose, once, within its life. */
    private static void useCode(Store store, String phone, String type, String code) throws ApiError {
        List<JSONObject> codes = store.where("sms_codes", c -> phone.equals(c.getString("phone")) && type.equals(c.getString("type")));
        JSONObject last = codes.isEmpty() ? null : codes.get(codes.size() - 1);
        if (last == null || last.getBooleanValue("used") || !last.getString("code").equals(code)
                || System.currentTimeMillis() - last.getLongValue("sent_ms") > CODE_LIFE_MS) {
            throw ApiError.refused(-1, "验证码错误或已过期");
        }
        last.put("used", true);
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = user.getJSONObject("profile");
        if (profile == null) {
            profile = new JSONObject(true);
            user.put("profile", profile);
        }
        return profile;
    }

    /**
     * The form's categories of one group, each field with the user's value; a picture field's value is
     * the picture's address on the server, its save name goes in photo_value.
     */
    private static List<JSONObject> categories(StandInServer server, String group, JSONObject profile) {
        Store store = server.store;
        Map<String, JSONObject> byTitle = new LinkedHashMap<>();
        for (JSONObject field : store.where("profile_fields", f -> group.equals(f.getString("group")))) {
            JSONObject category = byTitle.computeIfAbsent(field.getString("title"), t -> {
                JSONObject c = new JSONObject(true);
                c.put("title", t);
                c.put("item", new JSONObject(true));
                return c;
            });
            JSONObject item = (JSONObject) field.clone();
            item.remove("group");
            item.remove("title");
            item.put("value", profile.getString(field.getString("field_name")) == null ? "" : profile.getString(field.getString("field_name")));
            if ("upload_img".equals(field.getString("field_code")) && !item.getString("value").isEmpty()) {
                item.put("photo_value", item.getString("value"));
                item.put("value", server.uploadUrl(item.getString("value")));
            }
            category.getJSONObject("item").put(field.getString("field_name"), item);
        }
        return new ArrayList<>(byTitle.values());
    }

    private static void fillAddress(Call call, JSONObject row) throws ApiError {
        String name = call.require("name").trim();
        if (name.length() > 20) {
            throw ApiError.refused(-1, "收货人姓名不能超过20个字");
        }
        row.put("name", name);
        row.put("phone", phone(call));
        row.put("address", call.require("address"));
        for (String part : new String[]{"province", "city", "district", "province_txt", "city_txt", "district_txt"}) {
            row.put(part, call.require(part));
        }
        row.put("zone_txt", call.param("province_txt") + call.param("city_txt") + call.param("district_txt"));
        row.put("is_default", call.intParam("is_default", 0) == 1 ? 1 : 0);
    }

    private static void keepOneDefault(Store store, JSONObject user, JSONObject row) {
        if (row.getIntValue("is_default") == 1) {
            for (JSONObject other : store.where("addresses", a -> same(a.get("user_id"), user.get("id")))) {
                if (other != row) {
                    other.put("is_default", 0);
                }
            }
        }
    }

    private static JSONObject ownAddress(Store store, JSONObject user, String id) throws ApiError {
        JSONObject row = store.find("addresses", "id", id);
        if (row == null || !same(row.get("user_id"), user.get("id"))) {
            throw ApiError.refused(-1, "地址不存在");
        }
        return row;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) {
            if (n.equals(name)) {
                return true;
            }
        }
        return false;
    }

}
