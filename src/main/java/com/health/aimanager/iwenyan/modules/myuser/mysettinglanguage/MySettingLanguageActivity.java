/*
 * Shows a settings screen listing five language choices as rows built in code. A check mark goes
 * on the entry that matches the language saved as JSON under the "language" key. onCreate builds
 * the list, then sets the selection flag from the stored value, then creates one row per entry, so
 * the flags must be set before the rows are made. Each row's click goes to an ItemClickDispatcher
 * carrying that row's index, which is its position in the languages list.
 */
package com.health.aimanager.iwenyan.modules.myuser.mysettinglanguage;

import res.ColorRes;

import json.JsonHolder;

import app.poem.icon.IconTextView;

import app.poem.util.AppUiHelper;

import app.feedback.ItemClickDispatcher;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.models.Language;

import app.baseactivity.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class MySettingLanguageActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds Language objects in display order; the row indexes passed to click handlers are
     * positions in this list, so reordering entries changes what each index refers to.
     */
    public List languages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_language);

        // Back button
        findViewById(R.id.settingLanguageBackBtn)
                .setOnClickListener(new SharedClickListener(16, this));

        // Language list
        languages = Arrays.asList(new Language("跟随系统", "", ""), new Language("简体中文", "zh", "CN"), new Language("繁體中文(香港)", "zh", "HK"), new Language("繁體中文(台灣)", "zh", "TW"), new Language("English", "en", "US"));

        // Determine saved selection
        Language savedLang = null;
        // Any failure while reading or parsing the stored JSON is swallowed and leaves savedLang
        // null, so the screen falls back to the default check below.
        try {
            String json = AppUiHelper.loadString("language", null);
            if (json != null) {
                savedLang = JsonHolder.gson.fromJson(json);
            }
        } catch (Exception ignored) {
        }

        // With no stored value, the entry at position 1 (简体中文) is checked, not the first entry.
        if (savedLang == null) {
            ((Language) languages.get(1)).isSelect = true;
        } else {
            // Matching is by display name only; the five names all differ, so at most one row is
            // checked, and a stored name that matches none leaves every row unchecked.
            for (Object o : languages) {
                Language lang = (Language) o;
                if (lang.name.equals(savedLang.name)) {
                    lang.isSelect = true;
                }
            }
        }

        // Populate list
        LinearLayout container = (LinearLayout) findViewById(R.id.settingLanguageContainer);
        container.removeAllViews();

        for (int i = 0; i < languages.size(); i++) {
            Language lang = (Language) languages.get(i);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Converts 48 dp to pixels for the current density, e.g. 96 px at a density of 2.0;
            // the same conversion gives 16 dp of side padding on the next line.
            row.setMinimumHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, getResources().getDisplayMetrics())));
            int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics()));
            row.setPadding(pad, 0, pad, 0);

            TextView nameTv = new TextView(this);
            nameTv.setText(lang.name);
            nameTv.setTextSize(16f);
            nameTv.setTextColor(ColorRes.getColor(this, com.health.aimanager.iwenyan.R.color.text_primary));
            // Zero width with weight 1 lets the name take all the space the check icon leaves,
            // which pushes the icon to the right edge.
            row.addView(nameTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            IconTextView checkIcon = new IconTextView(this);
            checkIcon.setText(new String(Character.toChars(0xE503)));
            checkIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
            checkIcon.setTextColor(ColorRes.getColor(this, com.health.aimanager.iwenyan.R.color.primary_light));
            // GONE rather than INVISIBLE, so unchecked rows reserve no space for the icon.
            checkIcon.setVisibility(lang.isSelect ? View.VISIBLE : View.GONE);
            row.addView(checkIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final int index = i;
            row.setOnClickListener(new ItemClickDispatcher(index, 6, this));
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
