/*
 * Tests the PDF export of a shipped book. Each test opens the download screen, taps the export
 * link on a card, picks the first option in the dialog, and reads the written file's bytes. The
 * first test checks the PDF's structure and the share chooser it starts. The second reaches the
 * screen from the book menu and traces the day-by-day plan sections with their reviews before
 * exporting them. Copies of both files are left under target.
 */
package com.health.aimanager.iwenyan.modules.practice;

import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.BOOK;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.app;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.click;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.settle;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import action.ItemClickListener;

import app.pdf.SectionData;
import app.studydata.ProgressInfo;

import app.exec.GradientColors;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicidownload.FenronorDownloadActivity;
import com.health.aimanager.iwenyan.modules.practice.support.PracticeData;
import com.health.aimanager.iwenyan.modules.practice.support.ShadowPdfDocument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The PDF export of a shipped book. The pages are drawn for real (NATIVE graphics), so,
 * like AppStartTest, this class needs a JVM of its own: the stand-in native library can be loaded
 * by one Robolectric sandbox per JVM only. It leaves the file in target/export-gw_cz_01.pdf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfExportTest {

    @Before
    @After
    public void fresh() {
        // The same reset before and after each test, so the exported files and study data do not
        // carry over.
        PracticeData.reset();
    }

    @Test
    public void download_writesTheBookAsPdfAndOffersToShareIt() throws Exception {
        GradientColors.prepareDatabase(app());
        Intent intent = new Intent(app(), FenronorDownloadActivity.class).putExtra("bookCode", BOOK)
                .putExtra("bookName", "初中文言实词").putExtra("bookUser", "七至九年级课内重点");
        // Built from the intent directly, since this test starts from the screen itself rather
        // than from the menu.
        FenronorDownloadActivity activity = Robolectric.buildActivity(FenronorDownloadActivity.class, intent).setup().get();
        settle();
        assertEquals(15, activity.items.size());

        click(text(activity.cardContainer, "导出 PDF · 可选版本 →"));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Option 0 on this card writes the 挖空版 file checked below.
        shadowOf(choose).clickOnItem(0);
        settle();

        File pdf = ItemClickListener.pdfFile(activity, "初中文言实词 默写练习卷_挖空版.pdf");
        assertTrue(pdf.exists());
        // ISO-8859-1 maps every byte to one char, so the binary streams survive and the ASCII
        // markers can be searched.
        String body = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("%PDF-"));
        // Each page object holds "/Type /Page /". The page tree's "/Type /Pages" does not match,
        // since an s follows. Splitting on the marker yields one piece more than there are pages.
        int pages = body.split("/Type /Page /").length - 1;
        assertTrue(pages >= 2);
        // The page tree's count must equal the pages found. The trailing space keeps 2 from
        // matching 23.
        assertTrue(body.contains("/Count " + pages + " "));
        new File("target").mkdirs();
        Files.copy(pdf.toPath(), new File("target/export-" + BOOK + ".pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);

        // After writing, the screen offers the file through a chooser wrapping a send intent of
        // type application/pdf whose stream is the file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(pdf.getName()));
    }

    /**
     * 导出 PDF from the book card's "…", and its 学习计划表 laid out day by day: each day its
     * new words (12 a day) and the reviews of the words learnt 1, 2, 4, 7 and 15 days before.
     */
    @Test
    public void planSheet_fromTheBookMenu_isTheDayByDayPlanWithItsReviews() throws Exception {
        // Zero studied entries, so the plan starts at day 1 with the whole book ahead.
        PracticeData.studyBook(BOOK, 0);
        Intent intent = shadowOf(PracticeData.tapBookMenu("导出 PDF")).getNextStartedActivity();
        assertEquals(FenronorDownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("初中文言实词", intent.getStringExtra("bookName"));
        // The menu passes the daily count of 12 new entries on to the download screen.
        assertEquals(12, intent.getIntExtra("dailyNew", 0));
        FenronorDownloadActivity activity = Robolectric.buildActivity(FenronorDownloadActivity.class, intent).setup().get();
        settle();
        assertEquals(BOOK, activity.bookCode);
        assertFalse(activity.planLocked);

        // The 18 senses split into day 1 (12 new, no reviews) and day 2 (6 new, reviewing day 1's
        // 12). Reviews then follow after 1, 2, 4, 7 and 15 days, so day 2's last review falls on
        // day 17.
        List<SectionData> days = PracticeData.background(() -> ItemClickListener.planSections(activity.downloader, activity.dailyNew));
        assertEquals(1, days.get(0).sectionId);
        assertEquals(12, days.get(0).items.size());
        assertTrue(days.get(0).footnotes.isEmpty());
        assertEquals(6, days.get(1).items.size());
        assertEquals(12, days.get(1).footnotes.size());
        assertEquals(1, ((ProgressInfo) days.get(1).footnotes.get(0)).fromDay);
        assertEquals(3, days.get(2).sectionId);
        assertEquals(18, days.get(2).footnotes.size()); // day 2's words a day on, day 1's two days on
        assertEquals(17, days.get(days.size() - 1).sectionId); // day 2's words, 15 days on

        // The plan card is the container's last child. Searching inside it avoids the same link
        // text on the other card, which comes first.
        LinearLayout planCard = (LinearLayout) activity.cardContainer.getChildAt(activity.cardContainer.getChildCount() - 1);
        click(text(planCard, "导出 PDF · 可选版本 →"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        // Option 0 on the plan card writes the 答案版 file.
        File pdf = ItemClickListener.pdfFile(activity, "初中文言实词 学习计划表_答案版.pdf");
        String body = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("%PDF-"));
        Files.copy(pdf.toPath(), new File("target/export-plan-" + BOOK + ".pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
