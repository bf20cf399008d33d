/*
 * Part of the stand-in backend (see StandInServer): the server's state, in memory. Tables are lists of
 * JSON rows, seeded from the seed-*.json files in the folder named by the standin.seedDir setting
 * (default stubs/standin); each file is an object of table name to rows.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, Long> signedInAt = new HashMap<>();

    /** A store holding the seed files' rows. */
    public static Store seeded() throws IOException {
        Store store = new Store();
        File dir = new File(System.getProperty("standin.seedDir", "stubs/standin"));
        File[] seeds = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (seeds != null) {
            Arrays.sort(seeds);
            for (File seed : seeds) {
                store.load(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            }
        }
        return store;
    }

    public void load(String json) {
        JSONObject root = JSON.parseObject(json, Feature.OrderedField);
        for (String name : root.keySet()) {
            JSONArray rows = root.getJSONArray(name);
            for (int i = 0; i < rows.size(); i++) {
                table(name).add(rows.getJSONObject(i));
            }
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next free numeric "id" unless it has one. */
    public JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            long max = 0;
            for (JSONObject r : table(table)) {
                max = Math.max(max, r.getLongValue("id"));
            }
            row.put("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject user(Object id) {
        return find("users", "id", id);
    }

    /** Starts a session for the user and returns its token. */
    public String signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id"));
        signedInAt.put(token, System.currentTimeMillis());
        return token;
    }

    public void signOut(String token) {
        sessions.remove(token);
        signedInAt.remove(token);
    }

    /**
     * The session's user, or null. With the standin.sessionSeconds setting (a system property; off by
     * default) a session ends that many seconds after its sign-in, as a server's token lifetime does.
     */
    public JSONObject userByToken(String token) {
        long lifetime = Long.getLong("standin.sessionSeconds", 0);
        Long since = signedInAt.get(token);
        if (lifetime > 0 && since != null && System.currentTimeMillis() - since >= lifetime * 1000) {
            signOut(token);
        }
        Object id = sessions.get(token);
        return id == null ? null : user(id);
    }

    /** Page n (from 1) of the rows, size rows a page. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
