package com.zenvatro.babyword.util;

import com.evvalio.pinyin.R;

/**
 * 汉字全局对象类
 *
 */
public class CharacterUtil {
	
	//拼音音频资源ID：全部（声母+韵母）
	public static int[] soundIds={
		R.raw.b,R.raw.p,R.raw.m,R.raw.f,R.raw.d,R.raw.t,R.raw.n,
		R.raw.l,R.raw.g,R.raw.k,R.raw.h,R.raw.j,R.raw.q,R.raw.x,R.raw.zh,R.raw.ch,
		R.raw.sh,R.raw.r,R.raw.z,R.raw.c,R.raw.s,R.raw.y,R.raw.w,R.raw.a,R.raw.o,
		R.raw.e,R.raw.i,R.raw.u,R.raw.v,R.raw.ai,R.raw.ei,R.raw.ui,R.raw.ao,R.raw.ou,
		R.raw.iu,R.raw.ie,R.raw.ve,R.raw.er,R.raw.an,R.raw.en,R.raw.in,R.raw.un,R.raw.vn,
		R.raw.ang,R.raw.eng,R.raw.ing,R.raw.ong
		}; 
	//声母
	public static int[] shengmu={
		R.raw.b,R.raw.p,R.raw.m,R.raw.f,R.raw.d,R.raw.t,R.raw.n,
		R.raw.l,R.raw.g,R.raw.k,R.raw.h,R.raw.j,R.raw.q,R.raw.x,R.raw.zh,R.raw.ch,
		R.raw.sh,R.raw.r,R.raw.z,R.raw.c,R.raw.s,R.raw.y,R.raw.w
		};
	//韵母
	public static int[] yunmu={
		R.raw.a,R.raw.o,R.raw.e,R.raw.i,R.raw.u,R.raw.v,R.raw.ai,
		R.raw.ei,R.raw.ui,R.raw.ao,R.raw.ou,R.raw.iu,R.raw.ie,R.raw.ve,R.raw.er,R.raw.an,
		R.raw.en,R.raw.in,R.raw.un,R.raw.vn,R.raw.ang,R.raw.eng,R.raw.ing,R.raw.ong
		};
	//整体认读音节
	public static int[] whole={
		R.raw.zhi,R.raw.chi,R.raw.shi,R.raw.ri,R.raw.zi,R.raw.ci,R.raw.si,
		R.raw.yi,R.raw.wu,R.raw.yu1,R.raw.ye,R.raw.yue,R.raw.yuan,R.raw.yin,R.raw.yun,R.raw.ying
		};
	
}
