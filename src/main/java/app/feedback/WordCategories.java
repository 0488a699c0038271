/*
 * Fixed, read-only list of three category labels; any attempt to modify it throws.
 */
package app.feedback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 词类型定义 */
public abstract class WordCategories {
    public static final List CATEGORIES = Collections.unmodifiableList(Arrays.asList("实词", "情境默写诗词", "虚词"));
}
