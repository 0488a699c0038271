/*
 * Shows a fixed FAQ as a vertical list built in code. onCreate walks faqEntries in order and
 * styles each string as a question or an answer from its second element. It wraps each string in a
 * padded row and places a divider before the first row and after every row, using createDivider
 * and dpToPx for sizes.
 */
package com.health.aimanager.iwenyan.modules.myuser.myhelp;

import res.ColorRes;
import res.ThemeHolder;

import app.poem.text.LayoutHelper;

import app.poem.util.AppHelper;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;

import app.baseactivity.BaseActivity;

public class MyHelpActivity extends BaseActivity {
   /**
    * Each pair is {text, marker}: a null marker means a question and "blue" means an answer.
    * Entries alternate question, then answer.
    */
   public static final String[][] faqEntries = new String[][]{{"1.此软件覆盖了哪些场景的模板？", null}, {"答：已支持300多种场景的模板，写给女朋友的保证书，哄女朋友系列，挽回信系列，给老婆的承诺书等等。", "blue"}, {"2.模板有字数选择吗？", null}, {"答：有的。每一份模板，可以选择具体的场景和字数。字数支持300字，500字，800字，1000字，2000字，3000字，5000字和8000字等，每一份模板内容都很诚恳，拿来即用。", "blue"}, {"3：如何找到2000字，5000字和8000字的模板", null}, {"答：有两种方法：方法一，在分类里找到2000字系列或5000字系列进入；方法二，可以在搜索框里输入“2000字”或“5000字“，可以选择对应的场景。", "blue"}, {"4：如何快速且有效精确找到模板？", null}, {"答：除了从分类里找外，善于用搜索：1）搜索关键词可以短些，比如：不再熬夜惹女朋友生气的保证书的场景，可以拆分关键词：”熬夜”或“生气“，关键词越短，找到场景会越多；2）多尝试其他关键词搜索", "blue"}, {"5：没有找到自己要写的模板？", null}, {"答：可以跟我们反馈，邮箱：service@feedback.example", "blue"}};

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_help);
      this.findViewById(R.id.my_help_03e4).setOnClickListener(new SharedClickListener(15, this));
      LinearLayout container = (LinearLayout)this.findViewById(R.id.my_help_container);
      int padding = Math.round(AppHelper.heightScale(this, 7.0333333F));
      container.setPadding(padding, padding, padding, padding);
      // With ten entries this produces eleven dividers: this one plus one after each row.
      container.addView(this.createDivider());

      for(int entryIndex = 0; entryIndex < faqEntries.length; ++entryIndex) {
         String text = faqEntries[entryIndex][0];
         // Calling equals on the literal gives false for question markers, which are null, instead
         // of throwing.
         boolean isAnswer = "blue".equals(faqEntries[entryIndex][1]);
         TextView textView = new TextView(this);
         textView.setText(text);
         if (isAnswer) {
            Object lock = ThemeHolder.LOCK;
            textView.setTextColor(ColorRes.getColor(this, R.color.help_text_secondary));
            // Answers use a pixel size from designWidthScale, while questions use 16sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.888888F));
         } else {
            Object lock = ThemeHolder.LOCK;
            textView.setTextColor(ColorRes.getColor(this, R.color.help_text_primary));
            textView.setTextSize(16.0F);
         }

         LinearLayout row = new LinearLayout(this);
         row.setGravity(Gravity.CENTER_VERTICAL);
         // A 48dp minimum keeps one-line rows from shrinking, and longer text makes the row
         // taller.
         row.setMinimumHeight(this.dpToPx(48.0F));
         int horizontalPadding = this.dpToPx(16.0F);
         int verticalPadding = this.dpToPx(8.0F);
         row.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         LayoutHelper.addChild(-1, -2, row, textView);
         container.addView(row);
         container.addView(this.createDivider());
      }

   }

   public final View createDivider() {
      View divider = new View(this);
      Object lock = ThemeHolder.LOCK;
      divider.setBackgroundColor(ColorRes.getColor(this, R.color.help_divider));
      // The height is half a dp but never under one pixel: at density 0.75, 0.375 rounds to 0 and
      // max raises it to 1. Width -1 spans the container minus the 20dp margins.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Math.max(1, this.dpToPx(0.5F)));
      params.leftMargin = this.dpToPx(20.0F);
      params.rightMargin = this.dpToPx(20.0F);
      divider.setLayoutParams(params);
      return divider;
   }

   public final int dpToPx(float dp) {
      // For example, 16dp at density 2.0 gives 32px.
      return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()));
   }
}
