/*
 * Registers an in-memory H2 data source under an alias, creates and fills a table through the
 * template looked up by that alias, and then runs a LIKE query built from DbQueryUtil's field,
 * operator and value.
 */
package com.lc.ibps.base.db.util;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;

import org.h2.jdbcx.JdbcDataSource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 示例：注册 H2 内存数据源，按别名建表、查询。
 * 
 */
public class Example {

	public static void main(String[] args) {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so the table survives separate calls.
		ds.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
		DataSourceUtil.addDataSource("example", ds);

		JdbcTemplate jdbcTemplate = TableMetaUtil.getJdbcTemplateByDsAlias("example");
		jdbcTemplate.execute("create table t_user (name varchar(50))");
		jdbcTemplate.update("insert into t_user values ('alice'), ('bob')");
		System.out.println("db type: " + TableMetaUtil.getTableMetaByDsAlias("example").getDbType());

		String field = DbQueryUtil.getField("SL", "t.name");
		Object value = DbQueryUtil.getObjValue("SL", "li");
		System.out.println("condition: " + field + " " + DbQueryUtil.getCompare("SL") + " " + value);
		// The bound value is %li%, and with alice and bob stored only alice matches, so the count
		// is 1.
		Integer count = jdbcTemplate.queryForObject("select count(*) from t_user t where t.name like ?", Integer.class, value);
		System.out.println("rows: " + count);
	}
}
