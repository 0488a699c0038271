package app.exec;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 词形分类 —— 根据 wordId 判断词的类型：虚词 / 名句 / 实词
 *
 * 分类规则：
 *   虚词  — wordId 在 VIRTUAL_WORD_IDS 中
 *   名句  — wordId 以 "gs_" 开头
 *   实词  — 其他所有词（默认）
 */
public abstract class WordTypeUtils {

    // 虚词 ID 集合
    public static final Set<String> VIRTUAL_WORD_IDS;

    // 词组 ID 集合
    public static final Set<String> WORD_GROUP_IDS;

    // 两组配色：深色 / 浅色
    public static final int[] primaryColors = {0xFF2E3A47, 0xFF26313D};
    public static final int[] secondaryColors = {0xFFFAF8F5, 0xFFF5F0EA};

    static {
        VIRTUAL_WORD_IDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                "gw_xc_01",
                "gw_xc_gk_01")));

        // The two virtual-word ids also appear here. classifyWordType reads only VIRTUAL_WORD_IDS.
        WORD_GROUP_IDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                "gw_cz_01",
                "gw_zk_01",
                "gw_gk_02",
                "gw_xc_01",
                "gw_xc_gk_01")));
    }

    /**
     * 根据 wordId 判断词类型，返回「实词」「虚词」或「名句」
     */
    public static String classifyWordType(String wordId) {
        // The set is checked first, so an id in it is 虚词 even if it starts with "gs_". A null id
        // is not in the set and ends as 实词.
        if (VIRTUAL_WORD_IDS.contains(wordId)) return "虚词";
        if (wordId != null && wordId.startsWith("gs_")) return "名句";
        return "实词";
    }

    public static final Set<String> virtualWordIds = VIRTUAL_WORD_IDS;

    public static final Set<String> virtualWordBooks = VIRTUAL_WORD_IDS;

    public static final Set<String> typeSet = VIRTUAL_WORD_IDS;

    public static final Set<String> wordGroupIds = WORD_GROUP_IDS;

    public static final int[] backgroundColors = secondaryColors;

    /** Books whose PDF export lays each word out with its sense table and exercises. */
    public static final Set<String> practiceTypes = WORD_GROUP_IDS;

    /** The three kinds classifyWordType names. */
    public static final Set<String> typeCodes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("实词", "虚词", "名句")));
}
