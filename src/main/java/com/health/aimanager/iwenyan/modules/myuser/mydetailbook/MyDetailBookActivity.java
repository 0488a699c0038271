/*
 * Shows a two-group picker, with a scene group and a word-count group, for the category passed in
 * the intent, plus a prompt that sums up the current choice. onCreate parses an embedded JSON
 * template into the group models and fills the scene list from BookDetailRepo.details entries that
 * match the category. It then fills the count list through loadCountsFor for the first scene and
 * marks the first item of each group as checked. updateSelection joins the checked titles into
 * selectedTitles and derives vipLabel; renderAttributes and renderSelectionText then draw the
 * groups and the prompt from that shared state, so updateSelection has to run before either
 * render. Tag taps go to ActionClickListener with the tag's title and group name.
 */
package com.health.aimanager.iwenyan.modules.myuser.mydetailbook;

import repo.BookDetailRepo;
import res.ColorRes;
import res.ThemeHolder;
import app.detaillisteners.ActivityClickListener;
import app.feedback.ActionClickListener;
import app.baseactivity.BaseActivity;
import app.poem.util.AppHelper;
import sorting.WordComparator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.models.BookDetailModel;
import com.health.aimanager.iwenyan.models.BookselectedAttrModel;
import com.health.aimanager.iwenyan.models.BookselectedItemModel;
import com.health.aimanager.iwenyan.models.BookselectedModel;
import com.health.aimanager.iwenyan.models.JsonUtil;
import com.health.aimanager.iwenyan.modules.myuser.WrapLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MyDetailBookActivity extends BaseActivity {
    /**
     * Category text from the intent extra "keynameto". It is shown as the page title and used as
     * the filter for matching repo entries.
     */
    public String keyNameTo;
    /**
     * When this is 1, scenes match on keyType only; any other value also accepts an exact keyName
     * match.
     */
    public int keyNameFlag;
    /**
     * Groups that are rendered: after onCreate, index 0 holds scenes and index 1 holds word
     * counts.
     */
    public List<BookselectedAttrModel> attrGroups;
    public final ArrayList<String> keyNames = new ArrayList<>();
    /**
     * Unique scene names in first-seen order; after onCreate, this same list object is group 0's
     * list.
     */
    public final ArrayList<String> keyNameChoices = new ArrayList<>();
    /**
     * Unique counts for the current scene in repo order, left unsorted.
     */
    public final ArrayList<String> allCounts = new ArrayList<>();
    /**
     * Sorted copy of the counts for the current scene; it becomes group 1's list.
     */
    public ArrayList<String> countChoices;
    /**
     * Checked titles joined with commas, scene first and then count.
     */
    public String selectedTitles;
    public String vipLabel;

    /**
     * Starts the shared state as empty strings and lists, so the selection and render methods
     * never read null fields before onCreate assigns real data.
     */
    public MyDetailBookActivity() {
        new BookselectedItemModel();
        attrGroups = new ArrayList<>();
        selectedTitles = "";
        vipLabel = "";
        countChoices = new ArrayList<>();
    }

    /**
     * 渲染属性分组（场景/字数等）
     */
    public final void renderAttributes() {
        LinearLayout groupsLayout = findViewById(R.id.detail_book_attr_groups);
        // Clears the previous views, so calling this again redraws the groups instead of appending
        // a second copy.
        groupsLayout.removeAllViews();
        Object lock = ThemeHolder.lock;
        int primary = ColorRes.resolveColor(this, R.color.theme_primary);
        int stroke = ColorRes.resolveColor(this, R.color.theme_stroke);
        int muted = ColorRes.resolveColor(this, R.color.theme_text_muted);

        // For each group, adds a bold title row followed by a WrapLayout that holds one tag per
        // attrList item.
        for (BookselectedAttrModel group : attrGroups) {
            // 分类标题
            TextView label = new TextView(this);
            label.setText(String.valueOf(group.cate));
            label.setTextColor(Color.BLACK);
            label.setTypeface(label.getTypeface(), Typeface.BOLD);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14.583333f));
            label.setPadding(Math.round(AppHelper.dpToPxDesign(this, 6.944444f)),
                    Math.round(AppHelper.heightScale(this, 7.0333333f)), 0, 0);
            groupsLayout.addView(label);

            // 属性标签容器（自动换行布局）
            WrapLayout wrapLayout = new WrapLayout(this);
            wrapLayout.setPadding(
                    Math.round(AppHelper.dpToPxDesign(this, 6.944444f)),
                    Math.round(AppHelper.heightScale(this, 7.0333333f)), 0, 0);

            List<Map<String, Object>> attrList = group.attrList;
            if (attrList != null) {
                for (Map<String, Object> item : attrList) {
                    String value = String.valueOf(item.get("title"));
                    // Boolean.TRUE.equals treats a missing or non-Boolean "checked" value as
                    // unchecked.
                    boolean checked = Boolean.TRUE.equals(item.get("checked"));
                    TextView tag = new TextView(this);
                    tag.setText(value);
                    // A checked tag uses the primary colour for both text and border. An unchecked
                    // tag uses the muted text colour and the stroke colour for the border.
                    tag.setTextColor(checked ? primary : muted);
                    tag.setTextSize(14.0f);
                    // The rounded background has an 8 dp corner radius and a border at least one
                    // pixel wide, even if the 1 dp conversion rounds to zero.
                    tag.setBackground(AppHelper.createStrokedRect(AppHelper.dpToPx(this, 8.0f),
                            -1,
                            checked ? primary : stroke,
                            Math.max(1, AppHelper.dpToPx(this, 1.0f))));
                    int pad = AppHelper.dpToPx(this, 12.0f);
                    int padV = AppHelper.dpToPx(this, 7.0f);
                    tag.setPadding(pad, padV, pad, padV);

                    ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(-2, -2);
                    margin.leftMargin = Math.round(AppHelper.dpToPxDesign(this, 11.111111f));
                    margin.rightMargin = Math.round(AppHelper.dpToPxDesign(this, 11.111111f));
                    margin.topMargin = Math.round(AppHelper.dpToPxDesign(this, 1.736111f));
                    margin.bottomMargin = Math.round(AppHelper.dpToPxDesign(this, 1.736111f));
                    tag.setLayoutParams(margin);

                    String cate = String.valueOf(group.cate);
                    // Each tag hands its title, its group name and the code 6 to
                    // ActionClickListener, which handles the tap.
                    tag.setOnClickListener(new ActionClickListener(this, value, cate, 6));
                    wrapLayout.addView(tag);
                }
            }
            // The wrap layout spans the full width and is as tall as its wrapped rows.
            groupsLayout.addView(wrapLayout, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /**
     * 渲染已选场景与字数的提示文字
     */
    public final void renderSelectionText() {
        TextView pricePrompt = findViewById(R.id.detail_book_price_prompt);
        // selectedTitles has the form "scene,count"; for example, "A,500" gives scene A and count
        // 500. An empty string splits into one empty part, so both the scene and the count fall
        // back to empty text.
        String[] parts = selectedTitles.split(",");
        String scene = parts.length > 0 ? parts[0] : "";
        String count = parts.length > 1 ? parts[1] : "";
        Object lock = ThemeHolder.lock;
        int primary = ColorRes.resolveColor(this, R.color.theme_primary);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你选择的场景是:");
        int start = builder.length();
        builder.append(scene);
        // Each span covers only the text appended since its start index, so only the chosen scene
        // and count are drawn in the primary colour.
        builder.setSpan(new ForegroundColorSpan(primary), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，字数:");
        int start2 = builder.length();
        builder.append(count);
        builder.setSpan(new ForegroundColorSpan(primary), start2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" 字");

        pricePrompt.setTextColor(Color.BLACK);
        pricePrompt.setText(builder);
        pricePrompt.setGravity(Gravity.CENTER);

        TextView priceTag = findViewById(R.id.detail_book_price_tag);
        // vipLabel, as last set by updateSelection, is placed inside the brackets of the button
        // text.
        priceTag.setText("立即查看模板【" + vipLabel + "】");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_book_selected);

        keyNameTo = getIntent().getStringExtra("keynameto");
        // A missing extra becomes an empty string, so the later equals and contains filters never
        // receive null.
        if (keyNameTo == null) {
            keyNameTo = "";
        }
        // Defaults to 0 when the extra is absent, which selects the broader matching branch below.
        keyNameFlag = getIntent().getIntExtra("keynameflag", 0);

        findViewById(R.id.detail_book_back).setOnClickListener(
                new ActivityClickListener(this, 0));

        // 设置分类标题
        TextView cateText = findViewById(R.id.detail_book_category_text);
        cateText.setText(keyNameTo);

        // 查看模板按钮
        TextView priceTag = findViewById(R.id.detail_book_price_tag);
        Object lock = ThemeHolder.lock;
        int accent = ColorRes.resolveColor(this, R.color.theme_accent);
        priceTag.setBackground(AppHelper.createRoundRect(accent, AppHelper.dpToPx(this, 10.0f)));
        priceTag.setOnClickListener(
                new ActivityClickListener(this, 1));

        // 解析内置的属性 JSON
        String jsonStr = "{\"result\": {\"id\": \"1\",\"allBook\": \"null\",\"allCount\": \"null\",\"end\": \"null\",\"endNote\": \"null\",\"first\": \"null\",\"firstNote\": \"null\",\"middle1\": \"null\",\"middle10\": \"null\",\"middle10Note\": \"null\",\"middle1Note\": \"null\",\"middle2\": \"null\",\"middle2Note\": \"null\",\"middle3\": \"null\",\"middle3Note\": \"null\",\"middle4\": \"null\",\"middle4Note\": \"null\",\"middle5\": \"null\",\"middle5Note\": \"null\",\"middle6\": \"null\",\"middle6Note\": \"null\",\"middle7\": \"null\",\"middle7Note\": \"null\",\"middle8\": \"null\",\"middle8Note\": \"null\",\"middle9\": \"null\",\"middle9Note\": \"null\",\"rhetoric\": \"null\",\"scene\": \"null\",\"structure\": \"null\",\"keyName\": \"null\",\"keyType\": \"null\",\"attr\": [{\"cate\": \"场景\",\"list\": [\"午自习迟到检讨书\"]},{\"cate\": \"字数\",\"list\": [\"500\",\"850\"]}]}}";
        // The embedded JSON holds exactly two attr groups, and the code below addresses them as
        // indices 0 and 1.
        JsonObject rootJson = AppHelper.parseJson(jsonStr).getAsJsonObject();
        BookselectedModel bookelected = new BookselectedModel();
        BookselectedItemModel result;
        // Copies each result field through JsonUtil.getString. Each attr entry becomes a
        // BookselectedAttrModel whose list holds the raw strings and whose attrList starts empty.
        if (JsonUtil.has(rootJson, "result")) {
            JsonObject resultJson = (JsonObject) rootJson.get("result");
            result = new BookselectedItemModel();
            result.id = JsonUtil.getString(resultJson, "id");
            result.allBook = JsonUtil.getString(resultJson, "allBook");
            result.allCount = JsonUtil.getString(resultJson, "allCount");
            result.end = JsonUtil.getString(resultJson, "end");
            result.endNote = JsonUtil.getString(resultJson, "endNote");
            result.first = JsonUtil.getString(resultJson, "first");
            result.firstNote = JsonUtil.getString(resultJson, "firstNote");
            result.middle1 = JsonUtil.getString(resultJson, "middle1");
            result.middle10 = JsonUtil.getString(resultJson, "middle10");
            result.middle10Note = JsonUtil.getString(resultJson, "middle10Note");
            result.middle1Note = JsonUtil.getString(resultJson, "middle1Note");
            result.middle2 = JsonUtil.getString(resultJson, "middle2");
            result.middle2Note = JsonUtil.getString(resultJson, "middle2Note");
            result.middle3 = JsonUtil.getString(resultJson, "middle3");
            result.middle3Note = JsonUtil.getString(resultJson, "middle3Note");
            result.middle4 = JsonUtil.getString(resultJson, "middle4");
            result.middle4Note = JsonUtil.getString(resultJson, "middle4Note");
            result.middle5 = JsonUtil.getString(resultJson, "middle5");
            result.middle5Note = JsonUtil.getString(resultJson, "middle5Note");
            result.middle6 = JsonUtil.getString(resultJson, "middle6");
            result.middle6Note = JsonUtil.getString(resultJson, "middle6Note");
            result.middle7 = JsonUtil.getString(resultJson, "middle7");
            result.middle7Note = JsonUtil.getString(resultJson, "middle7Note");
            result.middle8 = JsonUtil.getString(resultJson, "middle8");
            result.middle8Note = JsonUtil.getString(resultJson, "middle8Note");
            result.middle9 = JsonUtil.getString(resultJson, "middle9");
            result.middle9Note = JsonUtil.getString(resultJson, "middle9Note");
            result.rhetoric = JsonUtil.getString(resultJson, "rhetoric");
            result.scene = JsonUtil.getString(resultJson, "scene");
            result.structure = JsonUtil.getString(resultJson, "structure");
            result.keyName = JsonUtil.getString(resultJson, "keyName");
            result.keyType = JsonUtil.getString(resultJson, "keyType");
            if (JsonUtil.has(resultJson, "attr")) {
                result.attr = new ArrayList<>();
                for (JsonElement attrElement : resultJson.getAsJsonArray("attr")) {
                    List<BookselectedAttrModel> attr = result.attr;
                    JsonObject attrJson = attrElement.getAsJsonObject();
                    BookselectedAttrModel attrModel = new BookselectedAttrModel();
                    attrModel.cate = JsonUtil.getString(attrJson, "cate");
                    attrModel.list = new ArrayList<>();
                    if (JsonUtil.has(attrJson, "list")) {
                        for (JsonElement listElement : attrJson.getAsJsonArray("list")) {
                            attrModel.list.add(listElement.getAsString());
                        }
                    }
                    attrModel.attrList = new ArrayList<>();
                    attr.add(attrModel);
                }
            }
        } else {
            result = null;
        }
        bookelected.result = result;

        // attrGroups and groups below refer to the same parsed list, so edits made through groups
        // are visible to the render methods.
        attrGroups = bookelected.result.attr;
        String keyNameTo = this.keyNameTo;

        this.keyNames.clear();
        this.keyNameChoices.clear();

        // LinkedHashSet removes duplicate names while keeping first-seen order; for example, repo
        // names A, B, A yield A, B.
        Set<String> uniqueKeyNames = new LinkedHashSet<>();
        if (this.keyNameFlag == 1) {
            for (int i = 0; i < BookDetailRepo.details.size(); i++) {
                String keyType = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.details.get(i).keyType));
                // Both fields pass through AppHelper.decryptSettingValue before comparison, and an
                // entry matches when its keyType contains the category text.
                if (keyType.equals(keyNameTo) || keyType.contains(keyNameTo)) {
                    uniqueKeyNames.add(AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.details.get(i).keyName)));
                }
            }
        } else {
            for (int i = 0; i < BookDetailRepo.details.size(); i++) {
                String keyType = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.details.get(i).keyType));
                String keyName = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.details.get(i).keyName));
                if (keyType.equals(keyNameTo) || keyType.contains(keyNameTo)) {
                    uniqueKeyNames.add(keyName);
                } else if (keyName.equals(keyNameTo)) {
                    uniqueKeyNames.add(keyName);
                }
            }
        }
        // keyNames and keyNameChoices receive the same names in the same order.
        for (String name : uniqueKeyNames) {
            this.keyNames.add(name);
            this.keyNameChoices.add(name);
        }

        List<BookselectedAttrModel> groups = this.attrGroups;
        // Group names are overwritten by position with the fixed scene and count labels, whatever
        // the JSON contained.
        for (int i = 0; i < groups.size(); i++) {
            if (i == 0) {
                groups.get(i).cate = "场景";
            } else if (i == 1) {
                groups.get(i).cate = "字数";
            }
        }

        if (!groups.isEmpty()) {
            for (BookselectedAttrModel group : groups) {
                List<Map<String, Object>> attrList = group.attrList;
                // Empties any existing attrList so the loop below does not add the same items
                // twice.
                if (attrList != null && !attrList.isEmpty()) {
                    attrList.clear();
                }
            }
        }

        // 场景选择列表赋值最新选择
        groups.get(0).list = this.keyNameChoices;
        // Counts are loaded for the first scene, which is the one checked by default. With no
        // scenes, the count list stays empty.
        if (!this.keyNameChoices.isEmpty()) {
            loadCountsFor(this.keyNameChoices.get(0));
        } else {
            this.countChoices = new ArrayList<>();
        }

        // 字数选择列表赋值最新选择
        groups.get(1).list = this.countChoices;

        // 将 list 转换为 attrList（带 checked 状态）
        for (BookselectedAttrModel group : groups) {
            if (group.attrList == null) {
                group.attrList = new ArrayList<>();
            }
            // Only index 0 is checked, so each non-empty group starts with its first item
            // selected; for example, counts 500 and 850 leave 500 checked.
            for (int i = 0; i < group.list.size(); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("title", group.list.get(i));
                item.put("checked", i == 0);
                group.attrList.add(item);
            }
        }

        for (BookselectedAttrModel group : groups) {
            group.toJsonObject().toString();
            Objects.toString(group.list);
            Objects.toString(group.attrList);
        }

        // updateSelection fills selectedTitles and vipLabel, which both render methods read, so it
        // runs before them.
        updateSelection();
        renderAttributes();
        renderSelectionText();
    }

    /**
     * 获取指定 key_name 下的所有 all_count 选项列表
     */
    public final void loadCountsFor(String keyName) {
        // Resets both count lists before rebuilding them, so switching scenes leaves no counts
        // from the previous scene.
        this.allCounts.clear();
        this.countChoices = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        ArrayList<String> allCountChoices = new ArrayList<>();

        for (int i = 0; i < BookDetailRepo.details.size(); i++) {
            String name = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.details.get(i).keyName));
            // Only entries whose decrypted keyName equals the argument contribute, and their
            // allCount is added as stored.
            if (name.equals(keyName)) {
                temp.add(BookDetailRepo.details.get(i).allCount);
            }
        }

        // Removes duplicate counts while keeping repo order; for example, 850, 500, 850 becomes
        // 850, 500, which is also what allCounts keeps.
        Set<String> unique = new LinkedHashSet<>(temp);
        for (String count : unique) {
            this.allCounts.add(count);
            allCountChoices.add(count);
        }

        // countChoices gets its own copy, so sorting it with WordComparator(3) leaves allCounts in
        // repo order.
        this.countChoices = new ArrayList<>(allCountChoices);
        this.countChoices.sort(new WordComparator(3));
    }

    /**
     * 收集当前选中的属性项，更新已选标签显示
     */
    public final void updateSelection() {
        ArrayList<String> selectedItems = new ArrayList<>();
        // Collects checked titles group by group, so the scene title comes before the count title.
        for (BookselectedAttrModel group : this.attrGroups) {
            List<Map<String, Object>> attrList = group.attrList;
            if (attrList == null) continue;
            for (Map<String, Object> item : attrList) {
                if (Boolean.TRUE.equals(item.get("checked"))) {
                    selectedItems.add(String.valueOf(item.get("title")));
                }
            }
        }

        // Joins the titles with commas and no trailing comma; if nothing is checked, the result is
        // an empty string.
        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = selectedItems.iterator();
        if (iter.hasNext()) {
            sb.append(iter.next());
            while (iter.hasNext()) {
                sb.append(",");
                sb.append(iter.next());
            }
        }
        this.selectedTitles = sb.toString();

        String[] parts = this.selectedTitles.split(",");
        String countStr = parts.length > 1 ? parts[1] : "";
        // The second part is the count. A count above 500 picks "会员"; anything else picks "免费",
        // including exactly 500 or no count at all. For example, 850 gives "会员" and 500 gives
        // "免费".
        if (!countStr.isEmpty() && Integer.parseInt(countStr) > 500) {
            this.vipLabel = "会员";
        } else {
            this.vipLabel = "免费";
        }
        // Refreshes the prompt right away so the new selection and label show without another
        // render call.
        renderSelectionText();
    }
}
