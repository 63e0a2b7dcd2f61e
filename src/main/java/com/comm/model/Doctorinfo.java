/*
 * Holds one doctor record as a mutable bean: an Integer id plus a long list of String fields, each
 * with a plain getter and setter that does no validation or conversion. Nothing is annotated for
 * form binding, so values arrive only through the setters. DoctorinfoDAOImpl uses this type both
 * as the full row for inserts and updates and as a key holder that has only id set for primary-key
 * deletes and selects. Every field starts as null and stays null until it is set.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class Doctorinfo extends BaseForm {
	/**
	 * id is the only non-String field. It is the value DoctorinfoDAOImpl sets on a fresh instance
	 * to build the key for deleteByPrimaryKey and selectByPrimaryKey.
	 */
	private Integer id;

	private String xingming;

	private String xingbie;

	private String minzu;

	private String youxiaozhengjian;

	private String youxiaozhengjianhao;

	/**
	 * birthday is stored as a String, so this class enforces no date format and never parses it.
	 */
	private String birthday;

	/**
	 * The three jishuzhicheng slots are independent fields. Nothing requires slot 1 to be filled
	 * before slot 2 or 3, and nothing prevents the same value from appearing in more than one.
	 */
	private String jishuzhicheng1;

	private String jishuzhicheng2;

	private String jishuzhicheng3;

	/**
	 * xingzhengzhicheng and xingzhengzhicheng2 are separate fields with separate accessors;
	 * setting one never changes the other.
	 */
	private String xingzhengzhicheng;

	private String xingzhengzhicheng2;

	private String sheng;

	private String shi;

	private String gongzuodanwei;

	private String gongzuodanwei2;

	/**
	 * gongzuodanwei2s is a field of its own, distinct from gongzuodanwei2 despite the similar
	 * name, with its own getter and setter.
	 */
	private String gongzuodanwei2s;

	private String yyjibie;

	private String yyxingzhi;

	private String suoshukeshi;

	private String danweidizhi;

	/**
	 * youbian is a String, so any leading zeros and non-digit text are kept exactly as set.
	 */
	private String youbian;

	private String danweidianhua;

	private String shoujihao;

	/**
	 * The email text is stored unchecked, and nothing ties it to the address fields above.
	 */
	private String email;

	private String zhuanyefangxiang1;

	private String zhuanyefangxiang2;

	private String zhuanyefangxiang3;

	private String yszigezheng;

	/**
	 * Each yszigezheng/yszhiyezheng value has a matching time field, also a String. Nothing here
	 * keeps a value and its time consistent, so one can be set without the other.
	 */
	private String yszigezhengtime;

	private String yszhiyezheng;

	private String yszhiyezhengtime;

	/**
	 * Two education groups follow: biyeyuanxiao1/biyeshijian/zuigaoxuewei1/zuigaoxueli1, then the
	 * same four with suffix 2. The first time field has no "1" suffix, so look for it as
	 * biyeshijian, not biyeshijian1.
	 */
	private String biyeyuanxiao1;

	private String biyeshijian;

	private String zuigaoxuewei1;

	private String zuigaoxueli1;

	private String biyeyuanxiao2;

	private String biyeshijian2;

	private String zuigaoxuewei2;

	private String zuigaoxueli2;

	/**
	 * gerenjianli and jizhiqingkuang are free-text Strings with no length limit applied in this
	 * class.
	 */
	private String gerenjianli;

	private String jizhiqingkuang;

	/**
	 * Returns null for a record that has not been loaded or had its id set.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Called by DoctorinfoDAOImpl on a new instance to turn a bare Integer id into a parameter
	 * object for the primary-key statements.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Like every getter below, this returns the stored reference directly, so it is null until the
	 * matching setter has been called.
	 */
	public String getXingming() {
		return xingming;
	}

	public void setXingming(String xingming) {
		this.xingming = xingming;
	}

	public String getXingbie() {
		return xingbie;
	}

	public void setXingbie(String xingbie) {
		this.xingbie = xingbie;
	}

	public String getMinzu() {
		return minzu;
	}

	public void setMinzu(String minzu) {
		this.minzu = minzu;
	}

	public String getYouxiaozhengjian() {
		return youxiaozhengjian;
	}

	public void setYouxiaozhengjian(String youxiaozhengjian) {
		this.youxiaozhengjian = youxiaozhengjian;
	}

	public String getYouxiaozhengjianhao() {
		return youxiaozhengjianhao;
	}

	public void setYouxiaozhengjianhao(String youxiaozhengjianhao) {
		this.youxiaozhengjianhao = youxiaozhengjianhao;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getJishuzhicheng1() {
		return jishuzhicheng1;
	}

	public void setJishuzhicheng1(String jishuzhicheng1) {
		this.jishuzhicheng1 = jishuzhicheng1;
	}

	public String getJishuzhicheng2() {
		return jishuzhicheng2;
	}

	public void setJishuzhicheng2(String jishuzhicheng2) {
		this.jishuzhicheng2 = jishuzhicheng2;
	}

	public String getJishuzhicheng3() {
		return jishuzhicheng3;
	}

	public void setJishuzhicheng3(String jishuzhicheng3) {
		this.jishuzhicheng3 = jishuzhicheng3;
	}

	public String getXingzhengzhicheng() {
		return xingzhengzhicheng;
	}

	public void setXingzhengzhicheng(String xingzhengzhicheng) {
		this.xingzhengzhicheng = xingzhengzhicheng;
	}

	public String getXingzhengzhicheng2() {
		return xingzhengzhicheng2;
	}

	public void setXingzhengzhicheng2(String xingzhengzhicheng2) {
		this.xingzhengzhicheng2 = xingzhengzhicheng2;
	}

	public String getSheng() {
		return sheng;
	}

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public String getShi() {
		return shi;
	}

	public void setShi(String shi) {
		this.shi = shi;
	}

	public String getGongzuodanwei() {
		return gongzuodanwei;
	}

	public void setGongzuodanwei(String gongzuodanwei) {
		this.gongzuodanwei = gongzuodanwei;
	}

	public String getGongzuodanwei2() {
		return gongzuodanwei2;
	}

	public void setGongzuodanwei2(String gongzuodanwei2) {
		this.gongzuodanwei2 = gongzuodanwei2;
	}

	public String getGongzuodanwei2s() {
		return gongzuodanwei2s;
	}

	public void setGongzuodanwei2s(String gongzuodanwei2s) {
		this.gongzuodanwei2s = gongzuodanwei2s;
	}

	public String getYyjibie() {
		return yyjibie;
	}

	public void setYyjibie(String yyjibie) {
		this.yyjibie = yyjibie;
	}

	public String getYyxingzhi() {
		return yyxingzhi;
	}

	public void setYyxingzhi(String yyxingzhi) {
		this.yyxingzhi = yyxingzhi;
	}

	public String getSuoshukeshi() {
		return suoshukeshi;
	}

	public void setSuoshukeshi(String suoshukeshi) {
		this.suoshukeshi = suoshukeshi;
	}

	public String getDanweidizhi() {
		return danweidizhi;
	}

	public void setDanweidizhi(String danweidizhi) {
		this.danweidizhi = danweidizhi;
	}

	public String getYoubian() {
		return youbian;
	}

	public void setYoubian(String youbian) {
		this.youbian = youbian;
	}

	public String getDanweidianhua() {
		return danweidianhua;
	}

	public void setDanweidianhua(String danweidianhua) {
		this.danweidianhua = danweidianhua;
	}

	public String getShoujihao() {
		return shoujihao;
	}

	public void setShoujihao(String shoujihao) {
		this.shoujihao = shoujihao;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getZhuanyefangxiang1() {
		return zhuanyefangxiang1;
	}

	public void setZhuanyefangxiang1(String zhuanyefangxiang1) {
		this.zhuanyefangxiang1 = zhuanyefangxiang1;
	}

	public String getZhuanyefangxiang2() {
		return zhuanyefangxiang2;
	}

	public void setZhuanyefangxiang2(String zhuanyefangxiang2) {
		this.zhuanyefangxiang2 = zhuanyefangxiang2;
	}

	public String getZhuanyefangxiang3() {
		return zhuanyefangxiang3;
	}

	public void setZhuanyefangxiang3(String zhuanyefangxiang3) {
		this.zhuanyefangxiang3 = zhuanyefangxiang3;
	}

	public String getYszigezheng() {
		return yszigezheng;
	}

	public void setYszigezheng(String yszigezheng) {
		this.yszigezheng = yszigezheng;
	}

	public String getYszigezhengtime() {
		return yszigezhengtime;
	}

	public void setYszigezhengtime(String yszigezhengtime) {
		this.yszigezhengtime = yszigezhengtime;
	}

	public String getYszhiyezheng() {
		return yszhiyezheng;
	}

	public void setYszhiyezheng(String yszhiyezheng) {
		this.yszhiyezheng = yszhiyezheng;
	}

	public String getYszhiyezhengtime() {
		return yszhiyezhengtime;
	}

	public void setYszhiyezhengtime(String yszhiyezhengtime) {
		this.yszhiyezhengtime = yszhiyezhengtime;
	}

	public String getBiyeyuanxiao1() {
		return biyeyuanxiao1;
	}

	public void setBiyeyuanxiao1(String biyeyuanxiao1) {
		this.biyeyuanxiao1 = biyeyuanxiao1;
	}

	public String getBiyeshijian() {
		return biyeshijian;
	}

	public void setBiyeshijian(String biyeshijian) {
		this.biyeshijian = biyeshijian;
	}

	public String getZuigaoxuewei1() {
		return zuigaoxuewei1;
	}

	public void setZuigaoxuewei1(String zuigaoxuewei1) {
		this.zuigaoxuewei1 = zuigaoxuewei1;
	}

	public String getZuigaoxueli1() {
		return zuigaoxueli1;
	}

	public void setZuigaoxueli1(String zuigaoxueli1) {
		this.zuigaoxueli1 = zuigaoxueli1;
	}

	public String getBiyeyuanxiao2() {
		return biyeyuanxiao2;
	}

	public void setBiyeyuanxiao2(String biyeyuanxiao2) {
		this.biyeyuanxiao2 = biyeyuanxiao2;
	}

	public String getBiyeshijian2() {
		return biyeshijian2;
	}

	public void setBiyeshijian2(String biyeshijian2) {
		this.biyeshijian2 = biyeshijian2;
	}

	public String getZuigaoxuewei2() {
		return zuigaoxuewei2;
	}

	public void setZuigaoxuewei2(String zuigaoxuewei2) {
		this.zuigaoxuewei2 = zuigaoxuewei2;
	}

	public String getZuigaoxueli2() {
		return zuigaoxueli2;
	}

	public void setZuigaoxueli2(String zuigaoxueli2) {
		this.zuigaoxueli2 = zuigaoxueli2;
	}

	public String getGerenjianli() {
		return gerenjianli;
	}

	public void setGerenjianli(String gerenjianli) {
		this.gerenjianli = gerenjianli;
	}

	public String getJizhiqingkuang() {
		return jizhiqingkuang;
	}

	public void setJizhiqingkuang(String jizhiqingkuang) {
		this.jizhiqingkuang = jizhiqingkuang;
	}

}
