/*
 * Drives the splash screen's consent flow through one Runnable class keyed by step. Step 0 reads
 * the stored consent flag. With consent it collects device info and posts step 1 after 300 ms;
 * otherwise it builds and shows a privacy dialog. The dialog's notice links carry steps 2 and 3 as
 * their actions, and its buttons use SplashDialogClickListener. Step 1 opens the tabs screen and
 * finishes the splash, while steps 2 and 3 open the agreement or the privacy page in a web view.
 */
package app.ui.splash;

import app.exec.FontCache;
import app.exec.ViewClipUtils;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.myuser.mysplash.MySplashActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

public final class SplashDialogRunnable implements Runnable  {
    public final int step;
    public final MySplashActivity activity;

    public SplashDialogRunnable(MySplashActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void run() {
        int step = this.step;
        MySplashActivity host = this.activity;
        switch (step) {
            case 0:
                int launchDefault = MySplashActivity.DEFAULT_VALUE;
                // 1 means the privacy notice was already accepted
                if (AppUiHelper.getInt2("myFlashFlag", 0) == 1) {
                    host.collectDeviceInfo();
                    host.handler.postDelayed(new SplashDialogRunnable(host, 1), 300L);
                    return;
                }
                // Any other flag value, including 2 stored after a refusal or the default 0, shows
                // the dialog again.
                Dialog dialog = new Dialog(host);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_splash_privacy);
                // Neither back nor a tap outside can close the dialog, so only its two buttons
                // leave it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The zero-color window background lets the card's own rounded background and
                    // shadow show; the dim amount darkens the splash behind it.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setLayout(-1, -2);
                    window.setDimAmount(0.45f);
                }
                LinearLayout cardView = (LinearLayout) dialog.findViewById(R.id.splash_dialog_card_view);
                ViewGroup cardParent = (ViewGroup) cardView.getParent();
                cardParent.setPadding(Math.round(AppHelper.dpToPxDesign(host, 36.0f)), Math.round(AppHelper.heightScale(host, 40.0f)), Math.round(AppHelper.dpToPxDesign(host, 36.0f)), Math.round(AppHelper.heightScale(host, 40.0f)));
                // With clipToPadding off, the card's shadow can draw into the parent's padding
                // instead of being cut at its edge.
                cardParent.setClipToPadding(false);
                cardView.setPadding(Math.round(AppHelper.dpToPxDesign(host, 24.0f)), Math.round(AppHelper.heightScale(host, 26.0f)), Math.round(AppHelper.dpToPxDesign(host, 24.0f)), Math.round(AppHelper.heightScale(host, 20.0f)));
                // The card's children are reached by index, so the layout order must stay as it
                // is: the title row at 0, sized views at 1 and 3, the button row at 4. Each cast
                // also needs those children to be ViewGroups.
                ViewGroup titleRow = (ViewGroup) cardView.getChildAt(0);
                MySplashActivity.setViewSize(titleRow.getChildAt(0), AppHelper.dpToPxDesign(host, 4.0f), AppHelper.heightScale(host, 18.0f));
                MySplashActivity.setViewSize(titleRow.getChildAt(1), AppHelper.dpToPxDesign(host, 8.0f), 0.0f);
                MySplashActivity.setViewSize(cardView.getChildAt(1), 0.0f, AppHelper.heightScale(host, 18.0f));
                MySplashActivity.setViewSize(cardView.getChildAt(3), 0.0f, AppHelper.heightScale(host, 24.0f));
                ViewGroup buttonRow = (ViewGroup) cardView.getChildAt(4);
                // The buttons at indexes 0 and 2 get the same height of 46, scaled and rounded to
                // whole pixels.
                buttonRow.getChildAt(0).getLayoutParams().height = Math.round(AppHelper.heightScale(host, 46.0f));
                MySplashActivity.setViewSize(buttonRow.getChildAt(1), AppHelper.dpToPxDesign(host, 12.0f), 0.0f);
                buttonRow.getChildAt(2).getLayoutParams().height = Math.round(AppHelper.heightScale(host, 46.0f));
                GradientDrawable cardBackground = LayoutHelper.solidDrawable(-132364);
                cardBackground.setCornerRadius(AppHelper.dpToPxDesign(host, 20.0f));
                // clipToOutline takes the outline from the rounded GradientDrawable, so the card's
                // children are clipped to its 20 corners.
                cardView.setBackground(cardBackground);
                cardView.setClipToOutline(true);
                AppUiHelper.setElevationWithShadow(cardView, 30.0f, AppUiHelper.withAlpha(0, 0.18f));
                View safeArea = dialog.findViewById(R.id.splash_dialog_safe_area);
                GradientDrawable accentBackground = LayoutHelper.solidDrawable(-8669519);
                accentBackground.setCornerRadius(AppHelper.dpToPxDesign(host, 2.0f));
                safeArea.setBackground(accentBackground);
                TextView titleView = (TextView) dialog.findViewById(R.id.splash_dialog_title_view);
                titleView.setTypeface(FontCache.getBoldTypeface(host));
                // Letter spacing is in ems: 0.0556 is 1/18, which is one design unit on the
                // 18-unit title size.
                titleView.setLetterSpacing(0.055555556f);
                // COMPLEX_UNIT_PX makes setTextSize use the scaled value as raw pixels, with no
                // further sp scaling.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(host, 18.0f));
                TextView contentView = (TextView) dialog.findViewById(R.id.splash_dialog_content_view);
                contentView.setTypeface(FontCache.getWeightedTypeface(host, 400));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(host, 14.0f));
                AppHelper.applyAutoFit(contentView, 1.8f);
                // The notice is built piece by piece so the two titles become clickable spans at
                // their places in the sentence.
                SpannableStringBuilder notice = new SpannableStringBuilder();
                notice.append("我们非常重视您的个人信息及隐私保护。在您使用（或继续使用）我们的产品或服务前，请仔细阅读并理解");
                host.appendClickableText(notice, "《用户服务协议》", new SplashDialogRunnable(host, 2));
                notice.append("和");
                host.appendClickableText(notice, "《隐私政策》", new SplashDialogRunnable(host, 3));
                notice.append("。您点击\"同意并继续\"即表示您已阅读并同意上述条款。我们将竭力保障您的合法权益与信息安全。");
                contentView.setText(notice);
                // Clickable spans only receive taps with LinkMovementMethod; a zero highlight
                // color removes the tint shown on tap.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setHighlightColor(0);
                TextView cancelButton = (TextView) dialog.findViewById(R.id.splash_dialog_cancel_button);
                cancelButton.setTypeface(FontCache.getRegularTypeface(host));
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(host, 14.0f));
                GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setColor(0);
                // The int cast truncates the stroke width, for example 2.75 pixels becomes 2.
                borderDrawable.setStroke((int) AppHelper.dpToPxFloat(host, 1.0f), -1712688);
                // A radius of 23 is half the 46 button height, so the button ends are fully
                // rounded.
                borderDrawable.setCornerRadius(AppHelper.heightScale(host, 23.0f));
                cancelButton.setBackground(borderDrawable);
                // Action 0 is the refusal path; the confirm button below uses 1.
                cancelButton.setOnClickListener(new SplashDialogClickListener(host, dialog, 0));
                TextView confirmButton = (TextView) dialog.findViewById(R.id.splash_dialog_confirm_button);
                confirmButton.setTypeface(FontCache.getBoldTypeface(host));
                // 0.0714 is 1/14, which is one design unit of spacing on the 14-unit label.
                confirmButton.setLetterSpacing(0.071428575f);
                confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(host, 14.0f));
                float cornerRadius = AppHelper.heightScale(host, 23.0f);
                // PaintDrawable asks its ShaderFactory for a new shader whenever its bounds
                // change, so the gradient always fits the button's final size.
                PaintDrawable confirmBackground = new PaintDrawable();
                confirmBackground.setCornerRadius(cornerRadius);
                confirmBackground.setShaderFactory(new GradientShaderFactory(0));
                confirmButton.setBackground(confirmBackground);
                AppUiHelper.setElevationWithShadow(confirmButton, 10.0f, AppUiHelper.withAlpha(-8669519, 0.3f));
                confirmButton.setClipToOutline(true);
                confirmButton.setOnClickListener(new SplashDialogClickListener(host, dialog, 1));
                dialog.show();
                ViewClipUtils.attachLayoutListener(dialog);
                return;
            case 1:
                int openDefault = MySplashActivity.DEFAULT_VALUE;
                Intent mainIntent = new Intent(host, TabsActivity.class);
                // Uses the same flag value as the onboarding intent in SplashDialogClickListener;
                // finish then removes the splash.
                mainIntent.addFlags(268468224);
                host.startActivity(mainIntent);
                host.finish();
                return;
            case 2:
                int agreementDefault = MySplashActivity.DEFAULT_VALUE;
                // Steps 2 and 3 leave the dialog and the stored flag as they are.
                AppHelper.openWebView(host, "用户服务协议", "https://docs.example/android/user_agreement.html");
                return;
            default:
                int privacyDefault = MySplashActivity.DEFAULT_VALUE;
                AppHelper.openWebView(host, "隐私政策", "https://docs.example/android/privacy_policy.html");
                return;
        }
    }
}
