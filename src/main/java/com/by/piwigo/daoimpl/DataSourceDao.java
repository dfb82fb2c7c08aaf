/*
 * Base class for the DAO implementations. It holds the DataSource set from outside, a QueryRunner
 * for each instance, and a map of SQL text loaded at construction from a properties file named
 * after the concrete subclass.
 */
package com.by.piwigo.daoimpl;

import java.io.IOException;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryLoader;
import org.apache.commons.dbutils.QueryRunner;

public class DataSourceDao {
	
	/**
	 * 连接池
	 */
	protected DataSource dataSource;
	/**
	 * 连接池使用工具
	 */
	protected QueryRunner queryRunner = new QueryRunner();

	/**
	 * 属性文件
	 */
	protected Map<String, String> sqls;

	public DataSourceDao() {
		try {
			//只需指定属性配置文件的名称，去约定的全路径下面寻找 -- /com/by/piwigo/daoimpl/ImageDaoImpl.properties
			//ImageDaoImpl.properties这个文件名用类的对象的类名 ，用来得到配置sql语句。
			sqls = QueryLoader.instance().load("/com/by/piwigo/daoimpl/"+ this.getClass().getSimpleName() + ".properties");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Must be called before any subclass query, since every one of them calls
	 * getDataSource().getConnection().
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * @param objects
	 * @return String
	 */
	public String key(Object... objects) {
		StringBuffer sb = new StringBuffer();
		if(objects!= null) {
			for(Object object : objects) {
				sb.append("key");
				sb.append(object.toString());
			}
		}
		return sb.toString();
	}
	
	
}
