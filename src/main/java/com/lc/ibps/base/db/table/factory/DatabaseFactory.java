package com.lc.ibps.base.db.table.factory;

import com.lc.ibps.base.db.table.base.BaseTableMeta;

/**
 * 数据库工厂类。
 * 
 */
public class DatabaseFactory {

	/**
	 * 根据数据库类型获取表定义信息。
	 * 
	 * @param dbType	数据库类型
	 * @return		表定义信息
	 */
	public static BaseTableMeta getTableMetaByDbType(String dbType) {
		// Returns a new instance on each call, with its JdbcTemplate still unset.
		return new BaseTableMeta(dbType);
	}
}
