/*
 * Holds a database type fixed at construction plus a JdbcTemplate set afterwards, which stays null
 * until setJdbcTemplate is called.
 */
package com.lc.ibps.base.db.table.base;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 数据表描述信息。
 * 
 */
public class BaseTableMeta {

	private final String dbType;
	private JdbcTemplate jdbcTemplate;

	public BaseTableMeta(String dbType) {
		this.dbType = dbType;
	}

	public String getDbType() {
		return dbType;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
}
