/*
 * Runs DB's schema load, delete, insert and count path against a MySQL server instead of SQLite.
 * Sales are cleared first, so exactly one Bread row is counted.
 */
package com.ralnetix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Connection;

import org.junit.Test;

import com.ralnetix.example.Example;

// Needs a MariaDB or MySQL server: pos.mysql.url, pos.mysql.user and pos.mysql.password (or
// POS_MYSQL_URL, POS_MYSQL_USER, POS_MYSQL_PASSWORD) default to the database pos on localhost.
public class MySQLTest {

	static String setting(String name, String fallback) {
		// A system property wins, then the upper-cased, underscored environment variable
		// (pos.mysql.url checks POS_MYSQL_URL), then the fallback.
		String env = System.getenv(name.toUpperCase().replace('.', '_'));
		return System.getProperty(name, env != null ? env : fallback);
	}

	@Test
	public void mySQLConnectionServesInsertAndCount() throws Exception {
		Connection con = DB.getMySQLConnection(setting("pos.mysql.url", "jdbc:mysql://localhost:3306/pos"),
				setting("pos.mysql.user", "pos"), setting("pos.mysql.password", "pos"));
		assertNotNull(con);
		Example.loadSchema(con, "/schema-mysql.sql");
		new DB().deleteAll(con, "sales");
		DB.insert("sales", DBTest.SALE, new String[] {"Bread", "1", "5", "2026-01-01"});
		DB.insert("sales", DBTest.SALE, new String[] {"Milk", "2", "7", "2026-01-02"});
		assertEquals(1, DB.getSQLNumRows("sales", "Item Name", "Bread"));
	}
}
