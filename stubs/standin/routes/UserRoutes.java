/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the user area.
 */
package standin.routes;

import com.alibaba.fastjson.JSONObject;

import standin.StandInServer;
import standin.StandInServer.ApiError;

public class UserRoutes {

    public static void register(StandInServer server) {
        // The app sends md5(password + salt); the store keeps the same hash.
        server.on("user/login", call -> {
            JSONObject user = server.store.find("users", "phone", call.require("phone"));
            if (user == null || !user.getString("password").equals(call.require("password"))) {
                throw ApiError.refused(-1, "手机号或密码错误");
            }
            return session(server, user);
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
}
