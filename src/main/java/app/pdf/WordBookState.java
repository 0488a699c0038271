/*
 * Holds a word book's settings from launch arguments and turns raw word rows into numbered
 * sections. loadArguments copies the book code, blank mode and title from the bundle, then starts
 * a background task with this state. dispatchCallback posts work for the listener to the main
 * thread. buildWordGroups is static and uses only its argument: each row becomes a sense or a
 * practice entry, and senses are grouped by word, sorted and numbered.
 */
package app.pdf;

import sorting.WordComparator;
import app.exec.AppExecutors;
import app.handwriting.ClickListener;
import app.poem.ui.BackgroundTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.models.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WordBookState {
   public String bookCode;
   public boolean blankMode;
   public String filter = "";
   public final ArrayList<SectionData> items = new ArrayList<>();
   public WordBookListener listener;
   public String sortKey = "";
   public String title;
   public boolean autoLoad = true;

   /**
    * Example: rows for words A, B, A with no practice rows give two sections. Section 1 is A with
    * two sorted senses and section 2 is B, and each has null practice.
    */
   public static ArrayList buildWordGroups(ArrayList rows) {
      ArrayList senses = new ArrayList();
      LinkedHashMap practiceByWord = new LinkedHashMap();

      for (Map row : (ArrayList<Map>) rows) {
         // Every field except tag is read through decryptOrEmpty; tag is taken as stored, and a
         // missing tag becomes "".
         String word = AppUiHelper.decryptOrEmpty((String)row.get("word"));
         String pos = AppUiHelper.decryptOrEmpty((String)row.get("pos"));
         String meaning = AppUiHelper.decryptOrEmpty((String)row.get("meaning"));
         String classicSentence = AppUiHelper.decryptOrEmpty((String)row.get("classicSentence"));
         String modernTranslation = AppUiHelper.decryptOrEmpty((String)row.get("modernTranslation"));
         String sourceTitle = AppUiHelper.decryptOrEmpty((String)row.get("sourceTitle"));
         String gradeUnit = AppUiHelper.decryptOrEmpty((String)row.get("gradeUnit"));
         String tag;
         if (row.get("tag") == null) {
            tag = "";
         } else {
            tag = (String)row.get("tag");
         }

         String usageOrder = AppUiHelper.decryptOrEmpty((String)row.get("usageOrder"));
         String usageTotal = AppUiHelper.decryptOrEmpty((String)row.get("usageTotal"));
         String extraExamples = AppUiHelper.decryptOrEmpty((String)row.get("extraExamples"));
         ArrayList examples = new ArrayList();
         // Empty, "null" and "[]" strings skip parsing. Within an array only object elements
         // become ContentRecords, and each missing key turns into "".
         if (!extraExamples.isEmpty() && !"null".equals(extraExamples) && !"[]".equals(extraExamples)) {
            try {
               JsonElement parsed = AppHelper.parseJson(extraExamples);
               if (parsed instanceof JsonArray) {
                  for (JsonElement element : parsed.getAsJsonArray()) {
                     if (element instanceof JsonObject) {
                        JsonObject object = element.getAsJsonObject();
                        String original = JsonUtil.getStringValue(object, "original");
                        if (original == null) {
                           original = "";
                        }

                        String trans = JsonUtil.getStringValue(object, "trans");
                        if (trans == null) {
                           trans = "";
                        }

                        String source = JsonUtil.getStringValue(object, "source");
                        if (source == null) {
                           source = "";
                        }

                        String grade = JsonUtil.getStringValue(object, "grade");
                        if (grade == null) {
                           grade = "";
                        }

                        examples.add(new ContentRecord(original, trans, source, grade));
                     }
                  }
               }
            } catch (Exception e) {
               // A parse error is swallowed, so the row keeps any examples added before the
               // failure and is still processed.
               e.toString();
            }
         }

         // Textbook practice rows are collected per word instead of becoming senses.
         if ("\u6559\u6750\u5de9\u56fa\u7ec3\u4e60".equals(gradeUnit)) {
            // Practice lists are keyed by word in first-seen order; a practice row creates the
            // list even when its examples are empty or unparsable.
            List practice = (List)practiceByWord.get(word);
            if (practice == null) {
               practice = new ArrayList();
               practiceByWord.put(word, practice);
            }

            if (!extraExamples.isEmpty() && !"null".equals(extraExamples) && !"[]".equals(extraExamples)) {
               try {
                  JsonElement parsed = AppHelper.parseJson(extraExamples);
                  if (parsed instanceof JsonArray) {
                     for (JsonElement element : parsed.getAsJsonArray()) {
                        if (element instanceof JsonObject) {
                           practice.add(TranslationResult.fromJson(element.getAsJsonObject()));
                        }
                     }
                  }
               } catch (Exception e) {
               }
            }
            // Practice rows never become senses, and a word that appears only in practice rows
            // gets no section because sections are built from senses alone.
            continue;
         }

         // Non-numeric values leave the defaults in place.
         int usageIndex = 0;
         try {
            // The parsed value goes to SenseEntry; "3" gives 3, while "3a" keeps 0.
            usageIndex = Integer.parseInt(usageOrder);
         } catch (Exception e) {
         }

         try {
            Integer.parseInt(usageTotal);
         } catch (Exception e) {
         }

         // A gradeUnit of "/" is stored as an empty grade.
         String grade = "/".equals(gradeUnit) ? "" : gradeUnit;
         senses.add(new SenseEntry(word, usageIndex, pos, meaning, classicSentence, modernTranslation, sourceTitle, grade, tag, examples));
      }

      // LinkedHashMap keeps words in the order their first sense row appears, which fixes the
      // section order and numbering.
      LinkedHashMap sensesByWord = new LinkedHashMap();
      for (SenseEntry sense : (ArrayList<SenseEntry>) senses) {
         List group = (List)sensesByWord.get(sense.word);
         if (group == null) {
            group = new ArrayList();
            sensesByWord.put(sense.word, group);
         }

         group.add(sense);
      }

      ArrayList sections = new ArrayList();
      int index = 1;
      for (Map.Entry entry : (Set<Map.Entry>) sensesByWord.entrySet()) {
         List group = (List)entry.getValue();
         // Each word's senses are sorted with WordComparator(4); the sections themselves are not
         // reordered.
         group.sort(new WordComparator(4));
         String key = (String)entry.getKey();
         // practice is null for words that have no practice rows.
         List practice = (List)practiceByWord.get(entry.getKey());
         sections.add(new SectionData(index, key, group, practice));
         ++index;
      }

      return sections;
   }

   public void loadArguments(Context context, Bundle bundle) {
      // A null bundle is replaced by an empty one, so every read falls back to its default.
      if (bundle == null) {
         bundle = new Bundle();
      }

      this.bookCode = bundle.getString("bookCode", "");
      bundle.getString("bookName", "");
      bundle.getString("bookUser", "");
      bundle.getInt("bookWordCount", 0);
      bundle.getInt("bookCount", 0);
      this.blankMode = bundle.getBoolean("blankMode", false);
      this.title = bundle.getString("title", "");
      if (!this.items.isEmpty()) {
         this.items.size();
      }

      Context applicationContext = context.getApplicationContext();
      // The task gets this state and the application context rather than the caller's. It runs on
      // the background executor, so loadArguments returns before the task finishes.
      AppExecutors.background.execute(new BackgroundTask(this, 9, applicationContext));
   }

   public void dispatchCallback() {
      // The listener is read once into a local; when there is no listener, nothing is posted.
      WordBookListener listener = this.listener;
      if (listener != null) {
         AppExecutors.mainHandler.post(new ClickListener(1, listener));
      }

   }
}
