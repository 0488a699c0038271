/*
 * Base for per-child layout behaviors; subclasses override onAttachedToLayoutParams, which does
 * nothing by default.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * The behavior of a child of the layout; it is told when it is attached to the child's layout
 * params. A behavior named in a layout is built through its (Context, AttributeSet) constructor
 * (CONSTRUCTOR_PARAMS); constructors are cached per thread by class name; a short name is taken
 * from the widget package.
 */
public abstract class LayoutBehavior {
    /**
     * Read once, when the class loads, from the CoordinatorLayout class.
     */
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    public static final Class[] CONSTRUCTOR_PARAMS = new Class[]{Context.class, AttributeSet.class};
    /**
     * Each thread sees its own map, and get returns null until that thread sets one.
     */
    public static final ThreadLocal<Map<String, Constructor>> sConstructors = new ThreadLocal<>();

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
