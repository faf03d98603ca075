package com.lc.ibps.base.core.util.time;

import java.util.Date;

/**
 * 日期工具类。
 * 
 */
public class DateUtil extends cn.hutool.core.date.DateUtil {

	/**
	 * 日期格式是否包含时间（时、分、秒）。
	 * 
	 * @param format	日期格式
	 * @return		包含时间返回 true
	 */
	public static boolean isContainTime(String format) {
		// Case matters: 'm' (minute) counts as time, but 'M' (month) does not.
		return format.matches(".*[Hhms].*");
	}

	/**
	 * 是否为零点（00:00:00.000）。
	 * 
	 * @param date	日期
	 * @return		零点返回 true
	 */
	public static boolean isZeroTime(Date date) {
		return date.getTime() == beginOfDay(date).getTime();
	}
}
