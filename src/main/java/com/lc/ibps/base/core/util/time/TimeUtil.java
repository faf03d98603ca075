package com.lc.ibps.base.core.util.time;

import java.util.Date;

/**
 * 时间工具类。
 * 
 */
public class TimeUtil {

	/**
	 * 获取指定天数之后的前一毫秒，即 date + days 天 - 1 毫秒。
	 * 
	 * @param date	日期
	 * @param days	天数
	 * @return		日期
	 */
	public static Date getNextDaysMillis(Date date, int days) {
		// 24L keeps the product in long; one day from midnight gives 23:59:59.999.
		return new Date(date.getTime() + days * 24L * 60 * 60 * 1000 - 1);
	}
}
