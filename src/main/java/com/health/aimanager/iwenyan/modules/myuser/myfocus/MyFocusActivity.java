/*
 * Builds a screen of tappable tags for one of three categories written into the code. onCreate
 * parses the embedded category list and picks the entry at the "index" extra. It scans every item
 * in BookDetailRepo.items for tag strings that match that entry by scene, by keyword or by
 * structure, then deduplicates them in first-seen order into tags and allTags. renderTags only
 * reads title and tags, so it must run after they are filled.
 */
package com.health.aimanager.iwenyan.modules.myuser.myfocus;

import res.ColorRes;
import res.ThemeHolder;

import listener.CardClickListener;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.ui.focus.MyFocusClickListener;
import app.baseactivity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.models.BookCategoryItemModel;
import com.health.aimanager.iwenyan.models.BookCategoryModel;
import com.health.aimanager.iwenyan.models.BookDetailModel;
import com.health.aimanager.iwenyan.models.JsonUtil;
import com.health.aimanager.iwenyan.modules.myuser.WrapLayout;
import com.health.aimanager.iwenyan.util.Nx;

import repo.BookDetailRepo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class MyFocusActivity extends BaseActivity {
   public static final int FIRST_INDEX = 0;

   public final ArrayList categoryItems = new ArrayList();
   public final ArrayList tags = new ArrayList();
   public final ArrayList allTags = new ArrayList();
   public String title = "";
   /**
    * Read from the "index" extra with default 0. The parsed list has three entries, so it must be
    * 0 to 2, or the get calls in onCreate throw IndexOutOfBoundsException.
    */
   public int selectedIndex;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_focus);
      Intent intent = this.getIntent();
      this.selectedIndex = intent.getIntExtra("index", 0);
      this.findViewById(R.id.my_focus_03d3).setOnClickListener(new MyFocusClickListener(this, 0));
      this.findViewById(R.id.my_focus_03d5).setOnClickListener(new MyFocusClickListener(this, 1));
      this.findViewById(R.id.my_focus_03d4).setOnClickListener(new MyFocusClickListener(this, 2));
      // The category list comes from a fixed JSON literal with three entries, in the order that
      // selectedIndex indexes into.
      JsonObject json = AppHelper.parseJson("{\"result\": [{\"_id\": \"cate12\",\"title\": \"专题：宿舍违纪系列\",\"keywords\": \"宿舍,寝室\",\"dataStr\": \"null\",\"product_id\": \"null\"},{\"_id\": \"cate31\",\"title\": \"专题：单词日积月累\",\"keywords\": \"女朋友,媳妇,老婆,对象\",\"dataStr\": \"null\",\"product_id\": \"null\"},{\"_id\": \"cate20005000\",\"title\": \"专题：2000字和5000字系列\",\"keywords\": \"2000字,5000字\",\"dataStr\": \"null\",\"product_id\": \"null\"}]}").getAsJsonObject();
      BookCategoryModel categoryModel = new BookCategoryModel();
      if (JsonUtil.has(json, "result")) {
         categoryModel.result = new ArrayList<>();
         // Each entry's five string fields are copied into a new model and appended in array
         // order.
         for (JsonElement element : json.getAsJsonArray("result")) {
            List<BookCategoryItemModel> result = categoryModel.result;
            JsonObject itemJson = element.getAsJsonObject();
            BookCategoryItemModel item = new BookCategoryItemModel();
            item.sId = JsonUtil.getString(itemJson, "_id");
            item.title = JsonUtil.getString(itemJson, "title");
            item.keywords = JsonUtil.getString(itemJson, "keywords");
            item.dataStr = JsonUtil.getString(itemJson, "dataStr");
            item.productId = JsonUtil.getString(itemJson, "product_id");
            result.add(item);
         }
      }
      this.categoryItems.clear();
      this.categoryItems.addAll(categoryModel.result);
      this.title = ((BookCategoryItemModel)this.categoryItems.get(this.selectedIndex)).title;
      String categoryId = ((BookCategoryItemModel)this.categoryItems.get(this.selectedIndex)).sId;
      String keywords = ((BookCategoryItemModel)this.categoryItems.get(this.selectedIndex)).keywords;
      String dataStr = ((BookCategoryItemModel)this.categoryItems.get(this.selectedIndex)).dataStr;
      this.tags.clear();
      this.allTags.clear();
      ArrayList candidates = new ArrayList();
      // Items whose scene equals this encoded value belong to the selected category
      String encodedScene = Nx.enc(2, 1, AppUiHelper.getString("myVercode", ""), categoryId);

      // Each repo item goes through three independent checks, and any of them can add strings. The
      // same string may be added many times, because repeats are removed only after the loop.
      for(int itemIndex = 0; itemIndex < BookDetailRepo.items.size(); ++itemIndex) {
         // Both values pass through decryptSettingValue before any comparison, while scene is
         // compared as stored.
         String keyType = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.items.get(itemIndex).keyType));
         String keyName = AppHelper.decryptSettingValue(String.valueOf(BookDetailRepo.items.get(itemIndex).keyName));
         String scene = BookDetailRepo.items.get(itemIndex).scene;
         // Scene match: a keyType "a,b" with keyName "c" adds "a", "b" and "c". If keyName equals
         // the whole keyType, only the parts are added.
         if (scene != null && !scene.isEmpty() && scene.equals(encodedScene) && !keyType.isEmpty()) {
            if (keyType.contains(",")) {
               String[] typeParts = keyType.split(",");

               for(String part : typeParts) {
                  candidates.add(part);
               }
            } else {
               candidates.add(keyType);
            }

            if (!keyType.equals(keyName)) {
               candidates.add(keyName);
            }
         }

         // The keyword check runs for every item, whether or not its scene matched.
         if (keywords != null && !keywords.isEmpty()) {
            if (keywords.contains(",")) {
               String[] keywordParts = keywords.split(",");

               // With keywords "x,y", keyName "x-ray" and keyType "x1,z", the x pass adds "x-ray"
               // and "x1" but not "z", because each type part is matched on its own. The y pass
               // adds nothing.
               for(int keywordIndex = 0; keywordIndex < keywordParts.length; ++keywordIndex) {
                  if (keyName.contains(keywordParts[keywordIndex])) {
                     candidates.add(keyName);
                  }

                  if (!keyType.isEmpty()) {
                     if (keyType.contains(",")) {
                        String[] typeParts = keyType.split(",");
                        int typeCount = typeParts.length;

                        for(int typeIndex = 0; typeIndex < typeCount; ++typeIndex) {
                           String part = typeParts[typeIndex];
                           if (part != null && part.contains(keywordParts[keywordIndex])) {
                              candidates.add(part);
                           }
                        }
                     } else if (keyType.contains(keywordParts[keywordIndex])) {
                        candidates.add(keyType);
                     }
                  }
               }
            } else if (keyName.contains(keywords)) {
               candidates.add(keyName);
            }
         }

         // Structure match: the item's name is added, and so are its type or type parts when
         // keyType is non-empty and differs from the name.
         if (dataStr != null && !dataStr.isEmpty()) {
            String structure = BookDetailRepo.items.get(itemIndex).structure;
            if (structure != null && structure.equals(dataStr)) {
               candidates.add(keyName);
               if (!keyType.equals(keyName) && !keyType.isEmpty()) {
                  if (keyType.contains(",")) {
                     String[] typeParts = keyType.split(",");

                     for(String part : typeParts) {
                        candidates.add(part);
                     }
                  } else {
                     candidates.add(keyType);
                  }
               }
            }
         }
      }

      // LinkedHashSet drops repeats but keeps first-insertion order, so [a, b, a, c] becomes [a,
      // b, c].
      LinkedHashSet uniqueTags = new LinkedHashSet(candidates);
      Iterator iterator = uniqueTags.iterator();

      while(iterator.hasNext()) {
         String tag = (String)iterator.next();
         this.tags.add(tag);
         this.allTags.add(tag);
      }

      this.renderTags();
      this.renderTags();
   }

   /**
    * Sets both header texts from title, then adds one styled TextView per entry in tags. Each tag
    * view gets a CardClickListener that carries its own tag string.
    */
   public final void renderTags() {
      TextView titleView = (TextView)this.findViewById(R.id.my_focus_title_view);
      titleView.setText(this.title);
      // The scaled value is used as raw pixels. The plain setTextSize below is in sp.
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14.583333F));
      TextView subtitleView = (TextView)this.findViewById(R.id.my_focus_subtitle_view);
      subtitleView.setText(this.title);
      subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 11.111111F));
      WrapLayout tagLayout = (WrapLayout)this.findViewById(R.id.my_focus_tag_layout);
      // Clearing first means each call rebuilds the full set of tags rather than appending a
      // second copy.
      tagLayout.removeAllViews();
      Iterator iterator = this.tags.iterator();

      while(iterator.hasNext()) {
         String tag = String.valueOf(iterator.next());
         TextView tagView = new TextView(this);
         tagView.setText(tag);
         // Tag text is 14sp, unlike the header sizes above, which are in pixels.
         tagView.setTextSize(14.0F);
         Object lock = ThemeHolder.LOCK;
         tagView.setTextColor(ColorRes.getColor(this, R.color.help_text_primary));
         tagView.setBackgroundResource(R.drawable.focus_tag_bg);
         // Padding is rounded to whole pixels, and the horizontal value is about twice the
         // vertical one.
         int horizontalPadding = Math.round(AppHelper.dpToPxDesign(this, 11.111111F));
         int verticalPadding = Math.round(AppHelper.dpToPxDesign(this, 5.5555553F));
         tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         // -2 is WRAP_CONTENT, so each tag sizes to its own text and WrapLayout positions it.
         ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
         int margin = Math.round(AppHelper.heightScale(this, 5.6266665F));
         params.setMargins(margin, margin, margin, margin);
         tagView.setLayoutParams(params);
         tagView.setOnClickListener(new CardClickListener(this, 12, tag));
         tagLayout.addView(tagView);
      }

   }
}
