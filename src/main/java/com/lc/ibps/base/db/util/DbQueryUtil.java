/*
 * Converts query-condition type codes and raw request strings into the pieces of a query
 * condition: a parameter key, a comparison operator and a typed value. The three steps work from
 * the same type code. Lower-bound codes (LL, NL, DBL, BDL, FTL, SNL, DL) get a "begin_" key and
 * GREAT_EQUAL. Upper-bound codes (LG … DG) get an "end_" key and LESS_EQUAL. Multi-value codes get
 * a random key suffix. getObjValue parses the string into the Java type the code names, and it can
 * move date-only upper bounds forward.
 */
package com.lc.ibps.base.db.util;

import cn.hutool.core.util.RandomUtil;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateFormatUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.core.util.time.TimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

/**
 * 数据库查询工具类。
 * 
 */
public class DbQueryUtil {

	/** 
	 * 获取字段名称。
	 *  
	 * @param type
	 * @param paramName
	 * @return
	 */
	public static String getField(String type, String paramName) {
		// Only the text after the first dot is kept, so "t.create_time" becomes "create_time", and
		// "a.b.c" becomes "b.c".
		if (paramName.indexOf(".") > -1) {
			paramName = paramName.substring(paramName.indexOf(".") + 1);
		}

		// Each code here matches a GREAT_EQUAL code in getCompare, so "DL" with "t.createTime"
		// yields the key "begin_createTime".
		if ("LL".equals(type) || "NL".equals(type) || "DBL".equals(type) || "BDL".equals(type) || "FTL".equals(type) || "SNL".equals(type) || "DL".equals(type)) {
			paramName = "begin_" + paramName;
		} else if ("LG".equals(type) || "NG".equals(type) || "DBG".equals(type) || "BDG".equals(type) || "FTG".equals(type) || "SNG".equals(type) || "DG".equals(type)) {
			paramName = "end_" + paramName;
		} else {
			paramName = getMultipleValueField(type, paramName);
		}
		return paramName;
	}

	/**
	 * 针对多值查询的字段。
	 * 
	 * @param type
	 * @param paramName
	 * @return
	 */
	public static String getMultipleValueField(String type, String paramName) {
		// Codes outside both multi-value groups, such as "S" or "D", come back with the name
		// unchanged.
		if (!("SMV".equals(type) || "SLMV".equals(type) || "SLLMV".equals(type) || "SLRMV".equals(type))
				&& !("LMV".equals(type) || "NMV".equals(type) || "DBMV".equals(type) || "BDMV".equals(type) || "FTMV".equals(type) || "SNMV".equals(type) || "DMV".equals(type)))
			return paramName;
		// The random int makes the key differ between calls, so repeated multi-value conditions on
		// one column are unlikely to overwrite each other's key; it is not repeatable.
		paramName = paramName + "_" + RandomUtil.randomInt();
		return paramName;
	}

	/**
	 * 获取查询运算符。
	 * 
	 * @param type
	 * @return
	 */
	public static QueryOP getCompare(String type) {
		// Both the range codes and getField's begin_/end_ lists must be updated together when a
		// code is added. Any code not listed, including null, falls through to EQUAL.
		if ("S".equals(type) || "D".equals(type)) {
			return QueryOP.EQUAL;
		} else if ("NE".equals(type)) {
			return QueryOP.NOT_EQUAL;
		} else if ("SL".equals(type) || "SLR".equals(type) || "SLL".equals(type)) {
			return QueryOP.LIKE;
		} else if ("SNLR".equals(type) || "SNLL".equals(type)) {
			return QueryOP.NOTLIKE;
		} else if ("SIE".equals(type)) {
			return QueryOP.IS_EMPTY;
		} else if ("SNE".equals(type)) {
			return QueryOP.NOTEMPTY;
		} else if ("ISN".equals(type)) {
			return QueryOP.IS_NULL;
		} else if ("NN".equals(type)) {
			return QueryOP.NOTNULL;
		} else if ("SIN".equals(type)) {
			return QueryOP.IN;
		} else if ("SNIN".equals(type)) {
			return QueryOP.NOTIN;
		} else if ("LL".equals(type) || "NL".equals(type) || "DBL".equals(type) || "BDL".equals(type) || "FTL".equals(type) || "SNL".equals(type) || "DL".equals(type)) {
			return QueryOP.GREAT_EQUAL;
		} else if ("LG".equals(type) || "NG".equals(type) || "DBG".equals(type) || "BDG".equals(type) || "FTG".equals(type) || "SNG".equals(type) || "DG".equals(type)) {
			return QueryOP.LESS_EQUAL;
		}
		return QueryOP.EQUAL;
	}

	/**
	 * The null format sends every date code down the DateFormatUtil.parse(paramValue) path.
	 */
	public static Object getObjValue(String type, String paramValue) {
		return getObjValue(type, paramValue, null);
	}

	/**
	 * 根据不同指定类型，获取不同类型的值。
	 * 
	 * @param type		属性类型。
	 * @param paramValue	数据值。
	 * @param datefmt 日期格式 yyyy-MM-dd HH:mm:ss
	 * @return			获取不同类型的值。
	 */
	public static Object getObjValue(String type, String paramValue, String datefmt) {
		Object value = null;
		// The numeric constructors throw NumberFormatException on text that is not a number of
		// that type; nothing here catches it.
		if ("S".equals(type))
			value = paramValue;
		else if ("SL".equals(type))
			value = "%" + paramValue + "%";
		else if ("SLR".equals(type))
			value = paramValue + "%";
		else if ("SLL".equals(type))
			value = "%" + paramValue;
		else if ("SIN".equals(type) || "SNIN".equals(type))
			value = paramValue;
		else if ("L".equals(type) || "LL".equals(type) || "LG".equals(type))
			value = new Long(paramValue);
		else if ("N".equals(type) || "NL".equals(type) || "NG".equals(type))
			value = new Integer(paramValue);
		else if ("DB".equals(type) || "DBL".equals(type) || "DBG".equals(type))
			value = new Double(paramValue);
		else if ("BD".equals(type) || "BDL".equals(type) || "BDG".equals(type))
			value = new BigDecimal(paramValue);
		else if ("FT".equals(type) || "FTL".equals(type) || "FTG".equals(type))
			value = new Float(paramValue);
		else if ("SN".equals(type) || "SNL".equals(type) || "SNG".equals(type))
			value = new Short(paramValue);
		else if ("B".equals(type))
			if (StringUtil.isNumeric(paramValue)) {
				// A numeric string counts as true only when it equals 1, so "1" gives true and "0"
				// or "2" give false.
				value = Integer.parseInt(paramValue) == 1;
			} else {
				// A non-numeric string is true only for "true", in any letter case; every other
				// string gives false.
				value = new Boolean(paramValue);
			}
		else if ("D".equals(type)) {
			// 如果指定了日期格式
			if (StringUtil.isNotEmpty(datefmt)) {
				try {
					value = DateFormatUtil.parse(paramValue, datefmt);
				} catch (ParseException e) {
					// A ParseException is printed and swallowed, so an unparsable date with a
					// format gives a null value, not an error.
					e.printStackTrace();
				}
			} else {
				value = DateFormatUtil.parse(paramValue);
			}
		} else if ("DL".equals(type)) {
			// 如果指定了日期格式
			if (StringUtil.isNotEmpty(datefmt)) {
				try {
					value = DateFormatUtil.parse(paramValue, datefmt);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				value = DateFormatUtil.parse(paramValue);
			}
		} else if ("DG".equals(type)) {
			// 如果指定了日期格式
			Date date = null;
			if (StringUtil.isNotEmpty(datefmt)) {
				try {
					date = DateFormatUtil.parse(paramValue, datefmt);
					value = date;
					// The date is adjusted only when the format has no time part. For example,
					// "yyyy-MM-dd HH:mm:ss" keeps the parsed instant exactly.
					if (!DateUtil.isContainTime(datefmt)) {
						value = handleZeroTime(date);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				date = DateFormatUtil.parse(paramValue);
				// With no format given, handleZeroTime is always applied.
				value = handleZeroTime(date);
			}
		} else {
			// Unknown codes return the raw string, with no wildcards or conversion.
			value = paramValue;
		}
		return value;
	}

	private static Object handleZeroTime(Date date) {
		// 大于：日期当天+1
		Date addDate = TimeUtil.getNextDaysMillis(date, 1);
		Object value = null;
		// 是同一天并且是零点的话用“+1”的day
		if (DateUtil.isSameDay(date, addDate) && DateUtil.isZeroTime(date)) {
			value = addDate;
		} else {
			value = date;
		}
		return value;
	}
}
