package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the stand-in server, loaded from the seed file: tables of rows, each row a
 * field->value map. Seed format, one line each, '|'-separated, '#' starts a comment line:
 *   fields|KIND|col1|col2|...   names the columns of a kind (once, before its rows)
 *   KIND|v1|v2|...              one row of that kind
 * An area adds its own kinds (a fields line and rows) and works on rows(kind)/find(...)/add(...).
 * Rows are live maps: a handler changes state by put()ting into them (callers synchronize on the store).
 */
public final class Store {
    public static final String DEFAULT_SEED = "stubs/server/seed.txt";

    private final Map<String, List<String>> columns = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    public final String source;

    private Store(String source) { this.source = source; }

    /** Loads a seed: the given file, else stubs/server/seed.txt. */
    public static Store load(String file) {
        String f = file != null ? file : DEFAULT_SEED;
        try {
            return parse(f, Files.readAllLines(Paths.get(f), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Store parse(String source, List<String> lines) {
        Store s = new Store(source);
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] c = line.split("\\|", -1);
            for (int i = 0; i < c.length; i++) c[i] = c[i].trim();
            if (c[0].equals("fields")) s.columns.put(c[1], List.of(c).subList(2, c.length));
            else {
                List<String> cols = s.columns.get(c[0]);
                if (cols == null) throw new IllegalArgumentException("no fields line before: " + line);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < cols.size(); i++) row.put(cols.get(i), i + 1 < c.length ? c[i + 1] : "");
                s.add(c[0], row);
            }
        }
        return s;
    }

    public synchronized List<Map<String, String>> rows(String kind) { return tables.computeIfAbsent(kind, k -> new ArrayList<>()); }
    public synchronized Map<String, String> add(String kind, Map<String, String> row) { rows(kind).add(row); return row; }

    /** The first row of the kind whose field equals the value (trimmed, case-insensitive), or null. */
    public synchronized Map<String, String> find(String kind, String field, String value) {
        if (value == null || value.trim().isEmpty()) return null;
        for (Map<String, String> r : rows(kind)) if (value.trim().equalsIgnoreCase(r.getOrDefault(field, ""))) return r;
        return null;
    }

    /** A config value (kind "config": name|value), or the default. */
    public synchronized String config(String name, String dflt) { Map<String, String> r = find("config", "name", name); return r == null ? dflt : r.get("value"); }

    /** A member by its unique id, login id or refer id, or null. */
    public synchronized Map<String, String> member(String id) {
        Map<String, String> m = find("member", "id", id);
        if (m == null) m = find("member", "loginid", id);
        return m != null ? m : find("member", "referid", id);
    }
}
