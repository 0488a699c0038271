/*
 * Renders study word lists into an in-memory PDF. buildPdf first turns the input into a flat list
 * of measured blocks: title lines, spacers, table rows and exercise boxes. It then cuts that list
 * into pages by accumulated height, reserving room for a footer and, after the first page, a
 * running header. Finally it draws a watermark, the header, each page's blocks and a page counter
 * on every page. The static helpers build styled spans, and the two typefaces loaded in the
 * constructor are shared by every block created in one call.
 */
package app.pdf;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.exec.AppLog;
import app.exec.FontCache;
import app.exec.WordTypeUtils;
import app.poem.text.LayoutHelper;
import app.span.FontStyleSpan;
import app.studydata.ProgressInfo;
import app.studydata.WordInfo;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicidownload.FenronorDownloadActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class WordCardPdfBuilder {
    /**
     * One weight per cell of the four-cell rows, in header order: index, word, meaning, then
     * examples. They sum to 10.0, so the last cell gets 5.4 of every 10 parts.
     */
    public static final float[] MAIN_COLUMN_WEIGHTS = {0.7F, 1.1F, 2.8F, 5.4F};
    /**
     * Weights for the two-cell sense rows (meaning, examples): 1.6 and 2.8 of a 4.4 total.
     */
    public static final float[] SENSE_COLUMN_WEIGHTS = {1.6F, 2.8F};

    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final float PAGE_MARGIN = 42.519753f;
    private static final float WATERMARK_TEXT_SIZE = 56.0f;
    private static final String WATERMARK_TEXT = "文言文通APP";
    /**
     * Equals PAGE_WIDTH minus twice PAGE_MARGIN: 595 − 2 × 42.519753 ≈ 509.9605.
     */
    private static final float CONTENT_WIDTH = 509.9605f;

    private static final int COLOR_HIGHLIGHT = -2937041;
    private static final int COLOR_NOTICE = -10395295;

    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    /**
     * Both typefaces come from FontCache, so every block built with this instance draws with the
     * same two fonts.
     */
    public WordCardPdfBuilder(FenronorDownloadActivity context) {
        this.regularTypeface = FontCache.getRegularTypeface(context);
        this.boldTypeface = FontCache.getBoldTypeface(context);
    }

    /**
     * Returns the encoded PDF bytes. A plan (sections are days, see ItemClickListener.planSections)
     * gets a table a day. Otherwise, when actualPageUid is in WordTypeUtils.practiceTypes, each
     * word gets a sense table plus exercises; else all words share one table with a row per
     * example.
     */
    public static byte[] buildPdf(
            FenronorDownloadActivity context,
            String title,
            String subtitle,
            int totalWordCount,
            int totalSenseCount,
            List<SectionData> sections,
            boolean blankMode,
            String actualPageUid,
            boolean plan
    ) {
        // A fresh builder is made per call; its typefaces are passed into every LayoutBlock,
        // SegmentSpec and cell created below.
        WordCardPdfBuilder builder = new WordCardPdfBuilder(context);
        ArrayList<TextBlock> blocks = new ArrayList<>();
        Set practiceTypes = WordTypeUtils.practiceTypes;
        // The version label is chosen even when blankMode is false, but it is only shown when
        // blankMode is set.
        String v5_append_str = practiceTypes.contains(actualPageUid) && !plan ? "挖空版" : "默写版";

        // Title line: the bold title, then an optional "· subtitle", then the optional version
        // label, each with its own size and colour inside one centred layout.
        SpannableStringBuilder v2_spannable_obj = new SpannableStringBuilder();
        appendStyledText(v2_spannable_obj, title, builder.boldTypeface, 30.0f, -16777216);
        if (!TextUtils.isEmpty(subtitle)) {
            appendStyledText(v2_spannable_obj, "  ·" + " " + subtitle, builder.regularTypeface, 20.5f, COLOR_NOTICE);
        }
        if (blankMode) {
            appendStyledText(v2_spannable_obj, "  ·" + " " + v5_append_str, builder.boldTypeface, 19.5f, COLOR_HIGHLIGHT);
        }

        StaticLayout v9_layout = builder.buildLayout(v2_spannable_obj, CONTENT_WIDTH, Layout.Alignment.ALIGN_CENTER);
        // In plan mode totalWordCount is shown as a count of days; with 5 and 40 the line reads "共
        // 5 天 · 40 个词义".
        String v2_hint_text = "共 " + totalWordCount + (plan ? " 天" : " 个" + WordTypeUtils.classifyWordType(actualPageUid)) + " · " + totalSenseCount + " 个词义";
        StaticLayout v10_layout = builder.buildLayout(createStyledBuilder(v2_hint_text, builder.regularTypeface, 15.0f, COLOR_NOTICE), CONTENT_WIDTH, Layout.Alignment.ALIGN_CENTER);
        // Title and summary share one block, so page splitting can never separate them.
        blocks.add(new LayoutBlock(builder, v9_layout, v10_layout, 0));
        blocks.add(new SpacerBlock(14.0f));

        if (plan) {
            // Each day: its heading, then a row per word sense, its new words first and then its
            // reviews, each with the day it was learnt; the blank version leaves the meanings to
            // be written in.
            for (SectionData day : sections) {
                // Compared by reference with the first section, so a spacer goes between days but
                // never above the first day.
                if (day != sections.get(0)) {
                    blocks.add(new SpacerBlock(20.0f));
                }
                SpannableStringBuilder dayTitle = new SpannableStringBuilder();
                appendStyledText(dayTitle, "第 " + day.sectionId + " 天", builder.boldTypeface, 22.0f, COLOR_HIGHLIGHT);
                appendStyledText(dayTitle, "  " + day.title + " · 新学 " + day.items.size() + " 个 · 复习 " + day.footnotes.size() + " 个", builder.regularTypeface, 15.0f, COLOR_NOTICE);
                blocks.add(new LayoutBlock(builder, dayTitle, Layout.Alignment.ALIGN_NORMAL, 1));
                blocks.add(new SpacerBlock(6.0f));
                blocks.add(new WeightedRowBlock(MAIN_COLUMN_WEIGHTS, -724760, 0.6f, new SegmentSpec[]{
                    builder.createSectionHeader("序"),
                    builder.createSectionHeader(WordTypeUtils.classifyWordType(actualPageUid)),
                    builder.createSectionHeader("词 义"),
                    builder.createSectionHeader("安 排 与 例 句")
                }));
                // New words (items) come first and reviews (footnotes) after, in the same table
                // under one header row.
                ArrayList rows = new ArrayList(day.items);
                rows.addAll(day.footnotes);
                for (Object row : rows) {
                    // A ProgressInfo marks a review and carries its WordInfo; a plain WordInfo is
                    // a new word.
                    ProgressInfo review = row instanceof ProgressInfo ? (ProgressInfo) row : null;
                    WordInfo word = review != null ? review.word : (WordInfo) row;
                    SpannableStringBuilder meaningSb = new SpannableStringBuilder();
                    if (!word.pos.isEmpty()) {
                        appendStyledText(meaningSb, "<" + abbreviatePartOfSpeech(word.pos) + ">", builder.regularTypeface, 13.0f, COLOR_NOTICE);
                    }
                    // In blank mode the meaning is replaced by a grey line to write on, while the
                    // part-of-speech tag stays.
                    appendStyledText(meaningSb, blankMode ? "  __________________" : word.meaning, builder.regularTypeface, 15.5f, blankMode ? -6381922 : -16777216);
                    SpannableStringBuilder arrangementSb = new SpannableStringBuilder();
                    // The first line states whether the row is a new word or a review from a given
                    // day, followed by the example with the word highlighted.
                    appendStyledText(arrangementSb, review != null ? "复习 · 第 " + review.fromDay + " 天所学\n" : "新学\n", builder.boldTypeface, 13.0f, review != null ? COLOR_NOTICE : COLOR_HIGHLIGHT);
                    builder.appendHighlighted(arrangementSb, word.example, word.word, 14.0f);
                    if (!word.source.isEmpty()) {
                        appendStyledText(arrangementSb, LayoutHelper.wrap("——《", word.source, "》"), builder.regularTypeface, 13.0f, COLOR_NOTICE);
                    }
                    blocks.add(new WeightedRowBlock(MAIN_COLUMN_WEIGHTS, 0, 0.6f, new SegmentSpec[]{
                        new SegmentSpec(builder, createStyledBuilder(String.valueOf(word.index), builder.boldTypeface, 15.0f, -16777216), Layout.Alignment.ALIGN_CENTER, 4.0f, 5.0f),
                        new SegmentSpec(builder, createStyledBuilder(word.word, builder.boldTypeface, 20.5f, -16777216), Layout.Alignment.ALIGN_CENTER, 4.0f, 5.0f),
                        new SegmentSpec(builder, meaningSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 5.0f),
                        new SegmentSpec(builder, arrangementSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 5.0f)
                    }));
                }
            }
        } else if (practiceTypes.contains(actualPageUid)) {
            // Each section here is one word: a sense table, then numbered exercises when the
            // section has footnotes.
            ArrayList<TextBlock> practiceBlocks = new ArrayList<>();
            String wordType = WordTypeUtils.classifyWordType(actualPageUid);

            for (int sectionId = 0; sectionId < sections.size(); sectionId++) {
                SectionData section = sections.get(sectionId);
                boolean hasExercises = !section.footnotes.isEmpty();
                // Meanings are left blank only when the word has no practice questions
                boolean isBlankSense = blankMode && !hasExercises;

                // Spacer only between sections, not above the first.
                if (sectionId > 0) {
                    practiceBlocks.add(new SpacerBlock(22.0f));
                }

                ArrayList<TextBlock> sectionBlocks = new ArrayList<>();
                SpannableStringBuilder v7_sectionTitle = new SpannableStringBuilder();
                // The heading is the word type and section number in brackets, then the word
                // itself in large bold.
                appendStyledText(v7_sectionTitle, LayoutHelper.appendAndFinish(new StringBuilder("【").append(wordType), section.sectionId, "】"), builder.regularTypeface, 16.5f, COLOR_NOTICE);
                appendStyledText(v7_sectionTitle, " ", builder.regularTypeface, 16.5f, COLOR_NOTICE);
                appendStyledText(v7_sectionTitle, section.title, builder.boldTypeface, 24.0f, COLOR_HIGHLIGHT);
                sectionBlocks.add(new LayoutBlock(builder, v7_sectionTitle, Layout.Alignment.ALIGN_NORMAL, 1));

                sectionBlocks.add(new SpacerBlock(8.0f));
                sectionBlocks.add(new LayoutBlock(builder, createStyledBuilder("词义梳理", builder.boldTypeface, 15.0f, -16777216), Layout.Alignment.ALIGN_NORMAL, 1));
                sectionBlocks.add(new SpacerBlock(5.0f));
                ArrayList<TextBlock> sectionBoxList = new ArrayList<>();
                float[] v21_innerHeights = SENSE_COLUMN_WEIGHTS;
                SegmentSpec[] v22_labelSegments = new SegmentSpec[]{
                    builder.createSectionHeader("词义"),
                    builder.createSectionHeader("示例")
                };
                // Header rows pass -724760 to WeightedRowBlock, where data rows pass 0.
                sectionBoxList.add(new WeightedRowBlock(v21_innerHeights, -724760, 0.5f, v22_labelSegments));

                for (SenseEntry sense : (List<SenseEntry>) section.items) {
                    SpannableStringBuilder v22_buildSb = new SpannableStringBuilder();
                    appendStyledText(v22_buildSb, circledNumber(sense.usageOrder), builder.boldTypeface, 15.0f, -16777216);
                    if (!sense.pos.isEmpty()) {
                        appendStyledText(v22_buildSb, "<" + abbreviatePartOfSpeech(sense.pos) + ">", builder.regularTypeface, 12.5f, COLOR_NOTICE);
                    }

                    SegmentSpec v23_buildCell;
                    // A blank sense keeps its circled number and part of speech but drops the
                    // meaning, and the cell is flagged as underlined.
                    if (isBlankSense) {
                        v23_buildCell = new SegmentSpec(builder, v22_buildSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 6.0f);
                        v23_buildCell.underlined = true;
                    } else {
                        appendStyledText(v22_buildSb, sense.meaning, builder.regularTypeface, 14.5f, -16777216);
                        v23_buildCell = new SegmentSpec(builder, v22_buildSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 6.0f);
                    }

                    SpannableStringBuilder v24_buildSb = new SpannableStringBuilder();
                    // Each entry is {text, source title, author}. The sense's own example comes
                    // first, then one entry per ContentRecord, each on its own line.
                    ArrayList<String[]> v25_readingData = new ArrayList<>();
                    v25_readingData.add(new String[]{sense.example, sense.source, sense.author});
                    for (ContentRecord ex : (List<ContentRecord>) sense.records) {
                        v25_readingData.add(new String[]{ex.firstText, ex.thirdText, ex.fourthText});
                    }

                    for (int exIndex = 0; exIndex < v25_readingData.size(); exIndex++) {
                        if (exIndex > 0) {
                            v24_buildSb.append("\n");
                        }
                        String[] exParts = v25_readingData.get(exIndex);
                        // Null parts become empty strings, so the emptiness checks below need no
                        // null tests.
                        String v26_engText = exParts[0] != null ? exParts[0] : "";
                        String v27_titleText = exParts[1] != null ? exParts[1] : "";
                        String v28_chineseText = exParts[2] != null ? exParts[2] : "";

                        builder.appendHighlighted(v24_buildSb, v26_engText, section.title, 14.5f);
                        // Author comes before title, so author A and title T give "(A《T》)"; with
                        // neither, nothing is appended.
                        if (!v28_chineseText.isEmpty() || !v27_titleText.isEmpty()) {
                            StringBuilder v29_sourceSb = new StringBuilder();
                            if (!v28_chineseText.isEmpty()) {
                                v29_sourceSb.append(v28_chineseText);
                            }
                            if (!v27_titleText.isEmpty()) {
                                v29_sourceSb.append("《").append(v27_titleText).append("》");
                            }
                            appendStyledText(v24_buildSb, "(" + v29_sourceSb + ")", builder.regularTypeface, 12.5f, COLOR_NOTICE);
                        }
                    }

                    SegmentSpec v70_exCell = new SegmentSpec(builder, v24_buildSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 6.0f);
                    sectionBoxList.add(new WeightedRowBlock(v21_innerHeights, 0, 0.5f, new SegmentSpec[]{v23_buildCell, v70_exCell}));
                }
                sectionBlocks.addAll(sectionBoxList);

                if (hasExercises) {
                    sectionBlocks.add(new SpacerBlock(12.0f));
                    sectionBlocks.add(new LayoutBlock(builder, createStyledBuilder("实战练习", builder.boldTypeface, 15.0f, -16777216), Layout.Alignment.ALIGN_NORMAL, 1));
                    sectionBlocks.add(new SpacerBlock(7.0f));

                    // Questions are numbered from 1 in footnote order; each footnote must be a
                    // TranslationResult.
                    for (int exIndex = 0; exIndex < section.footnotes.size(); exIndex++) {
                        int qIndex = exIndex + 1;
                        TranslationResult v68_nestedPractice = (TranslationResult) section.footnotes.get(exIndex);
                        SpannableStringBuilder v35_qBuilder = new SpannableStringBuilder();
                        appendStyledText(v35_qBuilder, qIndex + ". ", builder.regularTypeface, 14.5f, -16777216);
                        builder.appendHighlighted(v35_qBuilder, v68_nestedPractice.original != null ? v68_nestedPractice.original : "", section.title, 14.5f);

                        String v36_index = v68_nestedPractice.source;
                        String v37_article = v68_nestedPractice.grade;
                        // The grey note is "  《source》grade", with either part left out when null
                        // or empty.
                        if ((v36_index != null && !v36_index.isEmpty()) || (v37_article != null && !v37_article.isEmpty())) {
                            StringBuilder v38_maintitleSb = new StringBuilder("  ");
                            if (v36_index != null && !v36_index.isEmpty()) {
                                v38_maintitleSb.append(LayoutHelper.wrap("《", v36_index, "》"));
                            }
                            if (v37_article != null && !v37_article.isEmpty()) {
                                v38_maintitleSb.append(v37_article);
                            }
                            appendStyledText(v35_qBuilder, v38_maintitleSb.toString(), builder.regularTypeface, 12.5f, COLOR_NOTICE);
                        }

                        SpannableStringBuilder v36_aBuilder = new SpannableStringBuilder();
                        // The answer line is the word followed by a full-width colon, both bold in
                        // the highlight colour.
                        appendStyledText(v36_aBuilder, LayoutHelper.join(section.title, "："), builder.boldTypeface, 14.5f, COLOR_HIGHLIGHT);

                        SpannableStringBuilder v37_praStrSb = new SpannableStringBuilder();
                        appendStyledText(v37_praStrSb, v68_nestedPractice.answer != null ? v68_nestedPractice.answer : "", builder.boldTypeface, 14.5f, COLOR_HIGHLIGHT);

                        // The question, the answer label, blankMode and the answer text all go to
                        // ColumnRowDrawable, which does the box layout.
                        ColumnRowDrawable v38_f = new ColumnRowDrawable(builder, v35_qBuilder, v36_aBuilder, blankMode, v37_praStrSb);
                        sectionBlocks.add(new PaddedBlock(v38_f));
                    }
                }
                practiceBlocks.addAll(sectionBlocks);
            }
            blocks.addAll(practiceBlocks);
        } else {
            // Default layout: one four-column table for every section, with a row per example
            // rather than per sense.
            float[] v2_rowHeights = MAIN_COLUMN_WEIGHTS;
            ArrayList<TextBlock> rowList = new ArrayList<>();
            SegmentSpec[] v18_header = new SegmentSpec[]{
                builder.createSectionHeader("序"),
                builder.createSectionHeader("实词"),
                builder.createSectionHeader("词 义"),
                builder.createSectionHeader("例 句 与 出 处")
            };
            rowList.add(new WeightedRowBlock(v2_rowHeights, -724760, 0.6f, v18_header));

            for (SectionData section : sections) {
                // senseCount counts rows already emitted for this section, not senses.
                int senseCount = 0;
                for (int i = 0; i < section.items.size(); i++) {
                    SenseEntry sense = (SenseEntry) section.items.get(i);
                    // One row for the sense itself plus one for each extra example
                    int itemCount = sense.records.size() + 1;

                    for (int indexxx = 0; indexxx < itemCount; indexxx++) {
                        // isNext is true only on a section's first row, so the index and word
                        // appear once per section. isPrev is true on a sense's first row, which
                        // alone gets the circled number and meaning. For example, senses with 2
                        // and 0 records give rows ①, blank, blank, ②.
                        boolean isNext = senseCount == 0;
                        boolean isPrev = indexxx == 0;

                        String v23_engP, v24_trnP, v25_plab;
                        if (isPrev) {
                            v23_engP = sense.example;
                            v24_trnP = sense.source;
                            v25_plab = sense.author;
                        } else {
                            ContentRecord v26_PracticeNested = (ContentRecord) sense.records.get(indexxx - 1);
                            v23_engP = v26_PracticeNested.firstText;
                            v24_trnP = v26_PracticeNested.thirdText;
                            v25_plab = v26_PracticeNested.fourthText;
                        }

                        SpannableStringBuilder v26_idxSb;
                        if (isNext) {
                            v26_idxSb = createStyledBuilder(String.valueOf(section.sectionId), builder.boldTypeface, 16.5f, -16777216);
                        } else {
                            v26_idxSb = createStyledBuilder("", builder.regularTypeface, 16.5f, -16777216);
                        }
                        SegmentSpec v27_idxCell = new SegmentSpec(builder, v26_idxSb, Layout.Alignment.ALIGN_CENTER, 4.0f, 5.0f);

                        SpannableStringBuilder v28_titleSb;
                        if (isNext) {
                            v28_titleSb = createStyledBuilder(section.title, builder.boldTypeface, 20.5f, -16777216);
                        } else {
                            v28_titleSb = createStyledBuilder("", builder.regularTypeface, 20.5f, -16777216);
                        }
                        SegmentSpec v29_titleCell = new SegmentSpec(builder, v28_titleSb, Layout.Alignment.ALIGN_CENTER, 4.0f, 5.0f);

                        SpannableStringBuilder v30_senseSb = new SpannableStringBuilder();
                        SegmentSpec v32_senseCell;
                        if (isPrev) {
                            String v31_senseStrSb = circledNumber(sense.usageOrder) + " ";
                            appendStyledText(v30_senseSb, v31_senseStrSb, builder.boldTypeface, 15.5f, -16777216);
                            String cProp = sense.pos;
                            // In this table the part of speech is added only in blank mode.
                            if (!cProp.isEmpty() && blankMode) {
                                appendStyledText(v30_senseSb, "<" + abbreviatePartOfSpeech(cProp) + ">", builder.regularTypeface, 13.0f, COLOR_NOTICE);
                            }

                            if (blankMode) {
                                appendStyledText(v30_senseSb, "  __________________", builder.regularTypeface, 15.5f, -6381922);
                            } else {
                                String v32_definitionStrSb = sense.meaning;
                                appendStyledText(v30_senseSb, v32_definitionStrSb, builder.regularTypeface, 15.5f, -16777216);
                            }
                        }

                        v32_senseCell = new SegmentSpec(builder, v30_senseSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 5.0f);

                        SpannableStringBuilder v31_arrSb = new SpannableStringBuilder();
                        String v32_engStr = v23_engP;
                        if (v32_engStr != null && !v32_engStr.isEmpty()) {
                            builder.appendHighlighted(v31_arrSb, v32_engStr, section.title, 15.0f);
                        }
                        String v33_trnStr = v24_trnP;
                        if (v33_trnStr != null && !v33_trnStr.isEmpty()) {
                            appendStyledText(v31_arrSb, LayoutHelper.wrap("——《", v33_trnStr, "》"), builder.regularTypeface, 15.0f, COLOR_NOTICE);
                        }
                        String v34_plabStr = v25_plab;
                        if (v34_plabStr != null && !v34_plabStr.isEmpty()) {
                            appendStyledText(v31_arrSb, LayoutHelper.wrap("（", v34_plabStr, "）"), builder.regularTypeface, 13.0f, COLOR_NOTICE);
                        }
                        // The tag is appended on every row of the sense, not only its first one.
                        String v35_cizh = sense.tag;
                        if (v35_cizh != null && !v35_cizh.isEmpty()) {
                            appendStyledText(v31_arrSb, LayoutHelper.wrap("（", v35_cizh, "）"), builder.regularTypeface, 13.0f, COLOR_NOTICE);
                        }

                        SegmentSpec v36_arrCell = new SegmentSpec(builder, v31_arrSb, Layout.Alignment.ALIGN_NORMAL, 6.0f, 5.0f);
                        WeightedRowBlock v37_divider = new WeightedRowBlock(v2_rowHeights, 0, 0.6f, new SegmentSpec[]{v27_idxCell, v29_titleCell, v32_senseCell, v36_arrCell});
                        rowList.add(v37_divider);
                        senseCount++;
                    }
                }
            }
            blocks.addAll(rowList);
        }

        blocks.add(new SpacerBlock(18.0f));
        blocks.add(new LayoutBlock(builder, createStyledBuilder("仅供学习参考使用", builder.regularTypeface, 13.0f, COLOR_NOTICE), Layout.Alignment.ALIGN_CENTER, 1));

        // Height of the running header plus its 6-point gap, the same gap added after drawing it.
        // It is measured from the title alone.
        float v8_textHeight = builder.buildLayout(createStyledBuilder(title, builder.regularTypeface, 13.0f, COLOR_NOTICE), CONTENT_WIDTH, Layout.Alignment.ALIGN_NORMAL).getHeight() + 6;
        // Footer height is measured with a sample page label, plus 8 points of clearance.
        float v9_footerHeight = builder.buildLayout(createStyledBuilder("第 1 页", builder.regularTypeface, 13.0f, -9079435), CONTENT_WIDTH, Layout.Alignment.ALIGN_CENTER).getHeight() + 8;
        ArrayList<List<WeightedBlock>> pageBlocks = new ArrayList<>();
        ArrayList<WeightedBlock> currentPage = new ArrayList<>();
        float currentY = 0.0f;
        // 728.614 is the space between the top offset 56.693 and the bottom edge 785.307, which
        // are 56.693 from either end of the 842-point page.
        float v13_availableHeight = 728.614f - v9_footerHeight;

        // Split blocks into pages; pages after the first also reserve room for the running header,
        // and a spacer that would start a new page is dropped
        for (TextBlock block : blocks) {
            float v15_blockHeight = block.getHeight2();
            // A block that does not fit starts a new page. A block taller than a whole page is
            // still placed alone on an empty page, because the break needs a non-empty page.
            if (currentY + v15_blockHeight > v13_availableHeight && !currentPage.isEmpty()) {
                pageBlocks.add(currentPage);
                currentPage = new ArrayList<>();
                currentY = 0.0f;
                // Every page after the first also loses the header height. With a 25-point footer
                // and a 20-point header, that gives 703.614 on page one and 683.614 on later
                // pages.
                v13_availableHeight = (728.614f - v9_footerHeight) - v8_textHeight;
                // A spacer that triggers a break is dropped, so no page starts with blank space.
                if (block instanceof SpacerBlock) {
                    continue;
                }
            }
            // Offsets are relative to the page's content top; the drawing loop adds the real start
            // Y.
            currentPage.add(new WeightedBlock(block, currentY));
            currentY += v15_blockHeight;
        }

        if (!currentPage.isEmpty()) {
            pageBlocks.add(currentPage);
        }

        PdfDocument pdfDocument = new PdfDocument();
        // At least one page is emitted, and totalPages feeds the "共 n 页" footer.
        int totalPages = Math.max(pageBlocks.size(), 1);
        for (int pageIndex = 0; pageIndex < totalPages; pageIndex++) {
            PdfDocument.Page v19_page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageIndex + 1).create());
            Canvas v20_canvas = v19_page.getCanvas();
            float v21_startY = 56.693f;

            // Rotated watermark centred on the page
            TextPaint v22_wmPaint = new TextPaint(1);
            v22_wmPaint.setTypeface(builder.boldTypeface);
            v22_wmPaint.setTextSize(WATERMARK_TEXT_SIZE);
            v22_wmPaint.setColor(-1118482);
            float v23_wmWidth = v22_wmPaint.measureText(WATERMARK_TEXT);

            v20_canvas.save();
            v20_canvas.rotate(-30.0f, PAGE_WIDTH / 2.0f, PAGE_HEIGHT / 2.0f);
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // the page centre.
            float v24_wmCenterY = PAGE_HEIGHT / 2.0f - (v22_wmPaint.ascent() + v22_wmPaint.descent()) / 2.0f;
            v20_canvas.drawText(WATERMARK_TEXT, PAGE_WIDTH / 2.0f - (v23_wmWidth / 2.0f), v24_wmCenterY, v22_wmPaint);
            // Restoring here keeps the rotation off the content. Because the watermark is drawn
            // first, the content paints over it.
            v20_canvas.restore();

            // The header appears only from the second page, matching the height reserved for it
            // during splitting.
            if (pageIndex >= 1) {
                String v27_headStr;
                if (!TextUtils.isEmpty(subtitle)) {
                    v27_headStr = title + " · " + subtitle;
                } else {
                    v27_headStr = title;
                }
                Layout v28_headLayout = builder.buildLayout(createStyledBuilder(v27_headStr, builder.regularTypeface, 13.0f, COLOR_NOTICE), CONTENT_WIDTH, Layout.Alignment.ALIGN_NORMAL);
                v20_canvas.save();
                v20_canvas.translate(PAGE_MARGIN, v21_startY);
                v28_headLayout.draw(v20_canvas);
                v20_canvas.restore();
                // Content moves down by exactly the height measured for the header reservation
                // plus the 6-point gap.
                v21_startY += v28_headLayout.getHeight() + 6;
            }

            // Guards the blank page that Math.max adds when no page holds blocks.
            if (pageIndex < pageBlocks.size()) {
                for (WeightedBlock positioned : pageBlocks.get(pageIndex)) {
                    positioned.block.draw2(v20_canvas, v21_startY + positioned.weight);
                }
            }

            String v30_footerStr = "第 " + (pageIndex + 1) + " 页 共 " + totalPages + " 页";
            Layout v31_footerLayout = builder.buildLayout(createStyledBuilder(v30_footerStr, builder.regularTypeface, 13.0f, -9079435), CONTENT_WIDTH, Layout.Alignment.ALIGN_CENTER);
            v20_canvas.save();
            // The footer is moved up by its own height, so its bottom edge sits at 785.307.
            v20_canvas.translate(PAGE_MARGIN, 785.307f - v31_footerLayout.getHeight());
            v31_footerLayout.draw(v20_canvas);
            v20_canvas.restore();
            pdfDocument.finishPage(v19_page);
        }

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // close runs whether or not writing fails. A failure is not rethrown, so the caller gets
        // whatever bytes reached the stream.
        try {
            pdfDocument.writeTo(outStream);
        } catch (Exception e) {
            String tag = AppLog.TAG;
        } finally {
            pdfDocument.close();
        }
        return outStream.toByteArray();
    }

    // 1..20 map to the circled digits starting at U+2460
    public static String circledNumber(int number) {
        // Zero, negatives and numbers above 20 fall back to LayoutHelper.wrapNumber with
        // parentheses. Inside the range, 3 gives char 9314, which is ③.
        if (number < 1 || number > 20) {
            return LayoutHelper.wrapNumber("(", number, ")");
        }
        return String.valueOf((char) (9311 + number));
    }

    public static SpannableStringBuilder createStyledBuilder(String text, Typeface typeface, float textSize, int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendStyledText(builder, text, typeface, textSize, textColor);
        return builder;
    }

    public static void appendStyledText(SpannableStringBuilder builder, String text, Typeface typeface, float textSize, int textColor) {
        // Null or empty text adds nothing, so no zero-length span is created. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not inherit this style.
        if (text != null && !text.isEmpty()) {
            int startPos = builder.length();
            builder.append(text);
            builder.setSpan(new FontStyleSpan(typeface, textSize, textColor, 1), startPos, builder.length(), 33);
        }
    }

    // Appends source, drawing every occurrence of subtitle in bold highlight colour
    public final void appendHighlighted(SpannableStringBuilder builder, String source, String subtitle, float textSize) {
        // With no usable subtitle or no match, the whole source is appended in regular black. A
        // null source is only allowed when the subtitle is null or empty.
        if (subtitle == null || subtitle.isEmpty() || !source.contains(subtitle)) {
            appendStyledText(builder, source, this.regularTypeface, textSize, -16777216);
            return;
        }

        // For source "学而学" and subtitle "学": bold "学" at 0, plain "而", then bold "学" at 2.
        // startPos then reaches 3 and the loop ends.
        int startPos = 0;
        while (startPos < source.length()) {
            int indexV = source.indexOf(subtitle, startPos);
            if (indexV < 0) {
                appendStyledText(builder, source.substring(startPos), this.regularTypeface, textSize, -16777216);
                break;
            }
            if (indexV > startPos) {
                appendStyledText(builder, source.substring(startPos, indexV), this.regularTypeface, textSize, -16777216);
            }
            appendStyledText(builder, subtitle, this.boldTypeface, textSize, COLOR_HIGHLIGHT);
            // Skipping past the whole match means overlapping matches are not highlighted twice.
            startPos = subtitle.length() + indexV;
        }
    }

    public static String abbreviatePartOfSpeech(String speech) {
        // Labels not listed are returned unchanged.
        switch (speech) {
            case "名词": return "名";
            case "动词": return "动";
            case "形容词": return "形";
            case "副词": return "副";
            case "代词": return "代";
            case "介词": return "介";
            case "连词": return "连";
            case "数词": return "数";
            case "量词": return "量";
            case "助词": return "助";
            case "叹词": return "叹";
            case "拟声词": return "拟";
            default: return speech;
        }
    }

    /**
     * Header cells are bold 16.5-point text, centred, shared by every table's header row.
     */
    public final SegmentSpec createSectionHeader(String text) {
        return new SegmentSpec(this, createStyledBuilder(text, this.boldTypeface, 16.5f, -16777216), Layout.Alignment.ALIGN_CENTER, 6.0f, 10.0f);
    }

    /**
     * Draws a horizontal dashed stroke, 3 on and 2.5 off at 0.8 width, from startX to endX at
     * yPos.
     */
    public static void drawDashedLine(Canvas canvas, float startX, float yPos, float endX) {
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-16777216);
        paint.setStrokeWidth(0.8f);
        paint.setPathEffect(new DashPathEffect(new float[]{3.0f, 2.5f}, 0.0f));
        Path path = new Path();
        path.moveTo(startX, yPos);
        path.lineTo(endX, yPos);
        canvas.drawPath(path, paint);
    }

    /**
     * The paint only supplies defaults for text no span covers. The includePad(false) setting and
     * a line-spacing multiplier of 1 keep the measured height tight, and page splitting relies on
     * that height.
     */
    public final StaticLayout buildLayout(CharSequence chars, float width, Layout.Alignment alignment) {
        TextPaint paint = new TextPaint(1);
        paint.setTypeface(this.regularTypeface);
        paint.setTextSize(14.5f);
        paint.setColor(-16777216);
        CharSequence validText = chars != null ? chars : "";
        // Width is rounded and kept at least 1 because StaticLayout requires a positive width;
        // null text is laid out as empty.
        return StaticLayout.Builder.obtain(validText, 0, validText.length(), paint, Math.max(Math.round(width), 1))
                .setAlignment(alignment)
                .setIncludePad(false)
                .setLineSpacing(0.0f, 1.0f)
                .build();
    }
}
