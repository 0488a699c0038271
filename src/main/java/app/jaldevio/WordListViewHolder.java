/*
 * Finds the word card's child views once per holder and fixes their padding, margins, sizes, fonts
 * and text sizes from design values. Horizontal sizes go through dpToPxDesign, vertical ones
 * mostly through heightScale, and text sizes through designWidthScale, all scaled with the
 * activity as context. Typefaces are read from the activity when the holder is built.
 */
package app.jaldevio;

import app.exec.FontCache;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

public final class WordListViewHolder extends RecyclerView.ViewHolder {
    public final JaldeVioActivity activity;
    public final TextView tagView;
    public final TextView wordView;
    public final ImageView iconView;
    public final TextView exampleView;
    public final TextView translationView;

    public WordListViewHolder(JaldeVioActivity activity, View view) {
        super(view);
        this.activity = activity;
        // The card layout is needed here only for its padding and shadow, so it is kept in a local
        // rather than a field.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.wordCard);
        this.tagView = (TextView) view.findViewById(R.id.wordTagText);
        this.wordView = (TextView) view.findViewById(R.id.wordText);
        this.iconView = (ImageView) view.findViewById(R.id.wordIcon);
        this.exampleView = (TextView) view.findViewById(R.id.wordExample);
        this.translationView = (TextView) view.findViewById(R.id.wordTranslation);
        // Left and right padding use the width scale (11), and top and bottom use the height scale
        // (7).
        linearLayout.setPadding((int) AppHelper.dpToPxDesign(activity, 11.0f), (int) AppHelper.heightScale(activity, 7.0f), (int) AppHelper.dpToPxDesign(activity, 11.0f), (int) AppHelper.heightScale(activity, 7.0f));
        AppUiHelper.setElevationWithShadow(linearLayout, 6.0f, 253376093);
        // A bottom margin on the item root spaces consecutive cards apart.
        JaldeVioActivity.setViewMargins(view, 0, 0, 0, (int) AppHelper.heightScale(activity, 4.0f));
        // The tag gets a fixed height of 14 height-scaled units, 4-unit side padding, and a 3-unit
        // gap before the view to its right.
        this.tagView.getLayoutParams().height = (int) AppHelper.heightScale(activity, 14.0f);
        this.tagView.setPadding((int) AppHelper.dpToPxDesign(activity, 4.0f), 0, (int) AppHelper.dpToPxDesign(activity, 4.0f), 0);
        this.tagView.setTypeface(FontCache.getWeightedTypeface(activity, 300));
        // The scaled value is taken as raw pixels with no further density scaling. The same applies
        // to the other setTextSize calls.
        this.tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12.0f));
        JaldeVioActivity.setViewMargins(this.tagView, 0, 0, (int) AppHelper.dpToPxDesign(activity, 3.0f), 0);
        // The activity's typefaces are read once here, so they must be set before holders are
        // created; a later change does not reach rows that already exist.
        this.wordView.setTypeface(activity.titleTypeface);
        this.wordView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 17.0f));
        // Both icon dimensions use the width scale, which keeps the icon square.
        this.iconView.getLayoutParams().width = (int) AppHelper.dpToPxDesign(activity, 13.0f);
        this.iconView.getLayoutParams().height = (int) AppHelper.dpToPxDesign(activity, 13.0f);
        this.exampleView.setTypeface(activity.defaultTypeface);
        this.exampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        AppHelper.applyAutoFit(this.exampleView, 1.5714285f);
        JaldeVioActivity.setViewMargins(this.exampleView, 0, (int) AppHelper.dpToPxDesign(activity, 3.0f), 0, 0);
        this.translationView.setTypeface(activity.regularTypeface);
        this.translationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0f));
        // The translation sits 1.4 height-scaled units below the view above it.
        JaldeVioActivity.setViewMargins(this.translationView, 0, (int) AppHelper.heightScale(activity, 1.4f), 0, 0);
    }
}
