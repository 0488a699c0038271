/*
 * Carries out the export screen's actions against a FenronorDownloadActivity, whose fields serve
 * as the state shared between the main thread and the worker pool. run() either loads the book's
 * first saved plan and posts it back to unlock the plan sheet, or opens a two-choice dialog whose
 * pick calls export(). export() sets the loading state on the main thread and copies the fields it
 * needs. It then builds the sections, the PDF bytes and the output file on the worker pool, and
 * posts back to clear loading and report or share the result. planSections turns a saved plan into
 * per-day sections, pdfFile picks a writable path, and share hands the file to other apps through
 * a FileProvider URI.
 */
package action;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.exec.AppExecutors;
import app.pdf.SectionData;
import app.pdf.WordCardPdfBuilder;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studydata.BookInfo;
import app.studydata.DayEntry;
import app.studyplan2.StudyPlanLoader;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicidownload.FenronorDownloadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Work of the export screen. Kind 0 (worker pool) looks up the user's plan for the book, which
 * unlocks 学习计划表. Kind 1 (默写练习卷) and kind 2 (学习计划表) let the user pick a version, build the
 * PDF with WordCardPdfBuilder on the worker pool, write it to a file and offer to share it.
 */
public final class ItemClickListener implements Runnable {
    /**
     * Used from both threads: run and export change its fields on the main thread, while the
     * worker pool reads its items and bookCode and uses it as the Context.
     */
    public final FenronorDownloadActivity activity;
    /**
     * 0 loads the plan, 1 is the dictation sheet, and any other value takes the plan-sheet branch;
     * export builds plan sections only when this is exactly 2.
     */
    public final int kind;

    public ItemClickListener(FenronorDownloadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    // Only the first plan the DAO returns is used, and any exception during the
                    // read is dropped with nothing posted.
                    List<BookPlan> plans = AppDatabase.getInstance(activity).getBookPlanDao().getPlansByBookCode(activity.bookCode);
                    // With no saved plan nothing is posted, so planLocked and downloader keep the
                    // values they had.
                    if (plans != null && !plans.isEmpty()) {
                        BookInfo plan = new BookInfo(plans.get(0));
                        // The fields are set and populateCards is called on the main thread, only
                        // after the database read has finished.
                        AppExecutors.mainHandler.post(() -> {
                            activity.downloader = plan;
                            // A plan whose dailyNew is 0 or less leaves the activity's current
                            // value in place.
                            if (plan.dailyNew > 0) {
                                activity.dailyNew = plan.dailyNew;
                            }
                            activity.planLocked = false;
                            activity.populateCards();
                        });
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1:
                // blankIndex 0 makes 挖空版 the blank variant, and notReady is true while there are
                // no items.
                chooseVersion("默写练习卷", new String[]{"挖空版", "答案版"}, 0, activity.items.isEmpty());
                return;
            default:
                // Here index 1, 默写版, is the blank variant, and the sheet also waits until a loaded
                // plan has cleared planLocked.
                chooseVersion("学习计划表", new String[]{"答案版", "默写版"}, 1, activity.items.isEmpty() || activity.planLocked);
        }
    }

    /** Offers the card's two versions; blankIndex is the one that leaves the meanings blank. */
    final void chooseVersion(String sheet, String[] versions, int blankIndex, boolean notReady) {
        // isLoading stays true from the start of an export until its result is posted, so no
        // second export can start while one is running.
        if (notReady || activity.isLoading) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("导出" + sheet)
                .setItems(versions, (dialog, which) -> export(sheet, versions[which], which == blankIndex))
                .show();
    }

    /** Builds and writes the PDF off the main thread, then shares the file. */
    final void export(String sheet, String version, boolean blank) {
        activity.isLoading = true;
        activity.loadingFrame.setVisibility(View.VISIBLE);
        activity.statusText.setText("正在生成 PDF…");
        String title = activity.bookName + " " + sheet;
        // Example: dailyNew 20 gives 每日新学 20 个 on the plan sheet; the other sheet shows bookUser
        // instead.
        String subtitle = kind == 2 ? "每日新学 " + activity.dailyNew + " 个" : activity.bookUser;
        // downloader and dailyNew are copied on the main thread, so the worker uses the values
        // from when the export began.
        BookInfo plan = activity.downloader;
        int dailyNew = activity.dailyNew;
        AppExecutors.workerPool.execute(() -> {
            File file = null;
            try {
                // The plan reads the user's words from the database, so it is built here.
                List sections = kind == 2 ? planSections(plan, dailyNew) : activity.items;
                int senses = 0;
                // senses totals the items over all sections; for example, sections with 5, 4 and 0
                // items give 17.
                for (SectionData section : (List<SectionData>) sections) {
                    senses += section.items.size();
                }
                byte[] pdf = WordCardPdfBuilder.buildPdf(activity, title, subtitle, sections.size(), senses, sections, blank, activity.bookCode, kind == 2);
                // The name joins title and version, and pdfFile then turns spaces and path
                // characters into underscores.
                file = pdfFile(activity, title + "_" + version + ".pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(pdf);
                }
            } catch (Exception e) {
                // Any failure in planning, building, naming or writing ends here with file null,
                // which the posted step reports as 导出失败.
                file = null;
            }
            // A final copy is needed because the lambda below cannot capture the reassigned file.
            File written = file;
            AppExecutors.mainHandler.post(() -> {
                activity.isLoading = false;
                activity.loadingFrame.setVisibility(View.GONE);
                if (written == null) {
                    activity.statusText.setText("导出失败，请重试");
                    return;
                }
                activity.statusText.setText("已保存：" + written.getName());
                // Sharing runs on the main thread, and only after a successful write.
                share(activity, written);
            });
        });
    }

    /**
     * The plan, one section a day as the plan screen lays it out (AppHelper.buildPlanPage, dailyNew
     * new words a day, reviews after 1, 2, 4, 7 and 15 days): sectionId is the day, title its date,
     * items its new words (WordInfo) and footnotes its reviews (ProgressInfo). Days with nothing
     * to do are left out.
     */
    public static List planSections(BookInfo plan, int dailyNew) {
        List words = AppHelper.loadWordsForBook(plan.bookCode);
        // Day 1 is the plan screen's saved start day (重新学习 moves it), else the day the plan was made.
        String saved = AppUiHelper.getString2("plan_" + plan.bookCode + "_startDate", null);
        // A missing or unparsable saved value falls back to the plan's own startDate.
        Date start = saved == null || StudyPlanLoader.parseDate(saved) == null ? plan.startDate : StudyPlanLoader.parseDate(saved);
        // Math.max passes at least 1 as the daily count, so a dailyNew of 0 or less never reaches
        // pageCount.
        BookInfo days = new BookInfo(plan.bookCode, plan.bookName, plan.bookUser, start, dailyNew,
                words.size(), AppHelper.pageCount(words.size(), Math.max(1, dailyNew)));
        ArrayList sections = new ArrayList();
        for (int day = 1; day <= days.totalDays; day++) {
            DayEntry entry = AppHelper.buildPlanPage(day, days, words, new HashSet(), new HashSet());
            ArrayList reviews = new ArrayList();
            // Reviews from every group are flattened into one list, in the map's iteration order.
            for (Object group : entry.reviewGroups.values()) {
                reviews.addAll((List) group);
            }
            // An empty day is skipped, but later days keep their own numbers; for example, if day
            // 3 has nothing, the sections are 1, 2 and 4.
            if (entry.totalCount() > 0) {
                // The date shows month and day without zero padding, formatted with Locale.CHINA.
                sections.add(new SectionData(day, new SimpleDateFormat("M月d日", Locale.CHINA).format(entry.date), entry.newWords, reviews));
            }
        }
        return sections;
    }

    /** A file in the app's documents folder (app storage when that is unavailable). */
    public static File pdfFile(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, which switches the
        // output to a folder under getFilesDir.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS);
        }
        // mkdirs does nothing when the folder exists; if it cannot create the folder, opening the
        // file for writing throws, and the export reports failure.
        dir.mkdirs();
        // Each run of backslash, slash, colon, star, question mark, quote, angle bracket, pipe or
        // whitespace becomes one underscore; for example, Book A 学习计划表_答案版.pdf becomes
        // Book_A_学习计划表_答案版.pdf.
        return new File(dir, name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_"));
    }

    /** Lets the user send or open the PDF with another app. */
    public static void share(Context context, File file) {
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under a path that provider shares, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/pdf");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the receiving app could not read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享 PDF"));
    }
}
