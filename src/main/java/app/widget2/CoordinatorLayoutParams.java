/*
 * Layout parameters for children of a coordinator-style layout, carrying gravity, anchor, inset
 * and behavior settings. The XML constructor reads these from a styled attribute array and, when a
 * behavior class name is given, resolves it to a full class name, creates it reflectively through
 * a per-thread constructor cache, and attaches it to these params. The other constructors copy
 * only the base margin params, set the anchor and behavior resource ids to -1 and leave behavior
 * null.
 */
package app.widget2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import styles.CoordinatorStyleable;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    public int anchorGravity;
    public int anchorId;
    public View anchorView;
    public LayoutBehavior behavior;
    public boolean behaviorResolved;
    public int behaviorResId;
    public View dependentView;
    public int gravity;
    public int insetEdge;
    public boolean insetLeftSet;
    public boolean insetRightSet;
    public int insetMode;
    public final Rect insetRect;
    public boolean hasBehavior;
    public int offsetX;
    public int offsetY;

    /**
     * Edge 0 reports the left flag and edge 1 the right flag; any other value returns false.
     */
    public final boolean isInsetSet(int i) {
        if (i != 0) {
            return i == 1 && this.insetRightSet;
        }
        return this.insetLeftSet;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.insetRect = new Rect();
        this.hasBehavior = false;
        // Attributes are read by position in CoordinatorStyleable.LAYOUT_PARAMS; missing resource
        // ids default to -1 and missing integers to 0.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleable.LAYOUT_PARAMS);
        this.gravity = typedArrayObtainStyledAttributes.getInteger(0, 0);
        this.behaviorResId = typedArrayObtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = typedArrayObtainStyledAttributes.getInteger(2, 0);
        this.anchorId = typedArrayObtainStyledAttributes.getResourceId(6, -1);
        this.insetEdge = typedArrayObtainStyledAttributes.getInt(5, 0);
        this.insetMode = typedArrayObtainStyledAttributes.getInt(4, 0);
        // Records whether the behavior attribute is present, even when its value turns out empty.
        boolean zHasValue = typedArrayObtainStyledAttributes.hasValue(3);
        this.hasBehavior = zHasValue;
        if (zHasValue) {
            String behaviorName = typedArrayObtainStyledAttributes.getString(3);
            String widgetPackageName = LayoutBehavior.WIDGET_PACKAGE_NAME;
            LayoutBehavior parsedBehavior;
            // An empty behavior name yields no behavior rather than an error.
            if (TextUtils.isEmpty(behaviorName)) {
                parsedBehavior = null;
            } else {
                // Resolve relative class names against the app or widget package
                if (behaviorName.startsWith(".")) {
                    behaviorName = context.getPackageName() + behaviorName;
                } else if (behaviorName.indexOf(46) < 0) {
                    String packagePrefix = LayoutBehavior.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packagePrefix)) {
                        behaviorName = packagePrefix + "." + behaviorName;
                    }
                }
                try {
                    // Constructors are cached per thread, keyed by the resolved name, so inflating
                    // the same behavior again skips the class lookup.
                    ThreadLocal constructors = LayoutBehavior.sConstructors;
                    Map constructorMap = (Map) constructors.get();
                    if (constructorMap == null) {
                        constructorMap = new HashMap<>();
                        constructors.set(constructorMap);
                    }
                    Constructor constructor = (Constructor) constructorMap.get(behaviorName);
                    if (constructor == null) {
                        // Loads the class without initializing it and looks up the public
                        // constructor for CONSTRUCTOR_PARAMS; newInstance below passes the context
                        // and attribute set, so those must match that constructor's parameter
                        // types.
                        constructor = Class.forName(behaviorName, false, context.getClassLoader())
                                .getConstructor(LayoutBehavior.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructorMap.put(behaviorName, constructor);
                    }
                    parsedBehavior = (LayoutBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + behaviorName, e);
                }
            }
            this.behavior = parsedBehavior;
        }
        // The typed array is recycled before the behavior callback, and nothing after this line
        // reads it.
        typedArrayObtainStyledAttributes.recycle();
        LayoutBehavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.anchorId = -1;
        this.behaviorResId = -1;
        this.insetRect = new Rect();
        this.hasBehavior = false;
    }

    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.anchorId = -1;
        this.behaviorResId = -1;
        this.insetRect = new Rect();
        this.hasBehavior = false;
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.anchorId = -1;
        this.behaviorResId = -1;
        this.insetRect = new Rect();
        this.hasBehavior = false;
    }

    /**
     * Only the inherited margin and size fields are copied; gravity, anchor, inset and behavior
     * fields start at their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        this.anchorId = -1;
        this.behaviorResId = -1;
        this.insetRect = new Rect();
        this.hasBehavior = false;
    }
}
