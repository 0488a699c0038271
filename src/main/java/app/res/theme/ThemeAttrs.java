/*
 * Holds one public array of integer theme attribute resource IDs; each entry's position is its
 * index.
 */
package app.res.theme;

// 样式属性资源 ID 数组。
public abstract class ThemeAttrs {

  public static final int[] themeAttributes = {
      16842948,
      16842987,
      16842993,
      2130903507,
      2130903508,
      2130903509,
      2130903510,
      2130903511,
      2130903661,
      2130903986,
      2130904042,
      2130904053
  };
}
