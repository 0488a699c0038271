/*
 * Checks, under Robolectric, the rules the practice screens are built on: the four-option choice
 * quiz and its progress keys, the same-or-different comparison quiz, parsing of wrong counts and
 * status groups for statistics, and the grouping of content rows into word-book sections and
 * manual-selection groups. Each test builds its input by hand with word and item. The word-book
 * test is the exception: it reads BOOK's shipped rows straight from the prepared content database.
 * fresh runs around every test, so no database, singleton, cache or prefs pass from one test to
 * the next.
 */
package com.health.aimanager.iwenyan.modules.practice;

import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.BOOK;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.elrotro.ComparisonQuiz;
import app.elrotro.MeaningCountComparator;
import app.exec.GradientColors;
import app.fenronor.select.FenronorItem;
import app.fenronor.select.ManualSelectPresenter;
import app.markedwords.MarkedWordsTask;
import app.pdf.ContentRecord;
import app.pdf.SectionData;
import app.pdf.SenseEntry;
import app.pdf.TranslationResult;
import app.pdf.WordBookState;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.practice.support.PracticeData;

import cyberel.CybeRelSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norderex.FenronorStatGroup;
import norderex.WordStatistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scoring, selection, search and grouping rules the practice and list screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRulesTest {

    /**
     * Runs both before and after each test. Before, so the test never meets an earlier database or
     * singleton. After, so its own leftovers are closed as well.
     */
    @Before
    @After
    public void fresh() {
        PracticeData.reset();
    }

    /**
     * Builds a bare word-list row. marks is the wrong count as text, as the row stores it. The
     * sentence is made from meaning and word so that every row has a nonempty example; for
     * instance, word("鲜", "少", "0") gets 少之鲜.
     */
    static WordListDetail word(String word, String meaning, String marks) {
        WordListDetail row = new WordListDetail();
        row.word = word;
        row.meaning = meaning;
        row.wordMarkCount = marks;
        row.classicSentence = meaning + "之" + word;
        return row;
    }

    @Test
    public void choiceQuiz_optionsAndProgressKeys() {
        CybeRelSession session = new CybeRelSession(app(), BOOK, false, null);
        // Two meanings of 鲜 plus three other words give more distinct meanings than four options
        // need, so no filler is used here.
        session.words = new ArrayList<>(Arrays.asList(word("鲜", "鲜艳", "0"), word("鲜", "少", "0"),
                word("绝", "断绝", "0"), word("顾", "回头看", "0"), word("走", "跑", "0")));
        session.loadQuestion();
        // Four different options: the meaning, the word's other meaning first, then other words'.
        assertEquals(4, session.options.size());
        assertEquals(4, new HashSet<>(session.options).size());
        assertEquals("鲜艳", session.options.get(session.correctIndex));
        // 少 is the asked word's other meaning, so it must appear among the wrong options.
        assertTrue(session.options.contains("少"));
        // The same seed gives the same order again.
        ArrayList<String> first = new ArrayList<>(session.options);
        session.loadQuestion();
        assertEquals(first, session.options);
        // Too few meanings are filled up to four.
        session.words = new ArrayList<>(Arrays.asList(word("鲜", "鲜艳", "0"), word("绝", "断绝", "0")));
        session.loadQuestion();
        assertTrue(session.options.contains("（无其他词义）"));
        // The key ends in _ALL for a full-list session and in _WRONG when the third constructor
        // argument is true, so the two sessions keep separate progress.
        assertEquals("bfq_progress_" + BOOK + "_ALL", session.progressKey());
        assertEquals("bfq_progress_" + BOOK + "_WRONG", new CybeRelSession(app(), BOOK, true, null).progressKey());
        // parseIntSafe trims blanks and gives 0 for text that is not a number, as " x " and " 7 "
        // show.
        assertEquals(0, CybeRelSession.parseIntSafe(" x "));
        assertEquals(7, CybeRelSession.parseIntSafe(" 7 "));
    }

    @Test
    public void comparison_selectionAndOrderRules() {
        // Two different nonempty meanings make a word multi-meaning. The second list has 鲜艳 twice
        // and one blank meaning, so it counts as single-meaning.
        assertTrue(ComparisonQuiz.hasMultipleMeanings(Arrays.asList(word("鲜", "鲜艳", "0"), word("鲜", "少", "0"))));
        assertFalse(ComparisonQuiz.hasMultipleMeanings(Arrays.asList(word("鲜", "鲜艳", "0"), word("鲜", "鲜艳", "0"), word("鲜", "", "0"))));
        ComparisonQuiz quiz = new ComparisonQuiz();
        quiz.listKey = BOOK;
        // With no category set the key ends in _ALL; setting category puts its text in place of
        // that suffix.
        assertEquals("cmp_progress_" + BOOK + "_ALL", quiz.progressKey());
        quiz.category = "绝";
        assertEquals("cmp_progress_" + BOOK + "_绝", quiz.progressKey());
        // Words missed most often come first.
        quiz.wordsByMeaning.put("鲜", Arrays.asList(word("鲜", "鲜艳", "2"), word("鲜", "少", "5")));
        quiz.wordsByMeaning.put("绝", Arrays.asList(word("绝", "断绝", "3")));
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("绝", "鲜"));
        // The comparator reads counts through quiz.wordsByMeaning, so the map has to be filled
        // before sorting.
        keys.sort(new MeaningCountComparator(quiz));
        assertEquals(Arrays.asList("鲜", "绝"), keys);
        // A word with one meaning gives no question; two meanings give a same-or-different one.
        quiz.buildQuestions(keys);
        // Only 鲜 has two meanings, so exactly one question is built, and answers holds one entry
        // per question.
        assertEquals(1, quiz.questions.size());
        assertEquals(quiz.questions.size(), quiz.answers.size());
    }

    @Test
    public void wrongBookAndStatistics_countRules() {
        // markCount parses trimmed text and gives 0 for anything that is not a number.
        assertEquals(3, MarkedWordsTask.markCount(" 3 "));
        assertEquals(0, MarkedWordsTask.markCount("x"));
        WordListDetail fresh = word("鲜", "鲜艳", "0");
        // A row that is not being studied falls only in the pending group.
        fresh.wordStudying = "0";
        assertEquals(Arrays.asList(FenronorStatGroup.pending), WordStatistics.statusesFor(fresh));
        WordListDetail known = word("绝", "断绝", "0");
        // A studied row with status -1 and a real status date is both studied and known. When the
        // date is "0" the same row is only studied, so the date decides known.
        known.wordStudying = "1";
        known.wordStatus = "-1";
        known.wordStatusDate = "2024-01-01";
        assertEquals(Arrays.asList(FenronorStatGroup.studied, FenronorStatGroup.known), WordStatistics.statusesFor(known));
        known.wordStatusDate = "0";
        assertEquals(Arrays.asList(FenronorStatGroup.studied), WordStatistics.statusesFor(known));
    }

    @Test
    public void wordBook_groupsSensesByWordAndSortsByChapter() {
        // Puts the shipped content database in place before it is opened read-only below.
        GradientColors.prepareDatabase(app());
        // A raw list of column-name maps, the shape handed to buildWordGroups.
        ArrayList rows = new ArrayList();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("com.health.aimanager.imyword_decryptor_1010.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordering by id fixes which word is seen first, so the section titles and numbers
        // asserted below stay stable.
        try (Cursor c = db.rawQuery("SELECT word, usageOrder, usageTotal, pos, meaning, classicSentence, modernTranslation, sourceTitle, gradeUnit, tag, extraExamples FROM WordDetailImyword WHERE bookCode = ? ORDER BY id", new String[]{BOOK})) {
            while (c.moveToNext()) {
                // LinkedHashMap keeps the columns in select order, and every value is read as a
                // string.
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.put(c.getColumnName(i), c.getString(i));
                }
                rows.add(row);
            }
        }
        // The try block closes the cursor before the database itself is closed.
        db.close();
        List<SectionData> sections = WordBookState.buildWordGroups(rows);
        // One section per word in first-seen order, numbered from 1; exercises go with their word.
        assertEquals(15, sections.size());
        assertEquals("鲜", sections.get(0).title);
        assertEquals(1, sections.get(0).sectionId);
        SectionData jue = sections.get(1);
        assertEquals("绝", jue.title);
        // A section holds its senses as items and its exercises as footnotes. The casts show items
        // are SenseEntry and footnotes are TranslationResult.
        assertEquals(2, jue.items.size());
        assertEquals(1, ((SenseEntry) jue.items.get(0)).usageOrder);
        assertEquals(2, jue.footnotes.size());
        assertEquals("与世隔绝", ((TranslationResult) jue.footnotes.get(0)).answer);
        assertTrue(((SenseEntry) sections.get(0).items.get(0)).records.get(0) instanceof ContentRecord);

        // Manual selection lists the words as loaded, or by chapter (the first sense's unit).
        ManualSelectPresenter picks = new ManualSelectPresenter();
        // The two groups are put in against chapter order: 鲜 is 八下 and 期 is 七上.
        picks.groupedItems.put("鲜", Arrays.asList(item("鲜", "八下")));
        picks.groupedItems.put("期", Arrays.asList(item("期", "七上")));
        picks.refresh();
        assertEquals(Arrays.asList("鲜", "期"), picks.groupTitles);
        // sortMode 1 orders the groups by chapter, putting 七上 before 八下. refresh has to run again
        // before groupTitles change.
        picks.sortMode = 1;
        picks.refresh();
        assertEquals(Arrays.asList("期", "鲜"), picks.groupTitles);
    }

    /**
     * A manual-selection item with only word and chapter set, which is all the chapter sort needs.
     */
    static FenronorItem item(String word, String unit) {
        FenronorItem item = new FenronorItem();
        item.word = word;
        item.gradeUnit = unit;
        return item;
    }
}
