package school.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data: the rows of the seed file (one "table TAB {json}" a line, # starts a
 * comment), kept in memory; what the app posts is added or changed here and served back.
 */
public final class Seed {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    static Seed load(Path file) throws IOException {
        Seed seed = new Seed();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int tab = line.indexOf('\t');
            if (line.startsWith("#") || tab < 0) {
                continue;
            }
            seed.insert(line.substring(0, tab), JsonParser.parseString(line.substring(tab + 1)).getAsJsonObject());
        }
        return seed;
    }

    /** The rows of a table whose field equals the value (compared as text); every row when field is null. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (field == null || text(row, field).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    /** Removes the row from its table; false when it is not there. */
    public synchronized boolean delete(String table, JsonObject row) {
        return tables.getOrDefault(table, new ArrayList<>()).remove(row);
    }

    /** A field as text ("" when absent or null), so 7 and "7" match. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Page pageNo (from 1) of pageSize rows. */
    public static List<JsonObject> page(List<JsonObject> rows, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + pageSize));
    }
}
