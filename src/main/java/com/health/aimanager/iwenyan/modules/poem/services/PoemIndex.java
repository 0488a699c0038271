/*
 * Looks up which of six grade categories a poem title belongs to, but answers only for a fixed set
 * of dictionary keys. The static block fills the key set, the ordered category list and the title
 * map. categoryOf checks the key set before it reads the title map. registerTitle writes into the
 * same shared map, so titles added after class loading are visible to every later lookup.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 古诗词篇目标题 → 年级分类（七上至九下）的索引。
 */
public abstract class PoemIndex {

    // 支持按分类查询的词典 key
    public static final HashSet supportedKeys;

    // 六个分类名，按年级顺序排列
    public static final List categoryNames;

    // 篇目标题 → 分类
    public static final HashMap titleCategories;

    // 仅当词典 key 受支持时返回篇目的分类，否则返回 null
    public static String categoryOf(String dictKey, String title) {
        // The key check comes first, so a registered title still yields null under any other key.
        // For example, categoryOf("gs_cz_01", "观沧海") returns "七上", but the same title under a key
        // outside supportedKeys returns null.
        if (!supportedKeys.contains(dictKey)) return null;
        // The map is raw-typed, hence the cast. A title that was never registered gives null.
        return (String)titleCategories.get(title);
    }

    /**
     * HashMap.put replaces any earlier category for the same title, and the category is not
     * checked against categoryNames.
     */
    public static void registerTitle(String title, String category) {
        titleCategories.put(title, category);
    }


    static {
        HashSet<String> hashSet = new HashSet();
        hashSet.addAll(Arrays.asList(new String[] { "gs_cz_01", "gs_cz_qw_01" }));
        supportedKeys = hashSet;
        categoryNames = Collections.unmodifiableList(Arrays.asList(new String[] { "七上", "七下", "八上", "八下", "九上", "九下" }));
        // titleCategories must be assigned before the first registerTitle call below, since
        // registerTitle writes straight into it and would otherwise hit a null map.
        titleCategories = new HashMap<>();
        // Registrations are grouped in the same grade order as categoryNames. A title registered
        // twice would keep only its last category.
        registerTitle("论语十二章", "七上");
        registerTitle("观沧海", "七上");
        registerTitle("次北固山下", "七上");
        registerTitle("闻王昌龄左迁龙标遥有此寄", "七上");
        registerTitle("天净沙·秋思", "七上");
        registerTitle("夜雨寄北", "七上");
        registerTitle("木兰诗", "七下");
        registerTitle("陋室铭", "七下");
        registerTitle("爱莲说", "七下");
        registerTitle("河中石兽", "七下");
        registerTitle("登幽州台歌", "七下");
        registerTitle("望岳", "七下");
        registerTitle("登飞来峰", "七下");
        registerTitle("游山西村", "七下");
        registerTitle("己亥杂诗·其五", "七下");
        registerTitle("泊秦淮", "七下");
        registerTitle("三峡", "八上");
        registerTitle("答谢中书书", "八上");
        registerTitle("记承天寺夜游", "八上");
        registerTitle("黄鹤楼", "八上");
        registerTitle("使至塞上", "八上");
        registerTitle("钱塘湖春行", "八上");
        registerTitle("孟子三章", "八上");
        registerTitle("饮酒（其五）", "八上");
        registerTitle("春望", "八上");
        registerTitle("雁门太守行", "八上");
        registerTitle("赤壁", "八上");
        registerTitle("渔家傲·天接云涛连晓雾", "八上");
        registerTitle("浣溪沙", "八上");
        registerTitle("关雎", "八下");
        registerTitle("蒹葭", "八下");
        registerTitle("桃花源记", "八下");
        registerTitle("小石潭记", "八下");
        registerTitle("庄子一则（北冥有鱼）", "八下");
        registerTitle("礼记一则（虽有嘉肴）", "八下");
        registerTitle("杂说（四）", "八下");
        registerTitle("茅屋为秋风所破歌", "八下");
        registerTitle("卖炭翁", "八下");
        registerTitle("送杜少府之任蜀州", "八下");
        registerTitle("岳阳楼记", "九上");
        registerTitle("醉翁亭记", "九上");
        registerTitle("湖心亭看雪", "九上");
        registerTitle("行路难（其一）", "九上");
        registerTitle("酬乐天扬州初逢席上见赠", "九上");
        registerTitle("水调歌头·明月几时有", "九上");
        registerTitle("无题", "九上");
        registerTitle("渔家傲·秋思", "九下");
        registerTitle("江城子·密州出猎", "九下");
        registerTitle("破阵子·为陈同甫赋壮词以寄之", "九下");
        registerTitle("满江红·小住京华", "九下");
        registerTitle("送东阳马生序", "九下");
        registerTitle("曹刿论战", "九下");
        registerTitle("邹忌讽齐王纳谏", "九下");
        registerTitle("出师表", "九下");
        registerTitle("十五从军征", "九下");
        registerTitle("白雪歌送武判官归京", "九下");
        registerTitle("南乡子·登京口北固亭有怀", "九下");
        registerTitle("过零丁洋", "九下");
        registerTitle("山坡羊·潼关怀古", "九下");
    }
}
