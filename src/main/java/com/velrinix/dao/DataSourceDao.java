package com.velrinix.dao;

import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;

/**
 * The pool and the query runner that MemberDaoImpl works with; its SQL it loads itself.
 */
public class DataSourceDao {

	protected DataSource dataSource;

	protected QueryRunner queryRunner = new QueryRunner();

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
}
