/*
 * Builds the book-detail list once, when the class is first used, from the JSON in DETAIL_JSON.
 * load reads the "result" object, takes scenes from the first "attr" group and word counts from
 * the second, and makes one record for each scene and count pair. Every other argument is a field
 * read as a string. items and details refer to the same list.
 */
package repo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.aimanager.iwenyan.models.BookDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The book-detail records the "my" screens read. They come from the detail JSON those screens
 * carry inline: one record for each scene and word count listed under its "attr" groups, the
 * other fields as the JSON gives them.
 */
public final class BookDetailRepo {
    /**
     * Every field except id and attr holds the four-letter string "null", not JSON null, so
     * getAsString succeeds on each of them.
     */
    public static final String DETAIL_JSON = "{\"result\": {\"id\": \"1\",\"allBook\": \"null\",\"allCount\": \"null\",\"end\": \"null\",\"endNote\": \"null\",\"first\": \"null\",\"firstNote\": \"null\",\"middle1\": \"null\",\"middle10\": \"null\",\"middle10Note\": \"null\",\"middle1Note\": \"null\",\"middle2\": \"null\",\"middle2Note\": \"null\",\"middle3\": \"null\",\"middle3Note\": \"null\",\"middle4\": \"null\",\"middle4Note\": \"null\",\"middle5\": \"null\",\"middle5Note\": \"null\",\"middle6\": \"null\",\"middle6Note\": \"null\",\"middle7\": \"null\",\"middle7Note\": \"null\",\"middle8\": \"null\",\"middle8Note\": \"null\",\"middle9\": \"null\",\"middle9Note\": \"null\",\"rhetoric\": \"null\",\"scene\": \"null\",\"structure\": \"null\",\"keyName\": \"null\",\"keyType\": \"null\",\"attr\": [{\"cate\": \"场景\",\"list\": [\"午自习迟到检讨书\"]},{\"cate\": \"字数\",\"list\": [\"500\",\"850\"]}]}}";

    /**
     * Runs during class initialization. If parsing or a key lookup fails, the class cannot be
     * initialized and each use throws an error.
     */
    public static final List<BookDetailModel> items = load();
    /**
     * The same list object as items, not a copy.
     */
    public static final List<BookDetailModel> details = items;

    private BookDetailRepo() {
    }

    private static List<BookDetailModel> load() {
        ArrayList<BookDetailModel> records = new ArrayList<>();
        JsonObject r = JsonParser.parseString(DETAIL_JSON).getAsJsonObject().getAsJsonObject("result");
        JsonArray attr = r.getAsJsonArray("attr");
        // The groups are picked by position, not by their "cate" text, so swapping the two attr
        // entries would swap scenes and counts.
        JsonArray scenes = attr.get(0).getAsJsonObject().getAsJsonArray("list");
        JsonArray counts = attr.get(1).getAsJsonObject().getAsJsonArray("list");
        // Gson parses the string "1" into the int 1.
        int id = r.get("id").getAsInt();
        // Scenes form the outer loop. One scene and the counts "500" and "850" give two records,
        // in that order.
        for (JsonElement scene : scenes) {
            for (JsonElement count : counts) {
                // allCount and keyName are never read from the JSON. The count and the scene are
                // passed in their places in key order.
                records.add(new BookDetailModel(id, getString(r, "allBook"), count.getAsString(),
                        getString(r, "end"), getString(r, "endNote"), getString(r, "first"),
                        getString(r, "firstNote"), getString(r, "middle1"),
                        getString(r, "middle10"), getString(r, "middle10Note"),
                        getString(r, "middle1Note"), getString(r, "middle2"),
                        getString(r, "middle2Note"), getString(r, "middle3"),
                        getString(r, "middle3Note"), getString(r, "middle4"),
                        getString(r, "middle4Note"), getString(r, "middle5"),
                        getString(r, "middle5Note"), getString(r, "middle6"),
                        getString(r, "middle6Note"), getString(r, "middle7"),
                        getString(r, "middle7Note"), getString(r, "middle8"),
                        getString(r, "middle8Note"), getString(r, "middle9"),
                        getString(r, "middle9Note"), getString(r, "rhetoric"),
                        getString(r, "scene"), getString(r, "structure"), scene.getAsString(),
                        getString(r, "keyType")));
            }
        }
        return records;
    }

    private static String getString(JsonObject o, String key) {
        // A missing key gives null from get, so getAsString throws NullPointerException.
        return o.get(key).getAsString();
    }
}
