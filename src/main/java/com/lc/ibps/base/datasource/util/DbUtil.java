package com.lc.ibps.base.datasource.util;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 数据库工具类。
 * 
 */
public class DbUtil {

	/**
	 * 根据数据源别名获取数据库类型（小写的数据库产品名，如 h2、mysql）。
	 * 
	 * @param alias	数据源别名
	 * @return		数据库类型
	 * @throws SQLException	连接数据库失败时
	 */
	public static String getDBtypeByAliases(String alias) throws SQLException {
		// An unregistered alias gives a null data source, so this throws NullPointerException. The
		// connection is always closed.
		try (Connection conn = DataSourceUtil.getDataSourceByAlias(alias).getConnection()) {
			return conn.getMetaData().getDatabaseProductName().toLowerCase();
		}
	}
}
