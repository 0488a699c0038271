/*
 * Only the two-argument constructor exists, the one layout inflation calls, so building this in
 * code needs an AttributeSet.
 */
package app.bookselect.state;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The on/off switch of the plan settings screen (scStartLearnFlag). */
public class SwitchView extends SwitchCompat {
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
