/*
 * Wraps JDBC access to a MySQL or SQLite database and offers a few Swing helpers. One of the two
 * connection methods stores its connection in a shared static field, and the insert, update,
 * lookup and count helpers run against that field. Methods that take a Connection argument use the
 * one they are given instead. Most queries join column names through the implode and back-tick
 * helpers and bind every value as a string through prepare. Query methods return the shared static
 * ResultSet, so each result must be read before the next query replaces it, and SQL errors are
 * caught inside each method.
 */
package com.ralnetix.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DB {

	/**
	 * Shared connection used by every helper that takes no Connection argument, so
	 * getMySQLConnection or getSQLiteConnection must run before insert, update, updateRow, getID,
	 * getItem, updateCart, getInsertQuery or the row counts.
	 */
	static Connection con = null;
	/**
	 * Overwritten by each prepared query in this class; it holds only the most recent statement.
	 */
	static PreparedStatement ps = null;
	/**
	 * Result of the latest query, returned by the extract and authenticate methods and then
	 * replaced by the next query, so callers must finish reading it first.
	 */
	static ResultSet rs;
	static Statement stmt;
	String result;
	String dbClass = "com.mysql.jdbc.Driver";
	/**
	 * Comma used by assignments to separate SET clauses and by search to join its selected
	 * columns.
	 */
	static String delimeter = ",";
	String message = null;

	public static Connection getMySQLConnection(String MySQLDBUrl, String user,
			String password) {
		try {

			// Loading the driver class registers it with DriverManager before the connection is
			// requested.
			Class.forName("com.mysql.jdbc.Driver");
			con = DriverManager.getConnection(MySQLDBUrl, user, password);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// If either exception occurs, con keeps whatever it held before this call, which is null
		// when no connection has been opened yet.
		return con;
	}

	public static Connection getSQLiteConnection(String SQLiteDBUrl) {
		try {
			Class.forName("org.sqlite.JDBC");
			// Opens the file pos.sqlite, resolved against the working directory.
			con = DriverManager.getConnection("jdbc:sqlite:pos.sqlite");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return con;
	}

	/**
	 * Column names are back-ticked and each value gets its own placeholder; for example, Fields
	 * {"Name","Price"} gives INSERT INTO t(`Name`,`Price`) VALUES (?,?).
	 */
	public static void insert(String table, String[] Fields, String[] Values) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "INSERT INTO " + table + "(" + fields + ") VALUES ("
				+ placeholders(Values.length) + ")";
		updatePrepared(con, query, Values);
		System.out.println(query);

	}

	/**
	 * Builds one "`field` = ?" test per value, joined with AND, so Fields needs at least as many
	 * entries as Values.
	 */
	public static int isRowExists(String table, String[] Fields,
			String[] Values) {
		int output = 0;

		StringBuilder where = new StringBuilder();
		for (int i = 0; i < Values.length; i++) {
			if (i > 0) {
				where.append(" AND ");
			}
			where.append(putBackTick(Fields[i])).append(" = ?");
		}
		String query = "SELECT * FROM  " + table + " WHERE " + where + ' ';
		try {
			int counter = 0;
			ps = prepare(con, query, Values);
			rs = ps.executeQuery();
			while (rs.next()) {
				++counter;
				// Adds the running counter rather than 1, so the result is n(n+1)/2 for n matching
				// rows, for example 3 rows give 1+2+3 = 6; it is 0 only when nothing matches or
				// the query fails.
				output += counter;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return output;
	}

	public static void update(String table, String[] Fields, String[] Values,
			String f, String v) {
		// Field names go in unquoted, and so does the key column f; the values come first in the
		// bound parameters, with v appended last for the WHERE placeholder.
		String query = "UPDATE " + table + " SET "
				+ assignments(Fields, Values.length, false) + "WHERE " + f
				+ " = ?";
		System.out.println(query);
		updatePrepared(con, query, withValues(Values, v));

	}

	public static void backTickedUpdate(String table, String[] Fields,
			String[] Values, String f, String v) {
		// Same as update, except that both the SET columns and the key column are wrapped in
		// back-ticks.
		String query = "UPDATE " + table + " SET "
				+ assignments(Fields, Values.length, true)
				+ "WHERE " + getBackTickedField(f) + " = ?";
		System.out.println(query);
		updatePrepared(con, query, withValues(Values, v));

	}
	public static void updateRow(String table, String[] Fields, String[] Values, int fieldPosition, int valuePosition) {
		
		// Finds the row id first with getID, which uses a prefix match and returns the last
		// matching id, or "" when no row matches.
		String query = "UPDATE " + table + " SET " + assignments(Fields, Values.length, true) + "WHERE id = ?";
		System.out.println(query);
		updatePrepared(con, query, withValues(Values, getID(table, Fields[fieldPosition], Values[valuePosition])));      
	}

	/**
	 * Runs against the given connection. The output is filled from exactly eight columns, so
	 * Fields and size must both be at least 8, or an ArrayIndexOutOfBoundsException is thrown.
	 * When several rows match, each row overwrites the previous one, so the last row wins.
	 */
	public String[] search(Connection con, String[] Fields, String table,
			String f, String v, int size) {
		String[] output = new String[size];
		String fields = implodeArrayUnquoted(Fields, delimeter);
		String query = "SELECT " + fields + " FROM " + table + " WHERE  "
				+ getBackTickedField(f) + " = ?";

		try {

			ps = prepare(con, query, v);

			rs = ps.executeQuery();
			System.out.println(rs);
			while (rs.next()) {
				if (Fields.length > 0) {
					output[0] = rs.getString(Fields[0]);
					output[1] = rs.getString(Fields[1]);
					output[2] = rs.getString(Fields[2]);
					output[3] = rs.getString(Fields[3]);
					output[4] = rs.getString(Fields[4]);
					output[5] = rs.getString(Fields[5]);
					output[6] = rs.getString(Fields[6]);
					output[7] = rs.getString(Fields[7]);
				}
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return output;
	}

	public static String getBackTickedField(String f) {
		return "`" + f + "`";
	}

	/**
	 * Contains-match on one column: v is wrapped in % signs, so "cola" matches "Coca cola 1L". The
	 * closing back-tick lets LIKE follow the column name without a space.
	 */
	public static ResultSet extractData(Connection con, String[] Fields,
			String table, int position, String v, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT " + fields + " FROM " + putBackTick(table)
				+ " WHERE " + putBackTick(Fields[position]) + "LIKE ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, "%" + v + "%");
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Same as extractData, but a row qualifies when either of the two chosen columns contains its
	 * value.
	 */
	public static ResultSet extractData2(Connection con, String[] Fields,
			String table, int position, String v, int position2, String v2,
			int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT " + fields + " FROM " + putBackTick(table)
				+ " WHERE " + putBackTick(Fields[position]) + "LIKE ? OR "
				+ putBackTick(Fields[position2]) + "LIKE ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, "%" + v + "%", "%" + v2 + "%");
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Puts `id` ahead of the requested columns, so the id is column 1 of the result. The match on
	 * Fields[position] is exact.
	 */
	public ResultSet extractDataByCreteria(Connection con, String[] Fields,
			String table, int position, String v, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT `id`," + fields + " FROM " + putBackTick(table)
				+ " WHERE " + putBackTick(Fields[position]) + "= ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, v);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}

	/**
	 * Prefix match (v followed by %), so typing "Co" finds "Cola" but not "Taco"; id is again
	 * returned as column 1.
	 */
	public ResultSet extractDataOnKeyRelease(Connection con, String[] Fields,
			String table, int position, String v, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT `id`," + fields + " FROM " + putBackTick(table) + " WHERE " + putBackTick(Fields[position]) + "LIKE ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, v + "%");
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Looks a row up by exact id, binding v as a string, and returns `id` followed by the
	 * requested columns.
	 */
	public ResultSet extractDataByID(Connection con, String[] Fields,
			String table, String v, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT `id`, " + fields + " FROM " + putBackTick(table)
				+ " WHERE " + putBackTick("id") + "= ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, v);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Plain Statement with no parameters, returning every row of the table; the Statement is kept
	 * in the shared stmt field.
	 */
	public ResultSet extractAllData(Connection con, String[] Fields,
			String table) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT " + fields + " FROM " + putBackTick(table);
		System.out.println(query);
		try {
			stmt = con.createStatement();
			rs = stmt.executeQuery(query);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}

	public ResultSet extractAllDataByTable(Connection con, String[] Fields,
			String table) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT `id`," + fields + " FROM " + putBackTick(table);
		System.out.println(query);
		try {
			stmt = con.createStatement();
			rs = stmt.executeQuery(query);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}
	
	public ResultSet extractAllDataByDate(Connection con, String[] Fields,
			String table, String date1, String date2) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		// The equality test keeps rows dated date1 even when date2 is earlier than date1, because
		// BETWEEN with reversed bounds matches nothing.
		String query = "SELECT " + fields + " FROM " + putBackTick(table) + "WHERE `Date` = ? OR `Date` BETWEEN ? AND ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, date1, date1, date2);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}
	
	public ResultSet extractAllDataByDateSold(Connection con, String[] Fields,
			String table, String date1, String date2) {
		implodeArrayBackTicked(Fields, "`,`");
		// The two subqueries total Profit and Total over the whole sales table, so every returned
		// row carries the same grand totals, whatever the date filter.
		String query = "SELECT *, (SELECT SUM(Profit) FROM `sales`), (SELECT SUM(Total) FROM `sales`)   FROM " + putBackTick(table) + " WHERE `Date` = ? OR `Date` BETWEEN ? AND ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, date1, date1, date2);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}
	
	public ResultSet extractAllDamages(Connection con, String[] Fields,
			String table,String date1, String date2) {
		implodeArrayBackTicked(Fields, "`,`");
		
		// Each row gets the total of all rows in damages as an extra column, computed without the
		// date filter.
		String query = "SELECT *, (SELECT SUM(Total) FROM `damages`)   FROM "+ putBackTick(table) + " WHERE `Date` = ? OR `Date` BETWEEN ? AND ?";
		
		System.out.println(query);
		try {
			ps = prepare(con, query, date1, date1, date2);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}
	
	public ResultSet extractAllReceipts(Connection con, String[] Fields,
			String table, String receiptNo) {
		implodeArrayBackTicked(Fields, "`,`");
		
		// Adds the total of every row in receipts, not only those for receiptNo, as an extra
		// column.
		String query = "SELECT *,(SELECT SUM(Total) FROM `receipts`)  FROM " + putBackTick(table) + " WHERE `ReceiptNo` = ?";
		System.out.println(query);
		try {
			ps = prepare(con, query, receiptNo);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;
	}
	
	
	/**
	 * Username and password are bound as parameters, but the two column names are inserted as
	 * given, without back-ticks. A row in the result means the pair matched.
	 */
	public static ResultSet authenticate(Connection con, String[] Fields,
			String table, String usernameField, String username,
			String passwordField, String password, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT " + fields + " FROM " + putBackTick(table)
				+ " WHERE " + usernameField + "= ? AND " + passwordField + "= ?";
		System.out.println(query);
		try {
			ps = con.prepareStatement(query);
			ps.setString(1, username);
			ps.setString(2, password);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Matches fixed columns Username, Password and Category, so login also requires the given
	 * access level.
	 */
	public static ResultSet authenticate3(Connection con, String[] Fields,
			String table, String username, String password,
			String accessLevel, int size) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		String query = "SELECT " + fields + " FROM " + getBackTickedField(table)
				+ " WHERE Username = ? AND Password = ? AND Category = ?";
		try {
			ps = con.prepareStatement(query);
			ps.setString(1, username);
			ps.setString(2, password);
			ps.setString(3, accessLevel);
			rs = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return rs;

	}

	/**
	 * Removes every row whose Fields[position] equals value exactly; zero matches is not an error.
	 */
	public static void delete(Connection con, String table, String[] Fields,
			int position, String value) {
		try {
			String sql = "DELETE FROM " + putBackTick(table) + " WHERE "
					+ putBackTick(Fields[position]) + " = ?";
			System.out.println(sql);
			ps = prepare(con, sql, value);
			ps.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ***********************
	// UPDATE METHOD
	// ***********************

	public static void updateQuery(Connection con, String query) {
		// Runs caller-built SQL as is; try-with-resources closes the Statement even when execution
		// fails.
		try (Statement stmt = con.createStatement()) {
			stmt.executeUpdate(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shared write path for insert and the update methods. The statement is closed afterwards, and
	 * failures are only printed, so callers cannot tell whether the write happened.
	 */
	private static void updatePrepared(Connection con, String query,
			String... params) {
		try (PreparedStatement statement = prepare(con, query, params)) {
			statement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds every parameter as a string at 1-based positions in array order, so params must follow
	 * the order of the ? marks. The returned statement is open and belongs to the caller.
	 */
	private static PreparedStatement prepare(Connection con, String query,
			String... params) throws SQLException {
		PreparedStatement statement = con.prepareStatement(query);
		for (int i = 0; i < params.length; i++) {
			statement.setString(i + 1, params[i]);
		}
		return statement;
	}

	/**
	 * For example, a count of 3 gives "?,?,?" and 0 gives "".
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(i > 0 ? ",?" : "?");
		}
		return sb.toString();
	}

	/**
	 * For example, Fields {"Name","Price"}, a count of 2 and backTicked true give "`Name` =
	 * ?,`Price` = ? ". The trailing space keeps the following WHERE apart. The count comes from
	 * the values, so Fields must be at least that long.
	 */
	private static String assignments(String[] Fields, int count,
			boolean backTicked) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(delimeter);
			}
			sb.append(backTicked ? putBackTick(Fields[i]) : Fields[i]).append(" = ?");
		}
		return sb.append(' ').toString();
	}

	/**
	 * Appends the extra values after the originals, for example {"a","b"} plus "7" gives
	 * {"a","b","7"}, which matches SET placeholders followed by the WHERE placeholder.
	 */
	private static String[] withValues(String[] values, String... extra) {
		String[] all = Arrays.copyOf(values, values.length + extra.length);
		System.arraycopy(extra, 0, all, values.length, extra.length);
		return all;
	}

	/**
	 * Wraps the whole joined string in single quotes, so with glue "','" the values {"a","b"}
	 * become 'a','b'. An empty array gives "".
	 */
	public static String implodeArray(String[] inputArray, String glueString) {
		String output = "";
		if (inputArray.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("'");
			sb.append(inputArray[0]);
			for (int i = 1; i < inputArray.length; i++) {
				sb.append(glueString);
				sb.append(inputArray[i]);
			}
			sb.append("'");
			output = sb.toString();
		}
		return output;
	}

	public static String implodeArrayString(String delimeter, String[] Fields,
			String[] Values) {

		String output = "";
		if (Fields.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int counter = 0; counter < Values.length; counter++) {
				sb.append("`" + Fields[counter] + "`" + " = '"
						+ Values[counter] + "'");
				sb.append(delimeter);
			}
			output = sb.toString();
		}
		// Cuts the last four characters, which removes the trailing delimiter only when it is four
		// characters long, such as " AND". An empty Fields array leaves "" and makes substring
		// throw StringIndexOutOfBoundsException.
		output = output.substring(0, output.length() - 4) + ' ';
		return output;
	}

	/**
	 * With glue "`,`", the values {"Name","Price"} become `Name`,`Price`, because the outer
	 * back-ticks close the first and last names.
	 */
	public static String implodeArrayBackTicked(String[] inputArray,
			String glueString) {
		String output = "";
		if (inputArray.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("`");
			sb.append(inputArray[0]);
			for (int i = 1; i < inputArray.length; i++) {
				sb.append(glueString);
				sb.append(inputArray[i]);
			}
			sb.append("`");
			output = sb.toString();
		}
		return output;
	}

	/**
	 * Joins entries 0 to position-1, always including entry 0, so a position of 0 or 1 gives only
	 * the first name. For example, position 2 of {"a","b","c"} with glue "`,`" gives `a`,`b`.
	 */
	public static String getBackTickedFieldAt(int position, String[] inputArray,
			String glueString) {
		String output = "";
		if (inputArray.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("`");
			sb.append(inputArray[0]);
			for (int i = 1; i < position; i++) {
				sb.append(glueString);
				sb.append(inputArray[i]);
			}
			sb.append("`");
			output = sb.toString();
		}
		return output;
	}

	public static String implodeArrayUnquoted(String[] inputArray,
			String glueString) {
		String output = "";
		if (inputArray.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(inputArray[0]);
			for (int i = 1; i < inputArray.length; i++) {
				sb.append(glueString);
				sb.append(inputArray[i]);
			}
			output = sb.toString();
		}
		return output;
	}

	public static String implode(String delimeter, String[] Values) {
		String output = "";
		if (Values.length > 0) {
			StringBuilder sb = new StringBuilder();

			sb.append(Values[0]);
			for (int i = 1; i < Values.length; i++) {
				sb.append(delimeter);
				sb.append(Values[i]);
			}
			output = sb.toString();
		}
		return output;
	}

	public static String implodeUpdateArray(String delimeter, String[] Fields,
			String[] Values) {

		String output = "";
		if (Fields.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int counter = 0; counter < Values.length; counter++) {
				sb.append(Fields[counter] + " = '" + Values[counter] + "'");
				sb.append(delimeter);
			}
			output = sb.toString();
		}
		// Drops one character, which fits a single-character delimiter such as ","; an empty
		// Fields array makes substring throw.
		output = output.substring(0, output.length() - 1) + ' ';
		return output;
	}

	public static String implodeBackTickedUpdateArray(String delimeter,
			String[] Fields, String[] Values) {

		String output = "";
		if (Fields.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int counter = 0; counter < Values.length; counter++) {
				sb.append("`" + Fields[counter] + "`" + " = '"
						+ Values[counter] + "'");
				sb.append(delimeter);
			}
			output = sb.toString();
		}
		// Same trimming rule as implodeUpdateArray, with each field name back-ticked.
		output = output.substring(0, output.length() - 1) + ' ';
		return output;
	}

	/**
	 * Accepts anything Integer.parseInt accepts, including a leading sign. On failure, including
	 * empty text or a value outside the int range, it shows a dialog and clears the field before
	 * returning false.
	 */
	public boolean isInteger(String input, JTextField textField) {
		try {
			Integer.parseInt(input);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Invalid Input. Numbers only");
			textField.setText("");
			return false;
		}
		return true;

	}

	public static String putBackTick(String string) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("`");
		sb.append(string);
		sb.append("`");
		return sb.toString();
	}

	public static String getID(String table, String f, String v) {
		String id = "";
		// Prefix match on column f. When several rows match, the loop keeps the id of the last one
		// read, and when none match, or the query fails, the result stays "".
		String sql = "SELECT `id` FROM " + putBackTick(table) + " WHERE `" + f
				+ "` LIKE ?";
		System.out.println(sql);
		try {
			ps = prepare(con, sql, v + "%");
			rs = ps.executeQuery();
			while (rs.next()) {
				id = rs.getString("id");
			
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}
	
	
	/**
	 * Replaces the list's model with every Item Name from sales in result order, duplicates
	 * included.
	 */
	public void getItem(JList jList){
		DefaultListModel defaultListModel = new DefaultListModel();
		try (Statement statement = con.createStatement()) {
			
			String sql = "SELECT  `Item Name` FROM  `sales`";
			System.out.println(sql);
			rs = statement.executeQuery(sql);
			while (rs.next()) {
				defaultListModel.addElement(rs.getString("Item Name"));
			}
			jList.setModel(defaultListModel);
			rs.close();
			
		} catch (SQLException ex) {
		
			ex.printStackTrace();
		}
	}
	
	public void updateCart(String table, String[] Fields, String[] Values){
		// The UPDATE has no WHERE clause, so every row in cart gets these values. Values must hold
		// at least 8 entries, since indexes 0, 6 and 7 are bound.
		String query = "UPDATE cart SET `ReceiptNo` = ?, `Cash` = ?,`Balance`= ?";
		System.out.println(query);
		updatePrepared(con, query, Values[0], Values[6], Values[7]);
	}
	
	public void deleteAll(Connection con, String table){
		try {
			// Removes every row of the table.
			String sql = "DELETE FROM " + putBackTick(table);
			System.out.println(sql);
			ps = con.prepareStatement(sql);
			ps.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getInsertQuery(String table, String[] Fields, String[] Values) {
		String fields = implodeArrayBackTicked(Fields, "`,`");
		// The quoted, literal query is only built to be returned, while the insert itself runs
		// through placeholders with the same values.
		String values = implodeArray(Values, "','");
		String query = "INSERT INTO " + table + "(" + fields + ") VALUES ("
				+ values + ")";
		updatePrepared(con, "INSERT INTO " + table + "(" + fields + ") VALUES ("
				+ placeholders(Values.length) + ")", Values);
		return query;

	}

	public static int getSQLNumRows(String table, String field, String value) {
	    int count = 0;
	    // The count is read back by the label COUNT(`field`), which must match the expression
	    // exactly as it appears in the SELECT.
	    String sql = "SELECT COUNT(" + putBackTick(field) + ") FROM " + putBackTick(table) + " WHERE `" + field + "` LIKE ?";
	    		
	    try {
	        ps = prepare(con, sql, "%" + value + "%");
	        rs = ps.executeQuery();
	        while (rs.next()) {
	            count = Integer.parseInt(rs.getString("COUNT(`" + field + "`)"));
	        }
	    } catch (Exception e) {
	    }
	    return count; // have to enter table name to count number of rows
	}
	
	public static int getSQLNumRows2(String table, String field, String value, String field2, String value2) {
		int count = 0;
		// Counts rows where either column contains its value, with each value wrapped in % signs.
		String sql = "SELECT COUNT(" + putBackTick(field) + ") FROM "
				+ putBackTick(table) + " WHERE `" + field + "` LIKE ? OR `"
				+ field2 + "` LIKE ?";

		try {
			ps = prepare(con, sql, "%" + value + "%", "%" + value2 + "%");
			rs = ps.executeQuery();
			while (rs.next()) {
				count = Integer.parseInt(rs.getString("COUNT(`" + field + "`)"));
			}
		} catch (Exception e) {
		}
		return count; // have to enter table name to count number of rows
	}
	
	/***
	 * This method returns an integer value that represents the number of 
	 * rows in a table
	 * @param table is the name of the table
	 * @param field is the name of the column
	 * @param date1 is the specified date
	 * @param date2 is the end of the specified range
	 * @return integer value of the number of table rows that match the specified date or date range
	 */
	public static int getSQLNumRows3(String table, String field, String date1, String date2) {
		int count = 0;
		// The filter always uses the transactiondate column; field only chooses which column COUNT
		// reads. The equality test keeps date1 rows even when the range is reversed.
		String sql = "SELECT COUNT(" + putBackTick(field) + ") FROM "
				+ putBackTick(table) + " WHERE  `transactiondate` = ?"
				+ " OR `transactiondate` BETWEEN ? AND ?";

		try {
			ps = prepare(con, sql, date1, date1, date2);
			rs = ps.executeQuery();
			while (rs.next()) {
				count = Integer.parseInt(rs.getString("COUNT(`" + field + "`)"));
			}
		} catch (Exception e) {
		}
		return count; // have to enter table name to count number of rows
	}
}
