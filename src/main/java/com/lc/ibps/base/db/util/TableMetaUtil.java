/*
 * Turns a data-source alias into a JdbcTemplate or into a table-metadata object bound to that
 * source. Each failure is rethrown as a DataSourceException that names the alias.
 */
package com.lc.ibps.base.db.util;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.datasource.exception.DataSourceException;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.table.base.BaseTableMeta;
import com.lc.ibps.base.db.table.factory.DatabaseFactory;

import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 数据表描述信息工具类
 * 
 */
public class TableMetaUtil {

	public static JdbcTemplate getJdbcTemplateByDsAlias(String dsAlias) {
		// Only DataSourceException is caught, so other runtime errors from the lookup propagate
		// unwrapped.
		DataSource ds = null;
		try {
			ds = DataSourceUtil.getDataSourceByAlias(dsAlias);
			if (null == ds) {
				// This is caught by the catch just below it, so a missing source and a failed
				// lookup give the same alias message.
				throw new DataSourceException("数据源为空");
			}
		} catch (DataSourceException e) {
			throw new DataSourceException(dsAlias + " 此数据源无效，请检查配置", e);
		}
		return new JdbcTemplate(ds);
	}

	/**
	 * 根据数据库别名，获取表定义信息。
	 * 
	 * @param dsAlias			数据库别名
	 * @return					表定义信息
	 */
	public static BaseTableMeta getTableMetaByDsAlias(String dsAlias) {
		BaseTableMeta meta = null;
		try {
			DataSource ds = DataSourceUtil.getDataSourceByAlias(dsAlias);
			if (null == ds) {
				throw new DataSourceException("数据源为空");
			}
			// The metadata implementation is chosen by the alias's database type, and it receives
			// its own JdbcTemplate over the same source.
			meta = DatabaseFactory.getTableMetaByDbType(DbUtil.getDBtypeByAliases(dsAlias));
			meta.setJdbcTemplate(new JdbcTemplate(ds));
			return meta;
		} catch (DataSourceException e) {
			throw new DataSourceException(dsAlias + " 此数据源无效，请检查配置", e);
		} catch (SQLException e) {
			throw new DataSourceException(dsAlias + " 此数据源无效，请检查配置", e);
		} catch (Exception e) {
			throw new DataSourceException(dsAlias + " 此数据源无效，请检查配置", e);
		}
	}

}
