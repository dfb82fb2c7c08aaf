/*
 * Parallel tables keyed by index: within each row, the letter strings, the preview pages and the
 * solid and dashed images all share one index, so position i names the same letter in every array.
 * Editing one array without the others shifts every later match. allzimu joins the 23 solid
 * shengmu and the 24 solid yunmu end to end into 47 entries, so allzimu[22] is R.drawable.w and
 * allzimu[23] is R.drawable.a.
 */
package com.zenvatro.babyword.constants;

import com.evvalio.pinyin.R;
import com.zenvatro.babyword.activity.MainActivity1;

import java.util.stream.IntStream;

/**
 * The letters of the three rows, in the order of MainActivity1's image arrays and CharacterUtil's
 * sound ids, with their pictures.
 */
public class Constants {

	// location codes of the three rows
	public static final int SHENGMU_LACATION = 1;
	/**
	 * The row codes run 1, 2, 3 in the same order as the three letter arrays below.
	 */
	public static final int YUNMU_LACATION = 2;
	public static final int WHOLE_LACATION = 3;

	// MainActivity1's mode: 0 read, 1 write
	public static int read = 0;

	// 声母
	public static String[] shengmu = { "b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x", "zh", "ch", "sh", "r", "z", "c", "s", "y", "w" };
	// 韵母
	public static String[] yunmu = { "a", "o", "e", "i", "u", "ü", "ai", "ei", "ui", "ao", "ou", "iu", "ie", "üe", "er", "an", "en", "in", "un", "ün", "ang", "eng", "ing", "ong" };
	// 整体认读音节
	public static String[] whole = { "zhi", "chi", "shi", "ri", "zi", "ci", "si", "yi", "wu", "yu", "ye", "yue", "yuan", "yin", "yun", "ying" };

	// the previews
	public static int[] shengmu1 = {
			R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4, R.drawable.page5, R.drawable.page6,
			R.drawable.page7, R.drawable.page8, R.drawable.page9, R.drawable.page10, R.drawable.page11, R.drawable.page12,
			R.drawable.page13, R.drawable.page14, R.drawable.page15, R.drawable.page16, R.drawable.page17, R.drawable.page18,
			R.drawable.page19, R.drawable.page20, R.drawable.page21, R.drawable.page22, R.drawable.page23 };
	/**
	 * The 24 yunmu previews carry on the page numbers where the 23 shengmu pages stop, so yunmu
	 * index i shows page 24 + i; for example, "ai" at index 6 shows page30.
	 */
	public static int[] yunmu1 = {
			R.drawable.page24, R.drawable.page25, R.drawable.page26, R.drawable.page27, R.drawable.page28, R.drawable.page29,
			R.drawable.page30, R.drawable.page31, R.drawable.page32, R.drawable.page33, R.drawable.page34, R.drawable.page35,
			R.drawable.page36, R.drawable.page37, R.drawable.page38, R.drawable.page39, R.drawable.page40, R.drawable.page41,
			R.drawable.page42, R.drawable.page43, R.drawable.page44, R.drawable.page45, R.drawable.page46, R.drawable.page47 };
	/**
	 * The 16 whole-syllable previews run from page48 to page63; for example, "yi" at index 7 shows
	 * page55.
	 */
	public static int[] whole1 = {
			R.drawable.page48, R.drawable.page49, R.drawable.page50, R.drawable.page51, R.drawable.page52, R.drawable.page53,
			R.drawable.page54, R.drawable.page55, R.drawable.page56, R.drawable.page57, R.drawable.page58, R.drawable.page59,
			R.drawable.page60, R.drawable.page61, R.drawable.page62, R.drawable.page63 };

	// the gallery thumbnails
	public static Integer[] sstars = MainActivity1.sstars;
	/**
	 * These copy the array references of MainActivity1 when Constants is first initialised, which
	 * first initialises MainActivity1's statics, so both names refer to the same arrays.
	 */
	public static Integer[] ystars = MainActivity1.ystars;
	public static Integer[] zstars = MainActivity1.zstars;

	// the solid and the dashed letters
	public static int[] shengmuImgSolid = {
			R.drawable.b, R.drawable.p, R.drawable.m, R.drawable.f, R.drawable.d, R.drawable.t,
			R.drawable.n, R.drawable.l, R.drawable.g, R.drawable.k, R.drawable.h, R.drawable.j,
			R.drawable.q, R.drawable.x, R.drawable.zh, R.drawable.ch, R.drawable.sh, R.drawable.r,
			R.drawable.z, R.drawable.c, R.drawable.s, R.drawable.y, R.drawable.w };
	/**
	 * Each dashed name is the solid name plus 1, in the same order; for example, zh and zh1 are
	 * both at index 14.
	 */
	public static int[] shengmuImgDash = {
			R.drawable.b1, R.drawable.p1, R.drawable.m1, R.drawable.f1, R.drawable.d1, R.drawable.t1,
			R.drawable.n1, R.drawable.l1, R.drawable.g1, R.drawable.k1, R.drawable.h1, R.drawable.j1,
			R.drawable.q1, R.drawable.x1, R.drawable.zh1, R.drawable.ch1, R.drawable.sh1, R.drawable.r1,
			R.drawable.z1, R.drawable.c1, R.drawable.s1, R.drawable.y1, R.drawable.w1 };
	/**
	 * The ü letters use v because Android resource names take only lowercase a to z, digits and
	 * underscores. So "ü" at index 5 is R.drawable.v, "üe" at 13 is ve and "ün" at 19 is vn.
	 */
	public static int[] yunmuImgSolid = {
			R.drawable.a, R.drawable.o, R.drawable.e, R.drawable.i, R.drawable.u, R.drawable.v,
			R.drawable.ai, R.drawable.ei, R.drawable.ui, R.drawable.ao, R.drawable.ou, R.drawable.iu,
			R.drawable.ie, R.drawable.ve, R.drawable.er, R.drawable.an, R.drawable.en, R.drawable.in,
			R.drawable.un, R.drawable.vn, R.drawable.ang, R.drawable.eng, R.drawable.ing, R.drawable.ong };
	/**
	 * The dashed images follow yunmuImgSolid's order and also use v for ü.
	 */
	public static int[] yunmuImgDash = {
			R.drawable.a1, R.drawable.o1, R.drawable.e1, R.drawable.i1, R.drawable.u1, R.drawable.v1,
			R.drawable.ai1, R.drawable.ei1, R.drawable.ui1, R.drawable.ao1, R.drawable.ou1, R.drawable.iu1,
			R.drawable.ie1, R.drawable.ve1, R.drawable.er1, R.drawable.an1, R.drawable.en1, R.drawable.in1,
			R.drawable.un1, R.drawable.vn1, R.drawable.ang1, R.drawable.eng1, R.drawable.ing1, R.drawable.ong1 };

	// the quiz letters, in the order of CharacterUtil.soundIds
	public static int[] allzimu = IntStream.concat(IntStream.of(shengmuImgSolid),
			IntStream.of(yunmuImgSolid)).toArray();
}
