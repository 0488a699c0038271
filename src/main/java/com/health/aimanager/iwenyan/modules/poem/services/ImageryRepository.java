/*
 * Reads example sentences for one book code from a local SQLite database, groups them by imagery,
 * and supplies short built-in descriptions per imagery. loadWords opens the database file
 * read-only, walks the rows in id order and skips rows that lack a word or classic sentence.
 * groupByImagery calls loadWords, collects the results into one list per imagery, and sorts each
 * list. The static descriptions map is filled once when the class loads. describe reads that map
 * and falls back to a generic sentence for keys it does not hold. A missing database file gives an
 * empty list, and grouping then gives an empty map.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.exec.SyncFieldSets;
import app.baseactivity.BaseActivity;
import app.poem.model.PoemSentence;
import app.poem.text.LayoutHelper;
import app.poem.util.AppUiHelper;
import app.widget2.ViewComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从本地数据库读取意象与例句。
 */
public abstract class ImageryRepository {

    // ── 1. 加载：查询本地数据库，返回例句列表 ──
    public static List loadWords(Context context, String bookCode) {
        // Only a database file that already exists in the app's database directory is read;
        // nothing here creates or copies it.
        File f = context.getDatabasePath("com.health.aimanager.imyword_decryptor_1010.db");
        if (!f.exists()) {
            f.getAbsolutePath();
            String str = SyncFieldSets.versionTag;
            // A missing file is not treated as an error: the caller gets an empty immutable list.
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        // Flag 1 is SQLiteDatabase.OPEN_READONLY, so nothing here can write to the database; the
        // outer finally closes the handle on every path.
        SQLiteDatabase sQLiteDatabaseOpenDatabase = SQLiteDatabase.openDatabase(f.getAbsolutePath(), null, 1);
        try {
            // bookCode is bound as a parameter; the column order fixes indexes 0 to 12 used below,
            // so adding or moving a column means renumbering every getString call.
            Cursor cursorRawQuery = sQLiteDatabaseOpenDatabase.rawQuery(
                    "SELECT id, word, meaning, classicSentence,\n" +
                    "       sourceTitle, sourceAuthor, sourceDynasty,\n" +
                    "       tag, usageId, usageOrder, memoryTip, difficultyLevel,\n" +
                    "       usageCategory\n" +
                    "  FROM WordDetailImyword\n" +
                    " WHERE bookCode = ?\n" +
                    " ORDER BY id",
                    new String[]{bookCode});
            try {
                while (cursorRawQuery.moveToNext()) {
                    // Word (index 1) and classic sentence (index 3) are read first because a row
                    // where either comes back empty is skipped before any other column is touched.
                    String strDecryptOrEmpty = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(1));
                    String strDecryptOrEmpty2 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(3));
                    if (!strDecryptOrEmpty.isEmpty() && !strDecryptOrEmpty2.isEmpty()) {
                        String strDecryptOrEmpty3 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(2));
                        String strDecryptOrEmpty4 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(4));
                        String strDecryptOrEmpty5 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(5));
                        String strDecryptOrEmpty6 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(6));
                        String strDecryptOrEmpty7 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(8));
                        String strDecryptOrEmpty8 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(9));
                        String strDecryptOrEmpty9 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(10));
                        String strDecryptOrEmpty10 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(11));
                        // Difficulty defaults to 2 when the text is empty or not an integer: " 3 "
                        // parses to 3 after trim, while "" throws and leaves 2.
                        int iIntValue = 2;
                        try {
                            iIntValue = Integer.parseInt(strDecryptOrEmpty10.trim());
                        } catch (Exception unused) {
                        }
                        String strDecryptOrEmpty11 = AppUiHelper.decryptOrEmpty(cursorRawQuery.getString(12));
                        // The tag column is used as stored, without decryptOrEmpty, and a null
                        // becomes "" so split never sees null.
                        String string = cursorRawQuery.getString(7);
                        if (string == null) {
                            string = "";
                        }
                        ArrayList arrayList2 = new ArrayList();
                        // Splits on an ASCII comma, a full-width comma or the enumeration comma:
                        // "送别，思乡、边塞" gives three tags, and empty pieces such as the middle one in
                        // "a,,b" are dropped.
                        for (String str2 : string.split("[,，、]")) {
                            String strTrimText = AppUiHelper.trimText(str2);
                            if (!strTrimText.isEmpty()) {
                                arrayList2.add(strTrimText);
                            }
                        }
                        // Usage order falls back to 0 on the same kind of parse failure, unlike
                        // difficulty's 2.
                        int usageOrder = 0;
                        try {
                            usageOrder = Integer.parseInt(strDecryptOrEmpty8.trim());
                        } catch (Exception unused) {
                        }
                        // A NULL id becomes 0; the constructor takes the meaning before the
                        // classic sentence, the reverse of the order they were read.
                        arrayList.add(new PoemSentence(cursorRawQuery.isNull(0) ? 0 : cursorRawQuery.getInt(0), bookCode, strDecryptOrEmpty, strDecryptOrEmpty3, strDecryptOrEmpty2, strDecryptOrEmpty4, strDecryptOrEmpty5, strDecryptOrEmpty6, arrayList2, strDecryptOrEmpty7, usageOrder, strDecryptOrEmpty9, iIntValue, strDecryptOrEmpty11));
                    }
                }
                // On success the cursor closes here; on failure the catch closes it, keeps any
                // close error as suppressed, and rethrows the original exception to the caller.
                cursorRawQuery.close();
            } catch (Throwable th) {
                if (cursorRawQuery != null) {
                    try {
                        cursorRawQuery.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } finally {
            sQLiteDatabaseOpenDatabase.close();
        }
        arrayList.size();
        return arrayList;
    }

    // ── 2. 分组：按 imagery 归组，组内排序 ──
    public static LinkedHashMap groupByImagery(BaseActivity baseActivity, String str) {
        // Rows arrive in id order, and LinkedHashMap keeps each imagery key in the order its first
        // sentence appears.
        List listLoadWords = loadWords(baseActivity, str);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : listLoadWords) {
            // Sentences with equal imagery values share one list, created the first time that
            // value is seen.
            List arrayList = (List) linkedHashMap.get(((PoemSentence) obj).imagery);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(((PoemSentence) obj).imagery, arrayList);
            }
            arrayList.add(obj);
        }
        for (List list : (Collection<List>) linkedHashMap.values()) {
            // Collections.sort is stable, so sentences that ViewComparator(9) ranks equal keep
            // their id order.
            Collections.sort(list, new ViewComparator(9));
        }
        return linkedHashMap;
    }

    // ── 3. 意象语义概览：内置的短描述 ──
    public static final Map descriptions;

    static {
        // Keys are single characters except 天涯, and describe finds an entry only when its key
        // string matches exactly.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("风", "风，是古诗文里流动的情绪——可作宴游的雅致、沙场的肃杀，也可为归隐的自在。");
        linkedHashMap.put("月", "月，照见思乡与永恒——团圆与离散、当下与古今，都凝在这一轮清辉里。");
        linkedHashMap.put("水", "水，喻时光与愁绪——逝者如斯，抽刀难断，绵绵不尽。");
        linkedHashMap.put("江", "江，壮阔而苍茫——怀古、漂泊、家国兴亡，尽付东流。");
        linkedHashMap.put("愁", "愁，是古典诗词的底色——离愁、乡愁、家国之愁，化作万千意象。");
        linkedHashMap.put("山", "山，既是隔阻与隐逸，也是壮景与家国——江山一词，最见胸襟。");
        linkedHashMap.put("雪", "雪，象高洁与苦寒，也铺壮景——夜雪边关，最见征战之气。");
        linkedHashMap.put("花", "花，喻美好与易逝——一段伤春，半生迟暮，都在花开花落间。");
        linkedHashMap.put("柳", "柳，谐\"留\"而主送别——灞桥折柳、长亭话别，是离情的化身。");
        linkedHashMap.put("酒", "酒，是文人的知己——饯别、消愁、抒怀，一杯之中自有乾坤。");
        linkedHashMap.put("木", "木，半是秋景半是譬喻——落叶写天地苍茫，草木设喻则见持守、积累与生机。");
        linkedHashMap.put("雨", "雨，最善写羁旅与心境——夜雨涨秋池是归期未卜，风雨飘摇则是身世家国。");
        linkedHashMap.put("烟", "烟，让景致有了远近——市井的繁盛、村墟的安宁、怀古的苍凉，都隔着这层轻纱。");
        linkedHashMap.put("石", "石，是山水的骨相——清泉石上的静，乱石穿空的险，水石相击的声，各见天地。");
        linkedHashMap.put("舟", "舟，载着人的处境——沉舟侧畔是豁达，一叶扁舟是渺小，轻舟摇荡是归心。");
        linkedHashMap.put("海", "海，是壮阔也是慰藉——海内存知己是天涯比邻，长风破浪是不改其志。");
        linkedHashMap.put("草", "草，是荒芜也是生机——城春草木深写乱世，浅草没马蹄写早春，苔痕草色写闲居。");
        linkedHashMap.put("泪", "泪，是感情决堤的一刻——思乡、离别、忧国、追怀，说不出的都从这里流出来。");
        linkedHashMap.put("马", "马，是行路人的伴当——雪中送客、春日缓行、沙场奔突、老骥伏枥，各是一种人生。");
        linkedHashMap.put("关", "关，是家国的边界——铁马关河的壮怀，蜀道剑阁的险绝，都系在这一道关上。");
        linkedHashMap.put("日", "日，标记着时序与心气——海日生残夜是新生，长河落日是苍茫，不畏浮云是自信。");
        linkedHashMap.put("梦", "梦，是现实的另一面——人生如梦是看破，梦游仙山是超脱，故乡入梦是牵挂。");
        linkedHashMap.put("云", "云，写天地也写志向——山间云雾的清幽，边塞愁云的压抑，不畏浮云的高远。");
        linkedHashMap.put("鸟", "鸟，是诗人的心事——倦鸟知还是归意，恨别惊心是乱离，鸟飞回是苍凉。");
        linkedHashMap.put("星", "星，点在夜色最深处——元夕的星如雨是繁华，月明星稀是求贤若渴的心事。");
        linkedHashMap.put("泉", "泉，是山居的清音——清泉石上流的明净，泉涓涓始流的生意，都在写一种自在。");
        linkedHashMap.put("樽", "樽，盛着文人的意气——金樽清酒的豪纵，与世相忘的旷达，一杯里各有乾坤。");
        linkedHashMap.put("河", "河，横在人前也通向远方——冰塞黄河是困顿，黄河之水天上来是气魄。");
        linkedHashMap.put("竹", "竹，是清雅的注脚——桃源的良田美竹，兰亭的修竹，山居的竹喧，都写一种去俗。");
        linkedHashMap.put("镜", "镜，照见的是时间——晓镜云鬓改的相思，镜中衰鬓的悲慨，都从一照开始。");
        linkedHashMap.put("鬓", "鬓，是岁月最诚实的证人——衰鬓已先斑的壮志难酬，都写在这几缕白发里。");
        linkedHashMap.put("楼", "楼，是登临与凭栏之处——无言独上是孤寂，高处不胜寒是清冷，小楼一夜是听雨。");
        linkedHashMap.put("天涯", "天涯，是距离也是心境——同是天涯沦落人的共情，让远隔千里也不觉其远。");
        linkedHashMap.put("城", "城，是相约与征戍的地方——静女俟于城隅的温柔，与边城戍守的苍凉，两副面孔。");
        linkedHashMap.put("兰", "兰，是幽独的象征——采芳送远的深情，与箜篌声里的清冷，都借这一株写出。");
        linkedHashMap.put("春", "春，是生意也是感慨——江春入旧年的新意，感时溅泪的沉痛，落红护花的深情。");
        linkedHashMap.put("树", "树，立在人来人往处——晴川历历的开阔，千树万树梨花开的奇丽，枯藤老树的萧索。");
        linkedHashMap.put("秋", "秋，自带辽阔与苍凉——观沧海的壮，秋风破屋的苦，衡阳雁去的边愁。");
        linkedHashMap.put("霜", "霜，是清冷的底色——蒹葭白露的惆怅，霜重鼓寒的悲壮，晓来霜林的离情。");
        linkedHashMap.put("雁", "雁，是最远的乡书——归雁洛阳边的托付，衡阳雁去的边思，都随这一行南飞。");
        linkedHashMap.put("兔", "兔，藏着家常与机敏——老兵归家所见的荒凉，与木兰将归时的俏皮，反差极大。");
        linkedHashMap.put("剑", "剑，是不肯低头的那口气——拔剑四顾的迷茫，与醉里挑灯看剑的壮怀。");
        linkedHashMap.put("弓", "弓，拉满的是志向——会挽雕弓射天狼的豪情，弓如霹雳弦惊的沙场，一并写尽。");
        // Wrapping the map as unmodifiable stops callers from adding or changing entries; the
        // insertion order is still kept.
        descriptions = Collections.unmodifiableMap(linkedHashMap);
    }

    /** 意象的语义概览；未收录的意象返回通用描述。 */
    public static String describe(String imagery) {
        String value = (String) descriptions.get(imagery);
        // A key with no entry gets a generic sentence built with LayoutHelper.concat around the
        // imagery in 「」, and the map itself is left unchanged.
        return value == null ? LayoutHelper.concat("「", imagery, "」是古诗文中的常见意象，承载着诗人丰富的情感。下面围绕它完成一组默写。") : value;
    }
}
