/*
 * Sets up the splash screen: it loads the logo, styles the logo card and the loading text, and
 * sizes several views with design-scaled values. It then posts a SplashDialogRunnable to the decor
 * view so that the runnable runs on the main thread after onCreate. collectDeviceInfo fills static
 * fields on GradientColors with the OS version, device name, app version, a persisted device id
 * and an id derived from it. appendClickableText adds a bold, coloured label backed by a
 * LinkClickSpan to a span builder. In onDestroy, everything still queued on the main-thread
 * handler is dropped.
 */
package com.health.aimanager.iwenyan.modules.myuser.mysplash;

import span.LinkClickSpan;

import app.ui.splash.SplashDialogRunnable;

import app.exec.GradientColors;
import app.exec.FontCache;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.health.aimanager.iwenyan.R;

import app.baseactivity.BaseActivity;

import java.lang.reflect.Method;
import java.util.UUID;

public class MySplashActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Overwrites the fields of the view's existing LayoutParams, so the view must already have
     * them, as inflated views do; floats are rounded to whole pixels, e.g. 99.6 becomes 100.
     */
    public static void setViewSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(width);
        params.height = Math.round(height);
        view.setLayoutParams(params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_splash);

        ImageView logoImageView = (ImageView) findViewById(R.id.splashLogoImage);
        Bitmap logoBitmap = AppUiHelper.loadLogoBitmap(this);
        // A null bitmap keeps whatever image the layout already set.
        if (logoBitmap != null) {
            logoImageView.setImageBitmap(logoBitmap);
        }

        MaterialCardView logoCard = (MaterialCardView) findViewById(R.id.splashLogoCard);
        logoCard.setCardElevation(AppHelper.dpToPxDesign(this, 12f));
        int shadowColor = AppUiHelper.withAlpha(-8669519, 0.18f);
        // Coloured outline shadow setters exist only from API 28, so older devices keep their
        // default shadow colour.
        if (Build.VERSION.SDK_INT >= 28) {
            logoCard.setOutlineAmbientShadowColor(shadowColor);
            logoCard.setOutlineSpotShadowColor(shadowColor);
        }

        TextView loadingText = (TextView) findViewById(R.id.splashLoadingText);
        loadingText.setTypeface(FontCache.getBoldTypeface(this), Typeface.ITALIC);
        loadingText.setLetterSpacing(-0.022727273f);
        // designWidthScale already returns a scaled pixel value.
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 22f));

        setViewSize(logoCard, AppHelper.dpToPxDesign(this, 100f), AppHelper.dpToPxDesign(this, 100f));
        logoCard.setRadius(AppHelper.dpToPxDesign(this, 24f));

        ViewGroup dotsRow = (ViewGroup) findViewById(R.id.splashDotsRow);
        // Children 1 and 3 of the dots row get a 0 px width and a height from heightScale, so the
        // row needs at least four children.
        setViewSize(dotsRow.getChildAt(1), 0f, AppHelper.heightScale(this, 26f));
        setViewSize(dotsRow.getChildAt(3), 0f, AppHelper.heightScale(this, 6f));

        setViewSize(findViewById(R.id.splashVersionText), AppHelper.dpToPxDesign(this, 150f), AppHelper.heightScale(this, 11f));

        // View.post queues the runnable on the main thread and holds it until the decor view is
        // attached, so it does not run inside onCreate.
        getWindow().getDecorView().post(new SplashDialogRunnable(this, 0));
    }

    public final void appendClickableText(SpannableStringBuilder sb, String label, final SplashDialogRunnable runnable) {
        // start is read before the append, so each span covers exactly the new label: appending
        // "Terms" to a 5-character builder spans positions 5 to 10.
        int start = sb.length();
        sb.append(label);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after this label does not become
        // clickable, coloured or bold.
        sb.setSpan(new LinkClickSpan(this, runnable, 1), start, sb.length(), 33);
        sb.setSpan(new ForegroundColorSpan(-13731211), start, sb.length(), 33);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), 33);
    }

    public final void collectDeviceInfo() {
        GradientColors.osVersion = android.os.Build.VERSION.RELEASE;
        String brand = android.os.Build.BRAND;

        // Prefer a marketing name from system properties, else the model
        String[] propNames = GradientColors.marketNameProps;
        String marketingName = null;
        // Reads the first five names from marketNameProps in order; the first non-blank value,
        // trimmed, wins and ends the loop.
        for (int i = 0; i < 5; i++) {
            String prop = propNames[i];
            String val = null;
            try {
                // SystemProperties is not public API, so it is reached by reflection; any failure
                // just leaves val null and the loop moves on to the next name.
                Method getMethod = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
                val = (String) getMethod.invoke((Object) null, new Object[]{prop});
            } catch (Throwable ignored) {
            }
            if (val != null && !val.trim().isEmpty()) {
                marketingName = val.trim();
                break;
            }
        }
        // When no property gives a value, the plain Build.MODEL is used.
        GradientColors.deviceModel = (marketingName != null) ? marketingName : android.os.Build.MODEL;

        try {
            GradientColors.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Dots are stripped from the version name, e.g. "2.3.1" becomes "231".
            GradientColors.versionCode = GradientColors.versionName.replace(".", "");
        } catch (Exception e) {
            e.toString();
        }

        try {
            // A stored id is reused, so the value stays the same across launches; only when it is
            // missing is ANDROID_ID tried, then a random UUID, and the result is saved.
            GradientColors.idfv = AppUiHelper.loadString("iwenyan_myidfv", null);
            if (GradientColors.idfv == null || GradientColors.idfv.isEmpty()) {
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                GradientColors.idfv = androidId;
                if (androidId == null || androidId.isEmpty()) {
                    GradientColors.idfv = UUID.randomUUID().toString();
                }
                AppUiHelper.saveString("iwenyan_myidfv", GradientColors.idfv);
            }
            // vipId is recomputed on each successful call and written under both keys, so both
            // hold "13" followed by hashId's result for the current idfv.
            GradientColors.vipId = "13" + GradientColors.hashId(GradientColors.idfv);
            AppUiHelper.saveString("iwenyan_myvipid", GradientColors.vipId);
            AppUiHelper.saveString("myVipid", GradientColors.vipId);
        } catch (Exception e) {
            // On a failure here vipId is not updated, and idfv holds this fixed text instead of an
            // id.
            GradientColors.idfv = "Failed to get IDFV";
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every queued callback and message on this handler, so none of them
        // runs after the activity is destroyed.
        handler.removeCallbacksAndMessages((Object) null);
        super.onDestroy();
    }
}
