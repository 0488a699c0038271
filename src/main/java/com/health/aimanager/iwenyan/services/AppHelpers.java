/*
 * Collects static helpers for several separate jobs: reading a font-family XML resource into
 * either a provider request or a list of font files, turning path-data strings into
 * BaselineProfiles nodes and an android Path, grouping constraint widgets by axis, and recording a
 * daily check-in. parseFontFamily relies on skipElement to pass over unwanted elements and on
 * decodeStringArrayResource for provider certificates. createPath feeds parseFontFamily's sibling
 * parsePathString into BaselineProfiles.toPath, and copyFloatArray trims and copies the parameter
 * arrays. checkInToday shares state with the SyncManager singleton and the stored
 * "checkin_total_days" count, and resolveWidgetGroup draws new ids from the static
 * WidgetGroup.count. Subclasses must supply the abstract hooks at the end, which none of the
 * static helpers call.
 */
package com.health.aimanager.iwenyan.services;

import analyzer.WidgetGroup;

import checkin.CheckInResult;

import app.exec.FontCache;
import common.LogTags;

import compat.DrawableManager;
import androidx.core.provider.FontRequest;

import constraint.ConstraintHelper;
import constraint.ConstraintWidget;
import constraint.ConstraintWidgetGroup;

import coroutine.ViewSequence;

import drawable.TintHelper;

import font.FontFamilyFiles;
import font.FontFamilyResource;
import font.FontFileEntry;
import font.ProviderFontResource;
import font.TypedArrayCompat;

import future.DayPlanState;
import future.FutureListener;
import future.ResolvableFuture;

import path.BaselineProfiles;

import res.FontStyleable;

import review.ReviewStatus;

import sequence.ViewIterator;

import sync.SyncManager;

import tags.PendingTags;

import app.poem.text.LayoutHelper;

import app.baseactivity.BaseActivity;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AllViewsSequence;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

import com.health.aimanager.iwenyan.R;

public abstract class AppHelpers {

    /**
     * Expects a parser positioned before the root element. Returns a ProviderFontResource when the
     * root carries provider authority, package and query; otherwise returns a FontFamilyFiles
     * built from its font children, or null if it has none.
     */
    public static FontFamilyResource parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int type;
        // Event codes follow XmlPullParser: 2 is a start tag, 1 the end of the document and 3 an
        // end tag. This loop stops at the first start tag, or the check below throws when the
        // document ends first.
        do {
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // Throws unless the current start tag is named font-family; any namespace is accepted.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FONT_FAMILY);
            String providerAuthority = familyAttributes.getString(0);
            String providerPackage = familyAttributes.getString(4);
            String providerQuery = familyAttributes.getString(5);
            int certificatesResId = familyAttributes.getResourceId(1, 0);
            // Missing attributes fall back to fetch strategy 1, timeout 500 and certificate id 0,
            // and id 0 later yields an empty certificate list.
            int fetchStrategy = familyAttributes.getInteger(2, 1);
            int fetchTimeout = familyAttributes.getInteger(3, 500);
            String systemFontFamily = familyAttributes.getString(6);
            // Every value is copied out first, because the attribute set reads from the parser's
            // current tag and the loops below move the parser on.
            familyAttributes.recycle();
            if (providerAuthority != null && providerPackage != null && providerQuery != null) {
                // A provider family ignores its children: each child element is consumed whole
                // until the family's own end tag.
                while (parser.next() != 3) {
                    skipElement(parser);
                }
                return new ProviderFontResource(new FontRequest(providerAuthority, providerPackage, providerQuery, decodeStringArrayResource(resources, certificatesResId)), fetchStrategy, fetchTimeout, systemFontFamily);
            }
            ArrayList fontEntries = new ArrayList();
            // Only start tags count here. Text events fall through, and start tags other than font
            // are skipped together with their contents.
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleable.FONT);
                        // Each font attribute has two candidate indexes; the first is read when
                        // set, else the second, so a file may use either. Weight defaults to 400,
                        // and italic is true only for a style value of 1, so a missing weight with
                        // style 1 gives 400 italic.
                        int weightAttr = fontAttributes.hasValue(8) ? 8 : 1;
                        int weight = fontAttributes.getInt(weightAttr, 400);
                        int styleAttr = fontAttributes.hasValue(6) ? 6 : 2;
                        boolean italic = 1 == fontAttributes.getInt(styleAttr, 0);
                        int ttcIndexAttr = fontAttributes.hasValue(9) ? 9 : 3;
                        int variationAttr = fontAttributes.hasValue(7) ? 7 : 4;
                        String variationSettings = fontAttributes.getString(variationAttr);
                        int ttcIndex = fontAttributes.getInt(ttcIndexAttr, 0);
                        int fontAttr = fontAttributes.hasValue(5) ? 5 : 0;
                        int fontResId = fontAttributes.getResourceId(fontAttr, 0);
                        String fileName = fontAttributes.getString(fontAttr);
                        fontAttributes.recycle();
                        // Consumes anything nested in the font element so the outer loop resumes
                        // after its end tag.
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        fontEntries.add(new FontFileEntry(weight, ttcIndex, fontResId, fileName, variationSettings, italic));
                    } else {
                        skipElement(parser);
                    }
                }
            }
            // A family with no font element returns null instead of an empty FontFamilyFiles.
            if (!fontEntries.isEmpty()) {
                return new FontFamilyFiles((FontFileEntry[]) fontEntries.toArray(new FontFileEntry[0]));
            }
            return null;
        }
        skipElement(parser);
        return null;
    }

    /**
     * Only "GET" and "HEAD" map to false; any other method, such as "POST" or "DELETE", is taken
     * to carry a body.
     */
    public static final boolean hasRequestBody(String str) {
        AppHelper.checkParameterNotNull(str, "method");
        return (AppHelper.equalsNullable(str, "GET") || AppHelper.equalsNullable(str, "HEAD")) ? false : true;
    }

    /**
     * Returns a list of certificate sets, each a list of Base64-decoded byte arrays. Resource id 0
     * or an empty array gives an empty list, and the finally block recycles the typed array on
     * every path, exceptions included.
     */
    public static List decodeStringArrayResource(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(resId);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList result = new ArrayList();
            // An array of array resources holds several certificate sets
            if (TypedArrayCompat.getType(obtainTypedArray, 0) == 1) {
                for (int i = 0; i < obtainTypedArray.length(); i++) {
                    int resourceId = obtainTypedArray.getResourceId(i, 0);
                    // References that resolve to id 0 are skipped, so the result can hold fewer
                    // sets than the array has entries.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList();
                        for (String encoded : stringArray) {
                            // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
                            // IllegalArgumentException out of this method.
                            decoded.add(Base64.decode(encoded, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                // A flat string array forms a single set, so the result then has exactly one
                // entry.
                String[] stringArray = resources.getStringArray(resId);
                ArrayList decoded = new ArrayList();
                for (String encoded : stringArray) {
                    decoded.add(Base64.decode(encoded, 0));
                }
                result.add(decoded);
            }
            return result;
        } finally {
            obtainTypedArray.recycle();
        }
    }

    public static void setTint(Drawable drawable, int i) {
        TintHelper.setTint(drawable, i);
    }

    public static void setTintList(Drawable drawable, ColorStateList colorStateList) {
        TintHelper.setTintList(drawable, colorStateList);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        TintHelper.setTintMode(drawable, mode);
    }

    /**
     * Must be called with the parser on a start tag. depth counts that tag as 1, adds one per
     * start tag (2), drops one per end tag (3), and the method returns on the matching end. For
     * <a><b/></a> starting from a, b's start gives 2, its end gives 1 and a's end gives 0.
     */
    public static void skipElement(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = xmlResourceParser.next();
            if (next != 2) {
                if (next == 3) {
                    depth--;
                }
            } else {
                depth++;
            }
        }
    }

    /**
     * Builds an unattached TextView in the cached bold typeface with an opaque dark text color;
     * size goes through AppHelper.designWidthScale before it is applied.
     */
    public static TextView createTextView(Activity activity, String text, float size) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTypeface(FontCache.getBoldTypeface(activity));
        // The scaled size is applied as raw pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, size));
        view.setTextColor(0xFF1A1510);
        return view;
    }

    /**
     * True when i3 is 1 or 2, or is 4 while i is not 2; failing that, the same test applies to i4
     * with i2. For example (2, 0, 4, 0) is false, because i3 is 4 while i equals 2, and i4 is 0.
     */
    public static boolean isConstraintFlagSet(int i, int i2, int i3, int i4) {
        return ((i3 == 1 || i3 == 2 || (i3 == 4 && i != 2)) ? 1 : 0) != 0 || (i4 == 1 || i4 == 2 || (i4 == 4 && i2 != 2));
    }

    /**
     * Keeps the low 24 color bits and replaces the top byte with alpha scaled to 0..255, so alpha
     * is expected in 0 to 1. For 0xFF336699 and 0.5, round(127.5) is 128, which gives 0x80336699.
     */
    public static int withAlpha(int color, float alpha) {
        return (color & 0xFFFFFF) | (Math.round(alpha * 255.0f) << 24);
    }

    public static LinearLayout.LayoutParams createWrapContentLayoutParams() {
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        return new LinearLayout.LayoutParams(-2, -2);
    }

    /**
     * Visits the view and every descendant. Each one gets a PendingTags holder under
     * R.id.app_helpers_01ff if it has none, and every Runnable in that holder's tags list is run.
     */
    public static final void clearPendingTags(View view) {
        AppHelper.checkParameterNotNull(view, "<this>");
        // Iterates over the view and all of its descendants
        ViewSequence viewSequence = new AllViewsSequence(view, null);
        ViewIterator it = new ViewIterator();
        it.nextStep = viewSequence.create(it, it);
        while (it.hasNext()) {
            View view2 = (View) it.next();
            PendingTags pendingTags = (PendingTags) view2.getTag(R.id.app_helpers_01ff);
            if (pendingTags == null) {
                // The holder is created on demand, so every visited view carries one afterwards,
                // even when it had nothing to run.
                pendingTags = new PendingTags();
                view2.setTag(R.id.app_helpers_01ff, pendingTags);
            }
            ArrayList viewTooltip = pendingTags.tags;
            // Each listener is told, the last added first.
            for (int index = AppHelper.lastIndexOf(viewTooltip); -1 < index; index--) {
                ((Runnable) LayoutHelper.checkCast(viewTooltip.get(index))).run();
            }
        }
    }

    /**
     * True only when both arrays exist, have the same length and match node by node in command
     * char and parameter count; the values themselves may differ. "M0 0L1 1" and "M5 5L9 2" match,
     * while "M0 0L1 1" and "M0 0Z" do not.
     */
    public static boolean canMorphPaths(BaselineProfiles[] baselineProfilesArr, BaselineProfiles[] baselineProfilesArr2) {
        if (baselineProfilesArr == null || baselineProfilesArr2 == null) {
            return false;
        }
        if (baselineProfilesArr.length != baselineProfilesArr2.length) {
            return false;
        }
        for (int i = 0; i < baselineProfilesArr.length; i++) {
            BaselineProfiles a = baselineProfilesArr[i];
            char type = a.type;
            BaselineProfiles b = baselineProfilesArr2[i];
            if (type != b.type || a.params.length != b.params.length) {
                return false;
            }
        }
        return true;
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    public static void checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Synchronized on the class, so calls through this method run one after another. The day key
     * is the date in yyyy-MM-dd form, compared with SyncManager's lastCheckInDate. Example: with a
     * stored total of 4 and a different last date, SyncManager.checkIn runs and 5 is saved. The
     * result then reports alreadyCheckedIn false and totalDays 5.
     */
    public static synchronized CheckInResult checkInToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SyncManager syncManager = SyncManager.getInstance();
        boolean checkedInToday = today.equals(syncManager.lastCheckInDate);
        // Computed before any check-in below, so it reflects the state on entry: no recorded last
        // date and a stored total of 0.
        boolean firstLaunch = (syncManager.lastCheckInDate == null || syncManager.lastCheckInDate.isEmpty())
                && AppUiHelper.getInt("checkin_total_days", 0) == 0;
        if (!checkedInToday) {
            syncManager.checkIn();
            int previousTotal = AppUiHelper.getInt("checkin_total_days", 0);
            AppUiHelper.saveInt("checkin_total_days", previousTotal + 1);
        }
        // Read after checkIn, so any change it makes to streakDays is what gets reported.
        int streakDays = syncManager.streakDays;
        AppUiHelper.getInt("checkin_total_days", 0);
        String tag = LogTags.TAG;
        int totalDays = AppUiHelper.getInt("checkin_total_days", 0);
        CheckInResult checkInResult = new CheckInResult();
        checkInResult.alreadyCheckedIn = checkedInToday;
        checkInResult.firstLaunch = firstLaunch;
        checkInResult.streakDays = streakDays;
        checkInResult.totalDays = totalDays;
        return checkInResult;
    }

    /**
     * Returns a new array of newLength. A shorter length truncates and a longer one pads with
     * zeros, so [1, 2] with 3 gives [1, 2, 0]. A negative length throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] original, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = original.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int min = Math.min(newLength, length);
        float[] copy = new float[newLength];
        System.arraycopy(original, 0, copy, 0, min);
        return copy;
    }

    /**
     * Splits path data into one BaselineProfiles node per command letter, with the letter in type
     * and its numbers in params. Null input gives null, and "M10-5L3 4z" gives M [10, -5], L [3,
     * 4] and z [].
     */
    public static BaselineProfiles[] parsePathString(String pathStr) {
        if (pathStr == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int start = 0;
        int end;
        // The first character is treated as the opening command. Each pass takes the text from the
        // current command letter up to the next one.
        for (end = 1; end < pathStr.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < pathStr.length(); end++) {
                char charAt = pathStr.charAt(end);
                // The products are zero or negative exactly for characters in A..Z or a..z.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            String trim = pathStr.substring(start, end).trim();
            if (trim.length() > 0) {
                float[] params;
                if (trim.charAt(0) != 'z' && trim.charAt(0) != 'Z') {
                    try {
                        // One slot per character is an upper bound on how many numbers the segment
                        // can hold; copyFloatArray trims the array to count below.
                        float[] values = new float[trim.length()];
                        int length = trim.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers start at 1.
                        int valueStart = 1;
                        while (valueStart < length) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean endFound = false;
                            // The '-' or '.' that ended this number starts the next one
                            boolean nextStartsAtEnd = false;
                            int valueEnd;
                            for (valueEnd = valueStart; valueEnd < trim.length(); valueEnd++) {
                                char charAt2 = trim.charAt(valueEnd);
                                if (charAt2 != ' ') {
                                    if (charAt2 != 'E' && charAt2 != 'e') {
                                        // A space or comma ends a number and is skipped. A '-'
                                        // ends it unless it opens the number or follows an
                                        // exponent mark, as in 1e-3. A second '.' ends it too, so
                                        // ".5.5" reads as 0.5 and 0.5.
                                        switch (charAt2) {
                                            case ',':
                                                afterExponent = false;
                                                endFound = true;
                                                break;
                                            case '-':
                                                if (valueEnd != valueStart && !afterExponent) {
                                                    endFound = true;
                                                    nextStartsAtEnd = true;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                endFound = true;
                                                nextStartsAtEnd = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    endFound = true;
                                }
                                if (endFound) {
                                    break;
                                }
                            }
                            // Empty tokens from back-to-back separators, as in "1, 2", add
                            // nothing.
                            if (valueStart < valueEnd) {
                                values[count] = Float.parseFloat(trim.substring(valueStart, valueEnd));
                                count++;
                            }
                            valueStart = nextStartsAtEnd ? valueEnd : valueEnd + 1;
                        }
                        params = copyFloatArray(values, count);
                    } catch (NumberFormatException e) {
                        // Wraps parse failures, with the offending segment in the message.
                        throw new RuntimeException(LayoutHelper.concat("error in parsing \"", trim, "\""), e);
                    }
                } else {
                    // Close commands carry no numbers, even if other text follows them in the
                    // segment.
                    params = new float[0];
                }
                char charAt3 = trim.charAt(0);
                BaselineProfiles baselineProfiles = new BaselineProfiles();
                baselineProfiles.type = charAt3;
                baselineProfiles.params = params;
                arrayList.add(baselineProfiles);
            }
            start = end;
        }
        // A command letter in the last position never gets a pass of the loop, so it is added here
        // with no numbers. "M0 0z" gets its z this way, while an empty string gets no node.
        if (end - start == 1 && start < pathStr.length()) {
            char charAt4 = pathStr.charAt(start);
            BaselineProfiles baselineProfiles2 = new BaselineProfiles();
            baselineProfiles2.type = charAt4;
            baselineProfiles2.params = new float[0];
            arrayList.add(baselineProfiles2);
        }
        return (BaselineProfiles[]) arrayList.toArray(new BaselineProfiles[arrayList.size()]);
    }

    /**
     * Returns null for null input. Otherwise any RuntimeException from BaselineProfiles.toPath is
     * rethrown with the whole string in its message.
     */
    public static android.graphics.Path createPath(String pathStr) {
        Path path = new Path();
        BaselineProfiles[] parsedPath = parsePathString(pathStr);
        if (parsedPath != null) {
            try {
                BaselineProfiles.toPath(parsedPath, path);
                return path;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error in parsing " + pathStr, e);
            }
        }
        return null;
    }

    /**
     * Gives each node its own parameter array through copyFloatArray, so changes to the copy leave
     * the source nodes untouched; null gives null.
     */
    public static BaselineProfiles[] deepCopyPathData(BaselineProfiles[] baselineProfilesArr) {
        if (baselineProfilesArr == null) {
            return null;
        }
        BaselineProfiles[] baselineProfilesArr2 = new BaselineProfiles[baselineProfilesArr.length];
        for (int i = 0; i < baselineProfilesArr.length; i++) {
            BaselineProfiles baselineProfiles = baselineProfilesArr[i];
            BaselineProfiles baselineProfiles2 = new BaselineProfiles();
            baselineProfiles2.type = baselineProfiles.type;
            baselineProfiles2.params = copyFloatArray(baselineProfiles.params, baselineProfiles.params.length);
            baselineProfilesArr2[i] = baselineProfiles2;
        }
        return baselineProfilesArr2;
    }

    /**
     * Puts widget into a WidgetGroup for one axis, with type 0 meaning horizontal and anything
     * else vertical, and returns the group used. groups is the running list and previousGroup is
     * the group from the caller's previous step; the anchors' findDependents calls receive the
     * same group and list.
     */
    public static WidgetGroup resolveWidgetGroup(ConstraintWidget widget, int type, ArrayList groups, WidgetGroup previousGroup) {
        int groupId;
        if (type == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // A widget already in some other group pulls the caller's group into it: mergeInto is
        // called on previousGroup with the found group, previousGroup leaves the list, and the
        // found group becomes current.
        if (groupId != -1 && (previousGroup == null || groupId != previousGroup.id)) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = (WidgetGroup) groups.get(i);
                if (group.id == groupId) {
                    if (previousGroup != null) {
                        previousGroup.mergeInto(type, group);
                        groups.remove(previousGroup);
                    }
                    previousGroup = group;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget already belongs to previousGroup, so nothing changes.
            return previousGroup;
        }
        if (previousGroup == null) {
            if (widget instanceof ConstraintWidgetGroup) {
                ConstraintWidgetGroup parent = (ConstraintWidgetGroup) widget;
                // Reuse the group of the first child that already belongs to one
                int childGroupId = -1;
                for (int i = 0; i < parent.widgetCount; i++) {
                    ConstraintWidget child = parent.widgets[i];
                    if (type == 0) {
                        childGroupId = child.horizontalGroupId;
                    }
                    if (childGroupId != -1) {
                        break;
                    }
                    if (type == 1) {
                        childGroupId = child.verticalGroupId;
                        continue;
                    }
                    if (childGroupId != -1) {
                        break;
                    }
                    childGroupId = -1;
                }
                if (childGroupId != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        WidgetGroup group2 = (WidgetGroup) groups.get(i);
                        if (group2.id == childGroupId) {
                            previousGroup = group2;
                            break;
                        }
                    }
                }
            }
            // A new group takes its id from the shared static WidgetGroup.count, which increments
            // on each creation, and records the axis in orientation.
            if (previousGroup == null) {
                previousGroup = new WidgetGroup();
                previousGroup.widgets = new ArrayList();
                previousGroup.results = null;
                previousGroup.targetId = -1;
                previousGroup.id = WidgetGroup.count++;
                previousGroup.orientation = type;
            }
            groups.add(previousGroup);
        }
        ArrayList members = previousGroup.widgets;
        // The membership check ends the walk when anchors lead back to a widget that is already
        // collected.
        if (!members.contains(widget)) {
            members.add(widget);
            if (widget instanceof ConstraintHelper) {
                ConstraintHelper constraintHelper = (ConstraintHelper) widget;
                // A helper also calls findDependents on its own anchor, for the axis opposite its
                // orientation (orientation 0 gives 1).
                constraintHelper.anchor.findDependents(constraintHelper.orientation == 0 ? 1 : 0, previousGroup, groups);
            }
            int id = previousGroup.id;
            // Horizontal walks follow the left and right anchors, vertical walks follow top,
            // bottom and baseline, and both follow the center anchor.
            if (type == 0) {
                widget.horizontalGroupId = id;
                widget.leftAnchor.findDependents(type, previousGroup, groups);
                widget.rightAnchor.findDependents(type, previousGroup, groups);
            } else {
                widget.verticalGroupId = id;
                widget.topAnchor.findDependents(type, previousGroup, groups);
                widget.bottomAnchor.findDependents(type, previousGroup, groups);
                widget.baselineAnchor.findDependents(type, previousGroup, groups);
            }
            widget.centerAnchor.findDependents(type, previousGroup, groups);
        }
        return previousGroup;
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    /**
     * True on API 33 and up and false below 32. On 32, only a preview build whose codename sorts
     * at or after "TIRAMISU" counts, so "Tiramisu" gives true and "REL" gives false.
     */
    public static boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 32) {
            return false;
        }
        if ("REL".equals(Build.VERSION.CODENAME)) {
            return false;
        }
        return Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0;
    }

    public static void walkParentViews(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Abstract hooks for subclasses; no static helper in this class calls them.
     */
    public abstract void onNodeChanged(DayPlanState state1, DayPlanState state2);

    public abstract void onThreadError(DayPlanState state, Thread thread);

    public abstract boolean shouldInterceptEvent(ResolvableFuture future, FutureListener listener);

    public abstract boolean replaceValue(ResolvableFuture future, Object expected, Object replacement);

    public abstract boolean swapNodes(ResolvableFuture future, DayPlanState expected, DayPlanState replacement);

    public abstract View findViewForId(int id);

    public abstract void measureBounds(float width, float height, ReviewStatus context);

    public abstract void reportError(Throwable error);

    public abstract void onBindResult(BaseActivity activity);

    public abstract boolean isReady();
}
