package com.lc.ibps.base.core.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类。
 * 
 */
public class DateFormatUtil {

	/**
	 * 按常用格式（yyyy-MM-dd HH:mm:ss、yyyy-MM-dd 等）解析日期。
	 * 
	 * @param value	日期字符串
	 * @return		日期
	 */
	public static Date parse(String value) {
		return cn.hutool.core.date.DateUtil.parse(value);
	}

	/**
	 * 按指定格式解析日期。
	 * 
	 * @param value	日期字符串
	 * @param format	日期格式
	 * @return		日期
	 * @throws ParseException	与格式不符时
	 */
	public static Date parse(String value, String format) throws ParseException {
		// A new SimpleDateFormat is built per call because that class is not thread-safe. Parsing
		// is lenient by default.
		return new SimpleDateFormat(format).parse(value);
	}
}
