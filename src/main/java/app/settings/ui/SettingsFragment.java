/*
 * Builds the settings screen in code on top of an inflated layout. It adds rounded cards holding
 * tappable menu rows, then a footer with a two-character badge, an ornamental separator, a
 * usage-day counter and a slogan. onCreateView drives the whole build through small factory
 * helpers, and these need the fragment attached because each calls requireContext. Each menu row
 * carries a MenuClickListener whose tag picks its destination. The day counter relies on stored
 * preferences: the first visit date is saved under a key and read back on later views.
 */
package app.settings.ui;

import compat.ThemeDrawables;

import compat.ThreadLocals;

import app.poem.text.LayoutHelper;

import app.poem.icon.IconTextView;

import app.exec.FontCache;

import app.exec.SyncFieldSets;

import app.poem.util.AppHelper;

import app.poem.util.AppUiHelper;

import app.poem.view.TypefaceOverrideSpan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.health.aimanager.iwenyan.R;

import java.util.Calendar;

public class SettingsFragment extends Fragment {

  public SettingsFragment() {
  }

  /**
   * Converts a design-unit value to pixels via AppHelper.dpToPxDesign; callers cast the float to
   * int, which drops any fraction.
   */
  public final float dp(float value) {
    return AppHelper.dpToPxDesign(requireContext(), value);
  }

  /**
   * Wraps the given views in a vertical card with a light fill, 16-unit rounded corners and a
   * faint shadow; each child gets width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), and
   * passing no views yields an empty card.
   */
  public final LinearLayout createCard(android.view.View... childViews) {
    LinearLayout card = new LinearLayout(requireContext());
    card.setOrientation(LinearLayout.VERTICAL);
    GradientDrawable cardBg = new GradientDrawable();
    cardBg.setColor(0xfffdfaf4);
    cardBg.setCornerRadius(dp(16.0F));
    card.setBackground(cardBg);
    AppUiHelper.setElevationWithShadow(card, 12.0F,
        AppUiHelper.withAlpha(0x3a3228, 0.05F));
    // Clipping to the rounded outline keeps children, including each row's touch foreground,
    // inside the card's corners.
    card.setClipToOutline(true);
    for (android.view.View child : childViews) {
      card.addView(child, new LinearLayout.LayoutParams(-1, -2));
    }

    return card;
  }

  /**
   * Scales a value through AppHelper.heightScale; onCreateView and createMenuItem use it for
   * vertical paddings, margins and spacer heights, while dp covers widths and radii.
   */
  public final float sp(float px) {
    return AppHelper.heightScale(requireContext(), px);
  }

  /**
   * Makes a TextView with the cached bold or regular typeface and the given color; passing null
   * text leaves the view empty so a caller can set spanned text later, as the day counter does.
   */
  public final TextView createText(float sizeSp, int color, java.lang.String text, boolean bold) {
    TextView tv = new TextView(requireContext());
    tv.setTypeface(bold ? FontCache.getBoldTypeface(requireContext())
        : FontCache.getRegularTypeface(requireContext()));
    // The already scaled size is applied without a second conversion.
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(requireContext(), sizeSp));
    tv.setTextColor(color);
    if (text != null) tv.setText(text);
    return tv;
  }

  /**
   * Builds one horizontal row: a fixed icon box, a gap, a single-line label that takes the
   * remaining width, a second gap and a trailing arrow icon; the listener passed as tag becomes
   * the row's click handler.
   */
  public final LinearLayout createMenuItem(int color, java.lang.String text, MenuClickListener tag) {
    // 创建菜单行。
    Context context = requireContext();
    LinearLayout row = LayoutHelper.newLinearLayout(context,
        LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
    row.setPadding((int) dp(14.0F), (int) sp(14.0F), (int) dp(14.0F),
        (int) sp(14.0F));
    // Resolves the theme's selectableItemBackground to a resource ID and loads it as the row's
    // foreground, so touch feedback draws over the content without replacing any background.
    TypedValue tv = new TypedValue();
    context.getTheme().resolveAttribute(
        android.R.attr.selectableItemBackground, tv, true);

    Resources resources = requireContext().getResources();
    int resourceId = tv.resourceId;
    Resources.Theme theme = context.getTheme();
    ThreadLocal holder = ThreadLocals.holder;
    row.setForeground(ThemeDrawables.getDrawable(
        resources, resourceId, theme));

    // 设置可点击效果和点击事件。
    row.setClickable(true);
    row.setOnClickListener(tag);

    // 图标容器。
    FrameLayout iconWrap = new FrameLayout(context);

    // 构建图标视图。
    android.view.View icon = IconTextView.createIconView(
        18.0F, color, 0xff9a9284,
        requireContext());

    // 为图标设置布局参数，并添加到图标容器中。
    icon.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // The icon is centered inside a box fixed at 26 by 26 units, so icons of different widths
    // share one aligned column across rows.
    iconWrap.addView(icon, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    // 添加图标容器并设置固定尺寸，用于约束图标区域。
    row.addView(iconWrap, new LinearLayout.LayoutParams((int) dp(26.0F),
        (int) dp(26.0F)));

    // 创建间距视图，用于在图标与文本之间增加距离。
    Space spaceLeft = new Space(requireContext());
    // 设置间距视图的布局参数（横向宽度）。
    spaceLeft.setLayoutParams(new LinearLayout.LayoutParams(
        (int) dp(12.0F), 0));
    row.addView(spaceLeft);

    // 构建文本标签视图。
    // 创建文本视图并应用颜色与字号。
    TextView label = createText(15.0F, 0xff1a1510, text, false);
    // 限制文本为单行，避免多行占用布局高度。
    label.setMaxLines(1);
    // 超出区域时在文本末尾显示省略号，防止内容溢出。
    label.setEllipsize(TextUtils.TruncateAt.END);
    // 添加文本并设置布局权重，使其在布局中自适应填充剩余空间。
    row.addView(label, new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));

    // 在文本与右侧按钮之间添加轻微间距。
    Space spaceRight = new Space(requireContext());
    // 设置右侧间距的布局参数
    spaceRight.setLayoutParams(new LinearLayout.LayoutParams(
        (int) dp(6.0F), 0));
    row.addView(spaceRight);

    // 初始化右侧箭头按钮，用于表现可点击性。
    // 创建箭头图标并设置颜色。
    android.view.View arrow = IconTextView.createIconView(
        20.0F, 0xf63b, 0xffb0a08a, requireContext());
    // 设置按钮布局参数。
    arrow.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    row.addView(arrow);
    return row;
  }

  /**
   * Returns a zero-width Space whose height is sp(sizeDp), so it only adds a vertical gap inside a
   * vertical LinearLayout.
   */
  public final Space createSpacer(float sizeDp) {
    Space space = new Space(requireContext());
    space.setLayoutParams(new LinearLayout.LayoutParams(0,
        (int) sp(sizeDp)));
    return space;
  }

  @Override
  public final android.view.View onCreateView(
      android.view.LayoutInflater layoutInflater,
      android.view.ViewGroup viewGroup, android.os.Bundle savedInstanceState) {

    // Inflated without attaching to viewGroup, since the fragment manager adds the returned view
    // to the container itself.
    android.view.View inflatedView = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
    java.lang.String version = SyncFieldSets.versionTag;
    AppUiHelper.getInt2("myGoodFlag2", 0);
    // The app_nav view must be a LinearLayout or this cast fails; every card and the footer are
    // appended to it in order.
    LinearLayout rootContainer = (LinearLayout)inflatedView.findViewById(R.id.app_nav);
    // Top padding adds the status bar height to 14 scaled units so the first card sits below the
    // status bar.
    rootContainer.setPadding((int) dp(20.0F),
        (int) sp(14.0F) + AppHelper.getStatusBarHeight(requireContext()),
        (int) dp(20.0F), (int) sp(24.0F));

    // 更换词库 opens the book chooser by category, as the tutorial tells users.
    LayoutHelper.addChild(-1, -2, rootContainer, createCard(
        createMenuItem(59604, "更换词库", new MenuClickListener(this, 3))));
    rootContainer.addView(createSpacer(12.0F));

    // The tutorial and feedback rows share one card, separated by the divider built next.
    LinearLayout tutorialItem = createMenuItem(
        61890, "使用教程",
        new MenuClickListener(this, 0));

    // The divider sits in a FrameLayout so its left margin can inset it by 52 units: row padding
    // 14 + icon box 26 + gap 12 = 52, which lines it up with the label text.
    FrameLayout dividerContainer = new FrameLayout(requireContext());
    android.view.View divider = new android.view.View(requireContext());
    divider.setBackgroundColor(0xffe5ddd0);
    FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        Math.max(1, (int) AppHelper.dpToPxFloat(requireContext(), 1.0F))
    );
    dividerParams.leftMargin = (int) dp(52.0F);
    dividerContainer.addView(divider, dividerParams);
    LayoutHelper.addChild(-1, -2, rootContainer, createCard(
        tutorialItem, dividerContainer,
        createMenuItem(63023, "建议反馈",
            new MenuClickListener(this, 1))));
    rootContainer.addView(createSpacer(12.0F) );
    LayoutHelper.addChild(-1, -2, rootContainer, createCard(
        createMenuItem(63509, "关于",
            new MenuClickListener(this, 2))
    ));
    rootContainer.addView(createSpacer(30.0F));
    Context ctx = requireContext();

    LinearLayout footerContainer = LayoutHelper.newLinearLayout(ctx, LinearLayout.VERTICAL, Gravity.CENTER_HORIZONTAL);


    // A 34-unit square badge with a translucent fill and a stroke at least one pixel wide stacks
    // the two characters vertically.
    LinearLayout poemBadge = LayoutHelper.newLinearLayout(ctx, LinearLayout.VERTICAL, Gravity.CENTER);
    GradientDrawable badgeBg = new GradientDrawable();
    badgeBg.setColor(0x0cb0392e);
    badgeBg.setCornerRadius(dp(8.0F));
    badgeBg.setStroke(Math.max(1, (int) dp(1.3F)), 0xffb0392e);
    poemBadge.setBackground(badgeBg);

    // Each character is its own bold TextView with font padding removed and half-unit margins, so
    // the pair fits tightly in the badge.
    for (java.lang.String s : new java.lang.String[]{"伴", "读"}) {
      TextView charView = createText(13.0F, -5228242, s, true);
      charView.setIncludeFontPadding(false);
      charView.setLetterSpacing(0.07692308F);
      AppHelper.applyAutoFit(charView, 1.0F);
      LinearLayout.LayoutParams lpChar = new LinearLayout.LayoutParams(
          -2, -2);
      lpChar.topMargin = (int) sp(0.5F);
      lpChar.bottomMargin = (int) sp(0.5F);
      poemBadge.addView(charView, lpChar);
    }

    LinearLayout.LayoutParams lpBadge = new LinearLayout.LayoutParams(
        (int) dp(34.0F), (int) dp(34.0F));
    footerContainer.addView(poemBadge, lpBadge);

    footerContainer.addView(createSpacer(9.0F));

    // 创建两条分隔线和中间的小圆点
    LinearLayout separator = LayoutHelper.newLinearLayout(ctx,
        LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);

// 左侧渐变线（从透明到不透明）
    View leftLine = new View(ctx);
    // orientation is assigned inside the left line's constructor call and reused for the right
    // line, so both gradients run left to right and only the reversed color pair makes the right
    // line fade out.
    GradientDrawable.Orientation orientation;
    leftLine.setBackground(new GradientDrawable(
        orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        new int[]{0x00b08d4f, 0xffb08d4f}
    ));
    // Zero width with weight 1 makes the two lines split the leftover width equally: 130 minus the
    // 3-unit dot and its two 8-unit margins leaves 111, about 55.5 units each.
    LinearLayout.LayoutParams lpLeft = new LinearLayout.LayoutParams(0,
        Math.max(1, (int) AppHelper.dpToPxFloat(requireContext(), 1.0F)), 1.0F);
    separator.addView(leftLine, lpLeft);

// 中间圆点
    View dot = new View(ctx);
    GradientDrawable dotDrawable = new GradientDrawable();
    dotDrawable.setShape(GradientDrawable.OVAL);
    dotDrawable.setColor(0xffb08d4f);
    dot.setBackground(dotDrawable);
    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams((int) dp(3.0F),
        (int) dp(3.0F));
    dotParams.leftMargin = (int) dp(8.0F);
    dotParams.rightMargin = (int) dp(8.0F);
    separator.addView(dot, dotParams);

// 右侧渐变线（从不透明到透明）
    View rightLine = new View(ctx);
    rightLine.setBackground(new GradientDrawable(
        orientation,
        new int[]{0xffb08d4f, 0x00b08d4f}
    ));
    LinearLayout.LayoutParams lpRight = new LinearLayout.LayoutParams(0,
        Math.max(1, (int) AppHelper.dpToPxFloat(requireContext(), 1.0F)), 1.0F);
    separator.addView(rightLine, lpRight);

// 将分隔线容器加入底部容器，设置固定宽度
    LinearLayout.LayoutParams lpSep = new LinearLayout.LayoutParams((int) dp(130.0F),
        LinearLayout.LayoutParams.WRAP_CONTENT);
    footerContainer.addView(separator, lpSep);

    footerContainer.addView(createSpacer(9.0F));

    // 创建“你我相伴，已是第 %d 天”的文本，其中数字加粗显示
    TextView dayCountText = createText(12.0F, -8885419, null, false);
    // Letter spacing is measured in ems, so 0.083333336 at a 12-unit size adds about one scaled
    // unit between characters (12 × 0.0833 ≈ 1).
    dayCountText.setLetterSpacing(0.083333336F);
    dayCountText.setGravity(Gravity.CENTER);

    SpannableStringBuilder spannable = new SpannableStringBuilder();
    spannable.append("你我相伴，已是第 ");
    // start marks where the number begins so the spans set below cover only the digits.
    int start = spannable.length();

// 计算已经使用天数，通过保存第一次使用的日期来计算
    Calendar today = Calendar.getInstance();
    String dateKey = "rating_first_date";
    // A null result means no date is stored yet; the first view of this screen saves today's date,
    // so the count then starts at 1.
    String firstDateStr = AppUiHelper.getString2(dateKey, null);
    if (firstDateStr == null) {
      // 第一次使用应用，保存当前日期作为基准
      firstDateStr = AppUiHelper.formatDateYmd(today);
      AppUiHelper.saveString(dateKey, firstDateStr);
    }
    Calendar firstDateCal = null;
    // The stored string must split on '-' into exactly three integers; any other shape leaves
    // firstDateCal null and the counter at 1.
    String[] parts = firstDateStr.split("-");

    if (parts.length == 3) {
      try {
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]); // 月份从 1 开始，设置时减 1
        int day = Integer.parseInt(parts[2]);
        firstDateCal = Calendar.getInstance();
        // clear() resets every field, so the calendar sits at midnight of the stored date and the
        // current time of day does not enter the difference.
        firstDateCal.clear();
        firstDateCal.set(year, month-1, day);
      } catch (NumberFormatException e) {
        // 解析失败，不计算天数
        firstDateCal = null;
      }
    }
    int daysUsed = 1; // 第1天
    if (firstDateCal != null) {
      // 也将 today 转为只包含日期的 Calendar
      Calendar todayDateCal = Calendar.getInstance();
      todayDateCal.clear();
      todayDateCal.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
          today.get(Calendar.DAY_OF_MONTH));
      long diffMillis = todayDateCal.getTimeInMillis() - firstDateCal.getTimeInMillis();
      // Dividing by 86,400,000 ms turns the gap into days; for example, a first date on the 1st
      // viewed on the 4th gives 3, so daysUsed is 4.
      int diffDays = (int) (diffMillis / (24 * 60 * 60 * 1000L));
      // 若差值为负，视为第1天
      if (diffDays >= 0) daysUsed = 1 + diffDays;
    }

    spannable.append(String.valueOf(daysUsed));
    int end = spannable.length();
    // The number is drawn one size larger than the surrounding 12 units, in the accent color and
    // bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans from spreading onto the " 天" appended
    // afterwards.
    spannable.setSpan(new AbsoluteSizeSpan(Math.round(AppHelper.designWidthScale(ctx, 13.0F)))
        , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new ForegroundColorSpan(0xffb08d4f), start,
        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new TypefaceOverrideSpan(FontCache.getBoldTypeface(ctx), 0), start,
        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.append(" 天");
    dayCountText.setText(spannable);
    footerContainer.addView(dayCountText);

    footerContainer.addView(createSpacer(5.0F));

    // 底部文案
    TextView slogan = createText(11.0F, -8885419,
        "将来的你，一定会感激正在奋斗的你",
        false);
    slogan.setLetterSpacing(0.09090909F);
    slogan.setGravity(Gravity.CENTER);
    footerContainer.addView(slogan);

    // The footer is appended last, after the 30-unit spacer, so it sits below all the cards.
    LayoutHelper.addChild(-1, -2, rootContainer, footerContainer);
    // The inflated root is returned, not app_nav, since app_nav is a child found inside it.
    return  inflatedView;
  }


  /**
   * Constant 0 set in the static initializer; MenuClickListener reads it into locals while
   * routing.
   */
  public static final int MODE;

  static {
    MODE = 0;
  }
}
