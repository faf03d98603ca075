/*
 * Tests TableMetaUtil against an H2 data source registered once under the alias demo. It checks
 * that a template obtained by alias reaches that database, that the table meta reports the
 * lowercase type h2 and carries a working template, and that an unregistered alias raises
 * DataSourceException.
 */
package com.lc.ibps.base.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.datasource.exception.DataSourceException;
import com.lc.ibps.base.db.table.base.BaseTableMeta;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class TableMetaUtilTest {

	@BeforeClass
	public static void registerDataSource() {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the database, and any tables created in it, alive across the
		// separate connections each test opens.
		ds.setURL("jdbc:h2:mem:demo;DB_CLOSE_DELAY=-1");
		DataSourceUtil.addDataSource("demo", ds);
	}

	private static void assertInvalidAlias(Runnable call) {
		try {
			call.run();
			fail();
		} catch (DataSourceException e) {
			// The expected message starts with the alias; the cause supplies the empty-data-source
			// reason.
			assertEquals("none 此数据源无效，请检查配置", e.getMessage());
			assertEquals("数据源为空", e.getCause().getMessage());
		}
	}

	@Test
	public void getJdbcTemplateByDsAliasQueriesTheRegisteredDataSource() {
		JdbcTemplate jdbcTemplate = TableMetaUtil.getJdbcTemplateByDsAlias("demo");
		assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select 1+1", Integer.class));
	}

	@Test
	public void getTableMetaByDsAliasKeepsDbTypeAndJdbcTemplate() {
		// The table is created through one template and counted through the meta's template, which
		// shows both reach the same database.
		TableMetaUtil.getJdbcTemplateByDsAlias("demo").execute("create table t_meta (id int)");
		BaseTableMeta meta = TableMetaUtil.getTableMetaByDsAlias("demo");
		assertEquals("h2", meta.getDbType());
		assertEquals(Integer.valueOf(0), meta.getJdbcTemplate().queryForObject("select count(*) from t_meta", Integer.class));
	}

	@Test
	public void unknownAliasThrowsDataSourceException() {
		assertInvalidAlias(() -> TableMetaUtil.getJdbcTemplateByDsAlias("none"));
		assertInvalidAlias(() -> TableMetaUtil.getTableMetaByDsAlias("none"));
	}
}
