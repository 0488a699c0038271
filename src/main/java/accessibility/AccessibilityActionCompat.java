/*
 * Wraps platform accessibility actions so each one carries an integer id, an optional command and
 * the argument class its arguments must take. The static initializer builds one instance per known
 * action and keeps a few of them in public constants. An action the device's API level does not
 * have is passed as null, and the constructor then builds a new platform action from the id alone.
 * Equality and hashing go through the wrapped platform object, so two instances are equal when
 * their wrapped actions are.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {

    /**
     * Built from the plain id 16 with no label, so its platform action comes from the
     * constructor's fallback path.
     */
    public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(16);

    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    public static final AccessibilityActionCompat ACTION_EXPAND;

    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    public static final AccessibilityActionCompat ACTION_DISMISS;
    /**
     * The id passed to the constructor, kept as given; getId reads the wrapped action's id
     * instead.
     */
    public final int id;
    /**
     * Every instance built in this class passes null here.
     */
    public final AccessibilityViewCommand command;

    /**
     * Type of the arguments the action expects, such as SetProgressArguments for set-progress;
     * null for actions that take none.
     */
    public final Class argumentClass;

    /**
     * The platform AccessibilityAction; the constructor never leaves it null, and getId casts it
     * to that type.
     */
    public final Object action;

    static {
        // Entries whose platform constant depends on the API level pass null below that level, for
        // example page-up below 29, so the constructor falls back to new AccessibilityAction(id,
        // null); the android.R.id value becomes the id field either way.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, AccessibilityViewCommand.ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, AccessibilityViewCommand.SetProgressArguments.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, AccessibilityViewCommand.MoveWindowArguments.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Legacy actions built from numeric ids alone; each id from here down is a distinct power
        // of two between 1 and 2097152, and 16 is taken by ACTION_CLICK above.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // These two take MoveAtGranularityArguments and the next two take MoveHtmlArguments; later
        // entries record SetSelectionArguments and SetTextArguments in argumentClass.
        new AccessibilityActionCompat(256, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, AccessibilityViewCommand.MoveHtmlArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, AccessibilityViewCommand.SetSelectionArguments.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, AccessibilityViewCommand.SetTextArguments.class);
    }

    /**
     * Shortcut for an action known only by id: with no wrapped object, label, command or argument
     * class, the full constructor builds the platform action.
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * When obj is null a new platform action is made from the id and the label str; otherwise obj
     * is stored as is and str is ignored, so the label matters only on the fallback path.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, AccessibilityViewCommand poemTextUtils, Class cls) {
        this.id = i;
        this.command = poemTextUtils;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.argumentClass = cls;
    }

    /**
     * Reads the id from the wrapped platform action, not from the id field; a caller passing obj
     * must pass an AccessibilityAction or this cast throws.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Equal only to another AccessibilityActionCompat whose wrapped action equals this one's; id,
     * command and argumentClass are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        Object ownAction = this.action;
        return ownAction == null ? otherAction == null : ownAction.equals(otherAction);
    }

    /**
     * Matches equals by hashing the wrapped action; the zero fallback covers a null action, which
     * the constructor does not produce.
     */
    @Override
    public final int hashCode() {
        Object ownAction = this.action;
        if (ownAction != null) {
            return ownAction.hashCode();
        }
        return 0;
    }
}
