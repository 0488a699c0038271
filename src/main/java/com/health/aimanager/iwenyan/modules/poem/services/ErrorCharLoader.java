/*
 * Loads the error-character list once from a binary read through AppHelper, unpacks it to JSON
 * text, parses it with Gson into maps and converts each row to an ErrorChar. The converted list is
 * kept in the static cache and reused by later calls. A non-null grade returns a new filtered
 * list. A null grade returns the cached list itself, so a change made by one caller is seen by
 * every later caller.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.health.aimanager.iwenyan.util.Nx;
import app.baseactivity.BaseActivity;
import app.poem.util.AppHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class ErrorCharLoader {

    /**
     * Null until the first successful load; read and written only under the class lock in
     * loadErrorChars.
     */
    public static ArrayList cache;

    // decrypts the payload, then gunzips it into UTF-8 text
    public static String gunzipDecrypted(byte[] data) throws IOException {
        byte[] decrypted = Nx.decCbc(data);
        // A null result is turned into an IllegalStateException before any gunzip is attempted.
        if (decrypted == null) {
            throw new IllegalStateException("errorchar 解密失败");
        }
        byte[] unpacked;
        try (GZIPInputStream input = new GZIPInputStream(new ByteArrayInputStream(decrypted)); ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // Reads in 64 KiB chunks until read returns -1 at end of stream. Try-with-resources
            // closes both streams even when corrupt data makes gunzip throw.
            byte[] buffer = new byte[65536];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            unpacked = output.toByteArray();
        }

        return new String(unpacked, StandardCharsets.UTF_8);
    }

    // loads and caches all entries once; a non-null grade filters the result
    public static ArrayList loadErrorChars(BaseActivity poemActivity, String grade) throws IOException {
        ArrayList all;
        // The lock makes the check and the load one step, so concurrent first calls parse the data
        // only once. A load that throws leaves cache null, so the next call tries again.
        synchronized (ErrorCharLoader.class) {
            all = cache;
            if (all == null) {
                String json = gunzipDecrypted(AppHelper.readErrorCharBinary(poemActivity));
                Type type = new PoemErrorCharService$1().getType();
                List rows = (List) new Gson().fromJson(json, TypeToken.get(type));
                all = new ArrayList<>();
                for (Map row : (List<Map>) rows) {
                    all.add(ErrorChar.fromMap(row));
                }
                cache = all;
            }
        }

        if (grade == null) {
            return all;
        }

        ArrayList filtered = new ArrayList<>();
        for (ErrorChar errorChar : (ArrayList<ErrorChar>) all) {
            // Calling equals on grade skips a null check on entries. Entries whose grade was
            // missing hold an empty string and match only an empty grade argument.
            if (grade.equals(errorChar.grade)) {
                filtered.add(errorChar);
            }
        }

        return filtered;
    }
}
