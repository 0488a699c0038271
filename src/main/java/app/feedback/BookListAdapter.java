/*
 * Builds word-book rows entirely in code, with no layout XML: onCreateViewHolder makes either a
 * header row (label plus a gradient divider) or a card (initial icon, title, "已选" badge, subtitle,
 * "速查" button, trailing arrow), and onBindViewHolder fills those views from the WordKeyEntry at
 * that position. The selectedCodes set is the caller's own object, not a copy, so changes made by
 * the caller show up on the next bind. Taps on a card or on its lookup button go to
 * WordListClickListener instances that carry the book's title, user text, count and code.
 * navigateToChangeBook packs such values into a Bundle and routes to the book-selection screen,
 * and selectBook reaches it with its arguments reordered.
 */
package app.feedback;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.ui.PoemItemHolder;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.models.WordKeyModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows word books as one flat list. Entries whose index is 0 are group header rows and all others
 * are book cards; onCreateViewHolder and onBindViewHolder both branch on that same value.
 */
public final class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {      // 词库列表
   /**
    * Used for every pixel conversion, both typefaces, view construction and routing.
    */
   public final Activity activity;
   public final Typeface subtitleTypeface;
   public final Typeface titleTypeface;
   /**
    * Raw list; getItemViewType and onBindViewHolder cast each element to WordKeyEntry, so an
    * element of any other type throws ClassCastException.
    */
   public final List items;
   /**
    * Holds book codes; onBindViewHolder checks each card's bookCode against it to show or hide the
    * badge.
    */
   public final Set selectedCodes;
   /**
    * Each id is generated once per class load and shared by every card, so onCreateViewHolder must
    * tag its views with these ids and onBindViewHolder must look them up by the same ones.
    */
   public static final int iconViewId = View.generateViewId();
   public static final int titleViewId = View.generateViewId();
   public static final int selectedViewId = View.generateViewId();
   public static final int subtitleViewId = View.generateViewId();
   public static final int lookupViewId = View.generateViewId();

   /**
    * Horizontal sizes (widths, left/right padding, margins) go through the design-width scale; the
    * cast to int truncates the fractional pixel.
    */
   public final int dpToPxWidth(float dp){   return (int) AppHelper.dpToPxDesign(activity, dp);}
   /**
    * Vertical padding and margins use this height scale instead, so the two axes can scale
    * differently.
    */
   public final int dpToPxHeight(float dp){   return (int) AppHelper.heightScale(activity, dp);}

   
   public BookListAdapter(Activity activity, ArrayList items, HashSet selectedCodes) {
      this.activity = activity;
      this.items = items;
      this.selectedCodes = selectedCodes;
      subtitleTypeface = FontCache.getRegularTypeface(activity);
      titleTypeface = FontCache.getBoldTypeface(activity);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * Only the labels "实词" and "情境默写诗词" get the darker value, which is the same int as the title
    * text colour; every other label, including null, gets the same int as the subtitle text
    * colour.
    */
   int bookIconAccentColor(String label) {
      return !"实词".equals(label) && !"情境默写诗词".equals(label) ? -10853261 : -15067888;
   }

   /**
    * "情境默写诗词" is mapped to "诗" instead of its first character. Any other label yields its first
    * code point, so a character stored as a surrogate pair stays whole, e.g. "实词" gives "实". A
    * null or empty label gives "?".
    */
   String bookIconInitial(String label) {
      if ("情境默写诗词".equals(label)) {
         return "诗";
      } else {
         return label != null && !label.isEmpty() ? label.substring(0, label.offsetByCodePoints(0, 1)) : "?";
      }
   }

   /**
    * Returns the entry's index. onCreateViewHolder and onBindViewHolder read 0 as a header row and
    * any other value as a card.
    */
   @Override
   public final int getItemViewType(int position) {
      return ((WordKeyEntry)this.items.get(position)).index;
   }

   // 把 dp 常量配置化
   private static final float GROUP_HEADER_TEXT_DP = 12f;
   /**
    * Text sizes in design units, passed through designWidthScale; the card icon uses
    * BOOK_TITLE_TEXT_DP + 2, i.e. 18.
    */
   private static final float BOOK_TITLE_TEXT_DP   = 16f;
   private static final float BOOK_COUNT_TEXT_DP   = 11f;

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Typeface titleTypeface = this.titleTypeface;
      Activity activity = this.activity;
      View view;
      // Header row: the text view uses the platform id android.R.id.text1 rather than a generated
      // id, and onBindViewHolder looks it up by that id.
      if (viewType == 0) {
         // 组（标签）行：在组名后画一条渐变分隔线
         LinearLayout row = new LinearLayout(activity);
         row.setOrientation(LinearLayout.HORIZONTAL);
         row.setGravity(Gravity.CENTER_VERTICAL);
         row.setPadding(dpToPxWidth(1.0F),  dpToPxHeight(18.0F), 0, dpToPxHeight(10.0F));
         TextView label = new TextView(activity);
         label.setId(android.R.id.text1);
         label.setTypeface(titleTypeface);
         label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, GROUP_HEADER_TEXT_DP));
         label.setTextColor(-5206705);
         label.setLetterSpacing(0.20833333F);
         row.addView(label);
         View divider = new View(activity);
         int[] gradientColors = {-1712688, 15064528};
         divider.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors));
         // Zero width with weight 1 makes the 1 px divider take all the width left after the
         // label.
         LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(0, 1);
         dividerParams.weight = 1.0F;
         dividerParams.leftMargin = dpToPxWidth(9.0F);
         row.addView(divider, dividerParams);
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the list and is only as
         // tall as its content.
         row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         LinearLayout wrapper = row;
         view = wrapper;
      } else {
         LinearLayout row = new LinearLayout(activity);
         row.setOrientation(LinearLayout.HORIZONTAL);
         row.setGravity(Gravity.CENTER_VERTICAL);
         // The returned drawable is then given a colour, corner radius and stroke, and is set as
         // the card row's background.
         GradientDrawable cardBg = LayoutHelper.paddedBackground(row, dpToPxWidth(14.0F), dpToPxHeight(14.0F), dpToPxWidth(14.0F), dpToPxHeight(14.0F));
         cardBg.setColor(-132364);
         cardBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0F));
         // Math.max keeps the stroke at least 1 px: if the converted width truncates to 0, for
         // example 0.75 becomes 0, the stroke still draws.
         cardBg.setStroke(Math.max(1, (int)AppHelper.dpToPxFloat(activity, 1.0F)), -1712688);
         row.setBackground(cardBg);
         AppUiHelper.setElevationWithShadow(row, 6.0F, AppUiHelper.withAlpha(1709328, 0.04F));
         TextView icon = new TextView(activity);
         icon.setId(iconViewId);
         icon.setGravity(Gravity.CENTER);
         icon.setTypeface(titleTypeface);
         icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, BOOK_TITLE_TEXT_DP + 2f));
         // Both sides use the width scale, so the icon stays square; onBindViewHolder sets its
         // text, colour and background.
         row.addView(icon, new LinearLayout.LayoutParams(dpToPxWidth(40.0F), dpToPxWidth(40.0F)));
         LinearLayout texts = new LinearLayout(activity);
         texts.setOrientation(LinearLayout.VERTICAL);
         LinearLayout textRow = new LinearLayout(activity);
         textRow.setOrientation(LinearLayout.HORIZONTAL);
         textRow.setGravity(Gravity.CENTER_VERTICAL);
         TextView title = new TextView(activity);
         title.setId(titleViewId);
         title.setTypeface(titleTypeface);
         // A single line with an end ellipsis keeps long book names from wrapping and pushing the
         // badge onto another line.
         title.setSingleLine(true);
         title.setEllipsize(TextUtils.TruncateAt.END);
         title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, BOOK_TITLE_TEXT_DP));
         title.setTextColor(-15067888);
         LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
         titleParams.weight = 1.0F;
         textRow.addView(title, titleParams);
         TextView selected = new TextView(activity);
         selected.setId(selectedViewId);
         // The badge text is fixed here; onBindViewHolder only toggles its visibility.
         selected.setText("已选");
         selected.setTypeface(titleTypeface);
         selected.setPadding(dpToPxWidth(6.0F), dpToPxHeight(1.0F), dpToPxWidth(6.0F), dpToPxHeight(1.0F));
         selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 10.0F));
         selected.setTextColor(-5206705);
         GradientDrawable selectedBg = new GradientDrawable();
         selectedBg.setColor(-792110);
         selectedBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 4.0F));
         selected.setBackground(selectedBg);
         LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(-2, -2);
         selectedParams.leftMargin = dpToPxWidth(6.0F);
         textRow.addView(selected, selectedParams);
         texts.addView(textRow, new LinearLayout.LayoutParams(-2, -2));
         LinearLayout countRow = new LinearLayout(activity);
         countRow.setOrientation(LinearLayout.HORIZONTAL);
         countRow.setGravity(Gravity.CENTER_VERTICAL);
         TextView count = new TextView(activity);
         count.setId(subtitleViewId);
         count.setTypeface(subtitleTypeface);
         count.setSingleLine(true);
         count.setEllipsize(TextUtils.TruncateAt.END);
         count.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, BOOK_COUNT_TEXT_DP));
         count.setTextColor(-10853261);
         countRow.addView(count);
         TextView lookupBtn = new TextView(activity);
         lookupBtn.setId(lookupViewId);
         lookupBtn.setText("速查");
         lookupBtn.setTypeface(subtitleTypeface);
         lookupBtn.setPadding(dpToPxWidth(8.0F), dpToPxHeight(2.0F), dpToPxWidth(8.0F), dpToPxHeight(2.0F));
         lookupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 10.0F));
         lookupBtn.setTextColor(-10853261);
         final GradientDrawable btnBg = new GradientDrawable();
         // A fill of 0 (transparent) leaves only the stroke, so the lookup button is drawn as an
         // outline.
         btnBg.setColor(0);
         btnBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 4.0F));
         btnBg.setStroke(Math.max(1, (int)AppHelper.dpToPxFloat(activity, 0.8F)), -5201782);
         lookupBtn.setBackground(btnBg);
         LinearLayout.LayoutParams lookupParams = new LinearLayout.LayoutParams(-2, -2);
         lookupParams.leftMargin = dpToPxWidth(6.0F);
         countRow.addView(lookupBtn, lookupParams);
         LinearLayout.LayoutParams countRowParams = new LinearLayout.LayoutParams(-1, -2);
         countRowParams.topMargin = dpToPxHeight(2.0F);
         texts.addView(countRow, countRowParams);
         // Zero width with weight 1 lets the text column take the space between the fixed-size
         // icon and the arrow.
         LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, -2);
         textsParams.weight = 1.0F;
         textsParams.leftMargin = dpToPxWidth(12.0F);
         row.addView(texts, textsParams);
         IconTextView arrow = IconTextView.createIconView(22.0F, 57695, -5201782, activity);
         LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2, -2);
         arrowParams.leftMargin = dpToPxWidth(6.0F);
         row.addView(arrow, arrowParams);
         // The card row is wrapped in a FrameLayout whose RecyclerView layout params carry the
         // bottom margin that separates cards.
         FrameLayout card = new FrameLayout(activity);
         RecyclerView.LayoutParams cardParams = new RecyclerView.LayoutParams(-1, -2);
         cardParams.bottomMargin = dpToPxHeight(10.0F);
         card.setLayoutParams(cardParams);
         card.addView(row, new FrameLayout.LayoutParams(-1, -2));
         FrameLayout wrapper = card;
         view = wrapper;
      }

      // Both row kinds share one holder type; binding finds its views with findViewById on
      // itemView instead of holder fields.
      return new PoemItemHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Empty-string fallback for a null count or code, so contains() and the listeners never
      // receive null from those two fields.
      String s = "";
      WordKeyEntry item = (WordKeyEntry)this.items.get(position);
      int type = item.index;
      View view = holder.itemView;
      String label = item.label;
      if (type == 0) {
         TextView textView = (TextView) view.findViewById(android.R.id.text1);
         textView.setText(label);
      } else {
         WordKeyModel key = item.wordKey;
         // Concatenating with "" always hands decryptOrEmpty a non-null string, even when the
         // field is null.
         String title = AppUiHelper.decryptOrEmpty("" + key.bookName);
         String user = AppUiHelper.decryptOrEmpty("" + key.bookUser);
         String countWord = key.bookCount;
         if (countWord == null) {
            countWord = s;
         }
         String bookCode = key.bookCode;
         if (bookCode == null) {
            bookCode = s;
         }
         // “已选”徽章：查已选词库编码集合
         boolean selected = this.selectedCodes.contains(bookCode);
         List groups = BookGroups.list;
         // The icon's initial and colour come from the entry's label, not from the decrypted book
         // title.
         String initial = bookIconInitial(label);
         int iconColor = bookIconAccentColor(label);
         TextView iconView = (TextView) view.findViewById(BookListAdapter.iconViewId);
         iconView.setText(initial);
         iconView.setTextColor(iconColor);
         // A new background drawable is made on every bind, so recycled cards never share one
         // drawable instance.
         GradientDrawable iconBg = new GradientDrawable();
         iconBg.setColor(-922657);
         iconBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 10.0F));
         iconView.setBackground(iconBg);
         TextView titleView = (TextView) view.findViewById(BookListAdapter.titleViewId);
         titleView.setText(title);
         TextView selectedView = (TextView) view.findViewById(BookListAdapter.selectedViewId);
         // Visibility is set in both branches because holders are recycled; without the GONE
         // branch a reused card would keep the badge of the book it showed before.
         if(selected){
           selectedView.setVisibility(View.VISIBLE);
         }else{
           selectedView.setVisibility(View.GONE);
         }
         // 副标题默认用 user，两个古文总库改为固定说明
         String countText = user;
         // For these two book codes the subtitle is a fixed description instead of the decrypted
         // user text.
         if ("gw_all_01".equals(bookCode) || "gw_all_cz_01".equals(bookCode)) {
            countText = "按高频排序，标重点";
         }
         TextView countView = (TextView) view.findViewById(BookListAdapter.subtitleViewId);
         countView.setText(countText);
         // An empty subtitle is hidden so the row collapses; visibility is reset on every bind
         // because of recycling.
         countView.setVisibility(countText.isEmpty() ? View.GONE : View.VISIBLE);
         TextView lookupView = (TextView) view.findViewById(BookListAdapter.lookupViewId);
         // The two listeners get the same values in different argument positions, and the last
         // argument (0 for the lookup button, 1 for the whole card) tells them apart.
         lookupView.setOnClickListener(new WordListClickListener(this, title, countWord, bookCode, user,0));
         // Assigning a new listener on each bind replaces the one left by the book this recycled
         // view showed before.
         view.setOnClickListener(new WordListClickListener(this, title, user, countWord, bookCode,1));
      }

   }
   /**
    * The Bundle keys must match what the "/change-book-select" screen reads. fenronorFlag is always
    * true, and the autoStart pair is added only when dailyWord is non-null.
    */
   public final void navigateToChangeBook(String lastTitle, String lastDesc, String lastCode, String lastCount, Integer dailyWord) {
      Bundle v = new Bundle();
      v.putString("keystitleto", lastTitle);
      v.putString("keysbookUserto", lastDesc);
      v.putString("keybookcodeto", lastCode);
      v.putString("keycountto", lastCount);
      v.putBoolean("fenronorFlag", true);
      if (dailyWord != null) {
         v.putBoolean("autoStart", true);
         v.putInt("autoStartDaily", dailyWord.intValue());
      }
      AppUiHelper.routeTo(activity, "/change-book-select", v);
   }

   /**
    * A tier picked in the daily-count dialog: opens the plan settings for the book with that daily
    * count, to start at once.
    */
   public final void selectBook(String lastCount, String lastCode, String lastTitle, String lastDesc, Integer dailyWord) {
      // selectBook's parameter order (count, code, title, desc) differs from
      // navigateToChangeBook's (title, desc, code, count); this call maps each value to its
      // matching parameter.
      navigateToChangeBook(lastTitle, lastDesc, lastCode, lastCount, dailyWord);
   }

}
