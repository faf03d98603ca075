package com.lc.ibps.base.datasource.dynamic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

/**
 * 数据源工具类，按别名保存数据源。
 * 
 */
public class DataSourceUtil {

	/**
	 * A concurrent map lets registration and lookup run on different threads. It rejects a null
	 * alias or data source.
	 */
	private static final Map<String, DataSource> DATA_SOURCES = new ConcurrentHashMap<String, DataSource>();

	/**
	 * 按别名注册数据源。
	 * 
	 * @param alias		数据源别名
	 * @param dataSource	数据源
	 */
	public static void addDataSource(String alias, DataSource dataSource) {
		// Registering an alias again replaces the earlier data source.
		DATA_SOURCES.put(alias, dataSource);
	}

	/**
	 * 根据别名获取数据源，未注册时返回 null。
	 * 
	 * @param alias	数据源别名
	 * @return		数据源
	 */
	public static DataSource getDataSourceByAlias(String alias) {
		return DATA_SOURCES.get(alias);
	}
}
