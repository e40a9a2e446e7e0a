// Stands in for the app server's database: tables of JSON records in memory, seeded from stubs/server/data.json.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The seed file: system property stub.data, else stubs/server/data.json under the working folder or a parent. */
    public static File seedFile() {
        String set = System.getProperty("stub.data");
        if (set != null) return new File(set);
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) return f;
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data.json not found");
    }

    /** Back to the seed: every table as data.json has it, no stored files. */
    public synchronized void reset() {
        try {
            load(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
        // Files the server serves as they are (table "files": path, and content as text or, for images, base64).
        for (JSONObject f : table("files")) files.put(f.getString("path"), f.containsKey("base64")
                ? java.util.Base64.getDecoder().decode(f.getString("base64")) : f.getString("content").getBytes(StandardCharsets.UTF_8));
    }

    /** Replaces every table with the ones in json: {"table": [records...], ...}. */
    public synchronized void load(String json) {
        tables.clear();
        JSONObject all = JSON.parseObject(json);
        for (String name : all.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            JSONArray array = all.getJSONArray(name);
            for (int i = 0; i < array.size(); i++) rows.add(withTimes(array.getJSONObject(i)));
            tables.put(name, rows);
        }
    }

    /** Dates in the seed are written "yyyy-MM-dd HH:mm:ss"; the app reads them as milliseconds. */
    private static JSONObject withTimes(JSONObject record) {
        for (String key : record.keySet()) {
            Object v = record.get(key);
            if (v instanceof String && ((String) v).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                try {
                    record.put(key, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) v).getTime());
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
            } else if (v instanceof JSONArray) {
                JSONArray array = (JSONArray) v;
                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i) instanceof JSONObject) withTimes(array.getJSONObject(i));
                }
            }
        }
        return record;
    }

    /** The live rows of a table (created empty when missing); callers lock on the store while using them. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public synchronized void clear(String name) {
        table(name).clear();
    }

    /** Adds a record with the next sn of its table and returns it. */
    public synchronized JSONObject insert(String name, JSONObject record) {
        List<JSONObject> rows = table(name);
        int max = 0;
        for (JSONObject r : rows) max = Math.max(max, r.getIntValue("sn"));
        record.put("sn", max + 1);
        rows.add(record);
        return record;
    }

    public synchronized JSONObject find(String name, String field, Object value) {
        for (JSONObject r : table(name)) {
            if (value != null && String.valueOf(value).equals(r.getString(field))) return r;
        }
        return null;
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }
}
