/*
 * Builds the about screen on top of the activity_about layout. onCreate sizes and styles the views
 * the layout already holds, loads the logo bitmap from assets, then fills the menu container with
 * tappable rows separated by dividers. It builds those rows with createMenuItem and the dividers
 * with createDivider. Every findViewById lookup depends on setContentView having run first.
 * Horizontal sizes come from AppHelper.dpToPxDesign and vertical ones from AppHelper.heightScale,
 * so width and height scale on separate axes.
 */
package com.health.aimanager.iwenyan.modules.myuser.myabout;

import app.lorverex.AboutLinkClickListener;
import app.baseactivity.BaseActivity;
import app.poem.icon.IconTextView;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.health.aimanager.iwenyan.R;

import java.io.InputStream;

public class MyAboutActivity extends BaseActivity {
    /**
     * Returns a full-width hairline with 16 design-dp side margins, meant to sit between menu rows
     * inside a vertical LinearLayout.
     */
    public final View createDivider() {
        View view = new View(this);
        view.setBackgroundColor(-1712688);
        // Width -1 is MATCH_PARENT. Math.max keeps the height at least one pixel even if the 1 dp
        // conversion rounds down to zero on a low-density screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Math.max(1, AppHelper.dpToPx(this, 1.0f)));
        int horizontal = Math.round(AppHelper.dpToPxDesign(this, 16.0f));
        params.leftMargin = horizontal;
        params.rightMargin = horizontal;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Builds one horizontal row with a title and a trailing arrow icon. The listener is set on the
     * whole row, so a tap anywhere on it fires, not just a tap on the text.
     */
    public final LinearLayout createMenuItem(String str, final AboutLinkClickListener onClickListener) {
        LinearLayout container = new LinearLayout(this);
        // The text and arrow share a vertical centre.
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = Math.round(AppHelper.dpToPxDesign(this, 16.0f));
        // Vertical padding uses heightScale while side padding uses dpToPxDesign, so row height
        // follows screen height and side spacing follows screen width.
        int vertical = Math.round(AppHelper.heightScale(this, 15.0f));
        container.setPadding(horizontal, vertical, horizontal, vertical);
        container.setOnClickListener(onClickListener);

        TextView title = new TextView(this);
        title.setText(str);
        AppHelper.applyTextStyle(title, 15.0f, -15067888, false);
        // Width 0 with weight 1 lets the title absorb all leftover width, which pushes the arrow
        // to the right edge.
        container.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));

        // The arrow is an icon-font view from IconTextView at size 20, added at its natural
        // wrap-content size.
        View arrow = IconTextView.createIconView(20.0f, 0xf63b, -5201782, this);
        container.addView(arrow, new LinearLayout.LayoutParams(-2, -2));
        return container;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);

        View headerView = findViewById(R.id.about_header);
        ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
        // The header takes 30% of the display height; for example, a 2400 px tall screen gives
        // Math.round(720.0) = 720 px. The params are set back on the view so the new height takes
        // effect.
        headerParams.height = Math.round(getResources().getDisplayMetrics().heightPixels * 0.3f);
        headerView.setLayoutParams(headerParams);
        headerView.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{343652017, 16052456}));

        // The back button passes index 0, and the three menu rows below pass 1, 2 and 3, so each
        // tap source hands AboutLinkClickListener a distinct index.
        findViewById(R.id.about_back_btn).setOnClickListener(
                new AboutLinkClickListener(this, 0));

        TextView topTitle = (TextView) findViewById(R.id.about_top_title);
        AppHelper.applyTextStyle(topTitle, 17.0f, -15067888, true);

        TextView appName = (TextView) findViewById(R.id.about_app_name);
        AppHelper.applyTextStyle(appName, 22.0f, -15067888, true);
        appName.setLetterSpacing(0.13636364f);

        TextView version = (TextView) findViewById(R.id.about_app_version);
        AppHelper.applyTextStyle(version, 12.0f, -5201782, false);
        version.setText("版本 1.0.0");

        TextView tagline = (TextView) findViewById(R.id.about_app_tagline);
        AppHelper.applyBoldTextStyle(tagline, 13.0f, -10853261, false);

        TextView copyright = (TextView) findViewById(R.id.about_copyright);
        AppHelper.applyTextStyle(copyright, 11.0f, -5201782, false);

        ImageView logoImage = (ImageView) findViewById(R.id.about_logo_image);
        // try-with-resources closes the asset stream. Any failure, such as a missing file, is
        // swallowed, which leaves the ImageView as the layout defined it.
        try (InputStream stream = getAssets().open("images/logo.png")) {
            logoImage.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (Exception ignored) {
        }

        View arrowTopView = findViewById(R.id.about_back_arrow_top);
        int arrowTopSize = Math.round(AppHelper.dpToPxDesign(this, 18.0f));
        ViewGroup.LayoutParams arrowTopParams = arrowTopView.getLayoutParams();
        arrowTopParams.width = arrowTopSize;
        arrowTopParams.height = arrowTopSize;
        arrowTopView.setLayoutParams(arrowTopParams);

        View contentView = findViewById(R.id.about_content);
        contentView.setPadding(
                Math.round(AppHelper.dpToPxDesign(this, 20.0f)),
                Math.round(AppHelper.heightScale(this, 24.0f)),
                Math.round(AppHelper.dpToPxDesign(this, 20.0f)),
                Math.round(AppHelper.heightScale(this, 28.0f)));

        MaterialCardView logoCard = (MaterialCardView) findViewById(R.id.about_logo_card);
        int logoSize = Math.round(AppHelper.dpToPxDesign(this, 84.0f));
        ViewGroup.LayoutParams logoParams = logoCard.getLayoutParams();
        logoParams.width = logoSize;
        logoParams.height = logoSize;
        logoCard.setLayoutParams(logoParams);
        logoCard.setRadius(AppHelper.dpToPxDesign(this, 20.0f));
        logoCard.setCardElevation(AppHelper.dpToPxDesign(this, 10.0f));
        int logoShadowColor = AppUiHelper.withAlpha(-8669519, 0.18f);
        // Coloured outline shadows exist only from API 28; on older devices the card keeps the
        // default shadow colour.
        if (Build.VERSION.SDK_INT >= 28) {
            logoCard.setOutlineAmbientShadowColor(logoShadowColor);
            logoCard.setOutlineSpotShadowColor(logoShadowColor);
        }

        View menuContainer = findViewById(R.id.about_menu_container);
        // The same about_menu_container view is fetched again below as a LinearLayout to receive
        // its margin, background and rows.
        AppUiHelper.setElevationWithShadow(menuContainer, 12.0f, AppUiHelper.withAlpha(3813928, 0.05f));

        AppHelper.setTopMargin(appName, Math.round(AppHelper.heightScale(this, 16.0f)));
        AppHelper.setTopMargin(version, Math.round(AppHelper.heightScale(this, 6.0f)));
        AppHelper.setTopMargin(tagline, Math.round(AppHelper.heightScale(this, 8.0f)));
        AppHelper.setTopMargin(copyright, Math.round(AppHelper.heightScale(this, 24.0f)));

        LinearLayout container = (LinearLayout) findViewById(R.id.about_menu_container);
        AppHelper.setTopMargin(container, Math.round(AppHelper.heightScale(this, 28.0f)));
        container.setBackground(AppHelper.createRoundRect(-132364, AppHelper.dpToPxDesign(this, 16.0f)));
        // Rows and dividers alternate: three rows, with a divider between each pair and none after
        // the last.
        container.addView(createMenuItem("用户服务协议", new AboutLinkClickListener(this, 1)));
        container.addView(createDivider());
        container.addView(createMenuItem("隐私政策", new AboutLinkClickListener(this, 2)));
        container.addView(createDivider());
        container.addView(createMenuItem("儿童隐私保护声明", new AboutLinkClickListener(this, 3)));
    }
}
