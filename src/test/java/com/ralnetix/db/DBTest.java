/*
 * JUnit 4 tests of DB against the pos.sqlite file in the working directory. open runs once to
 * connect and load the SQLite schema. Before every test the sales, damages, receipts and cart
 * tables are emptied and Bread, Butter and Milk are inserted in that order. Results are flattened
 * by rows into strings, where numeric columns read back as REAL, for example 1 as 1.0. Expected
 * ids are taken from getID rather than written out.
 */
package com.ralnetix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnetix.example.Example;
import com.ralnetix.gen.Dialogs;

public class DBTest {

	/**
	 * Column names include a space, so SQL built from them needs back-ticks; MySQLTest reuses this
	 * array.
	 */
	static final String[] SALE = {"Item Name", "Profit", "Total", "Date"};
	static Connection con;
	final DB db = new DB();

	// Each row's columns joined by "|".
	static List<String> rows(ResultSet rs) throws SQLException {
		List<String> rows = new ArrayList<>();
		int columns = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			// String.valueOf turns a null first column into the text null, since a StringBuilder
			// built from a null String throws NullPointerException; later nulls go through append,
			// which also writes null.
			StringBuilder row = new StringBuilder(String.valueOf(rs.getString(1)));
			for (int i = 2; i <= columns; i++) {
				row.append('|').append(rs.getString(i));
			}
			rows.add(row.toString());
		}
		return rows;
	}

	@BeforeClass
	public static void open() throws IOException {
		con = DB.getSQLiteConnection("pos.sqlite");
		Example.loadSchema(con, "/schema-sqlite.sql");
	}

	@Before
	public void emptyTablesAndAddThreeSales() {
		for (String table : new String[] {"sales", "damages", "receipts", "cart"}) {
			// The file outlives each run, so rows left by earlier runs and tests are cleared
			// before the new ones go in.
			db.deleteAll(con, table);
		}
		DB.insert("sales", SALE, new String[] {"Bread", "1", "5", "2026-01-01"});
		DB.insert("sales", SALE, new String[] {"Butter", "2", "7", "2026-01-10"});
		DB.insert("sales", SALE, new String[] {"Milk", "3", "9", "2026-02-01"});
	}

	private List<String> sales() throws SQLException {
		return rows(db.extractAllData(con, SALE, "sales"));
	}

	@Test
	public void sqliteConnectionOpensPosFileInWorkingDirectory() throws SQLException {
		assertTrue(new File("pos.sqlite").isFile());
		// Static DB helpers such as insert take no connection, so the test expects the one just
		// opened to be held in DB.con.
		assertEquals(DB.con, con);
		assertFalse(con.isClosed());
	}

	@Test
	public void insertAddsRowsAndGetInsertQueryReturnsInlineText() throws SQLException {
		db.deleteAll(con, "sales");
		DB.insert("sales", SALE, new String[] {"Tea's", "1", "2", "2026-03-01"});
		String query = db.getInsertQuery("sales", new String[] {"Item Name", "Total"}, new String[] {"Rice", "4"});
		assertEquals("INSERT INTO sales(`Item Name`,`Total`) VALUES ('Rice','4')", query);
		// The Rice row shows that getInsertQuery also runs the statement it returns. Columns it
		// leaves out read back as null, and the apostrophe in Tea's is stored as typed.
		assertEquals(Arrays.asList("Tea's|1.0|2.0|2026-03-01", "Rice|null|4.0|null"), sales());
	}

	@Test
	public void rowChecksAndCounts() {
		assertTrue(DB.isRowExists("sales", new String[] {"Item Name", "Total"}, new String[] {"Milk", "9"}) > 0);
		// Milk paired with the wrong total gives 0, so every field and value pair has to match.
		assertEquals(0, DB.isRowExists("sales", new String[] {"Item Name", "Total"}, new String[] {"Milk", "5"}));
		// B matches part of a name, counting Bread and Butter; an unknown table gives 0 instead of
		// throwing.
		assertEquals(2, DB.getSQLNumRows("sales", "Item Name", "B"));
		assertEquals(0, DB.getSQLNumRows("no_such_table", "Item Name", "B"));
		// 2 means either condition is enough: Milk by name plus Butter by date.
		assertEquals(2, DB.getSQLNumRows2("sales", "Item Name", "Milk", "Date", "2026-01-10"));
		DB.updateQuery(con, "CREATE TABLE IF NOT EXISTS `payments` (`Amount` REAL, `transactiondate` TEXT)");
		db.deleteAll(con, "payments");
		for (String date : new String[] {"2026-01-01", "2026-01-31", "2026-02-01"}) {
			DB.insert("payments", new String[] {"Amount", "transactiondate"}, new String[] {"1", date});
		}
		// Both ends of the range count, so the first and last day of the month give 2; with the
		// bounds in the other order the count is 1.
		assertEquals(2, DB.getSQLNumRows3("payments", "Amount", "2026-01-01", "2026-01-31"));
		assertEquals(1, DB.getSQLNumRows3("payments", "Amount", "2026-02-01", "2026-01-01"));
	}

	@Test
	public void updatesChangeTheChosenRows() throws SQLException {
		DB.update("sales", new String[] {"Total"}, new String[] {"6"}, "Profit", "1");
		DB.backTickedUpdate("sales", new String[] {"Total", "Date"}, new String[] {"8", "2026-01-11"}, "Item Name", "Butter");
		// The expected rows show that this call changed only Milk's Profit, from 3 to 4.
		DB.updateRow("sales", new String[] {"Item Name", "Profit"}, new String[] {"Milk", "4"}, 0, 0);
		DB.updateQuery(con, "UPDATE sales SET `Date` = '2026-01-02' WHERE `Item Name` = 'Bread'");
		assertEquals(Arrays.asList("Bread|1.0|6.0|2026-01-02", "Butter|2.0|8.0|2026-01-11", "Milk|4.0|9.0|2026-02-01"), sales());

		DB.insert("cart", new String[] {"ReceiptNo"}, new String[] {"R0"});
		// The expected cart row holds value 0 in ReceiptNo and values 6 and 7 in Cash and Balance.
		// The R0 row itself is rewritten, since only one row remains.
		db.updateCart("cart", new String[] {}, new String[] {"R9", "a", "b", "c", "d", "e", "20", "11"});
		assertEquals(Arrays.asList("R9|20.0|11.0"), rows(db.extractAllData(con, new String[] {"ReceiptNo", "Cash", "Balance"}, "cart")));
	}

	@Test
	public void findsRows() throws SQLException {
		String[] fields = {"Item Name", "Total"};
		String milk = DB.getID("sales", "Item Name", "Mil");
		String bread = DB.getID("sales", "Item Name", "Bread");
		// A name with no match gives an empty string, not null; Mil above shows that partial names
		// match.
		assertEquals("", DB.getID("sales", "Item Name", "Cheese"));

		String[] columns = {"id", "Profit", "Total", "Date", "id", "Profit", "Total", "Date"};
		assertArrayEquals(new String[] {milk, "3.0", "9.0", "2026-02-01", milk, "3.0", "9.0", "2026-02-01"},
				db.search(con, columns, "sales", "Item Name", "Milk", 8));
		assertEquals(Arrays.asList("Butter|7.0"), rows(DB.extractData(con, fields, "sales", 0, "utt", 2)));
		// Field 0 matched by partial text or field 1 matched by 5: Milk and Bread both qualify.
		assertEquals(Arrays.asList("Bread|5.0", "Milk|9.0"), rows(DB.extractData2(con, fields, "sales", 0, "ilk", 1, "5", 2)));
		assertEquals(Arrays.asList(milk + "|Milk|9.0"), rows(db.extractDataByCreteria(con, fields, "sales", 0, "Milk", 2)));
		assertEquals(Arrays.asList(bread + "|Bread|5.0"), rows(db.extractDataOnKeyRelease(con, fields, "sales", 0, "Br", 2)));
		assertEquals(Arrays.asList(milk + "|Milk|9.0"), rows(db.extractDataByID(con, fields, "sales", milk, 2)));
		assertEquals(3, rows(db.extractAllData(con, fields, "sales")).size());
		assertEquals(bread + "|Bread|5.0", rows(db.extractAllDataByTable(con, fields, "sales")).get(0));
	}

	@Test
	public void reportsCarryTotals() throws SQLException {
		assertEquals(Arrays.asList("Bread", "Butter"), rows(db.extractAllDataByDate(con, new String[] {"Item Name"}, "sales", "2026-01-01", "2026-01-31")));
		List<String> sold = rows(db.extractAllDataByDateSold(con, SALE, "sales", "2026-02-01", "2026-01-01"));
		assertEquals(1, sold.size());
		// Only Milk is returned, yet the trailing sums 6 and 21 are 1 + 2 + 3 and 5 + 7 + 9 over
		// all three sales; endsWith skips the leading id.
		assertTrue(sold.get(0), sold.get(0).endsWith("|Milk|3.0|9.0|2026-02-01|6.0|21.0"));

		DB.insert("damages", new String[] {"Total", "Date"}, new String[] {"4", "2026-01-05"});
		DB.insert("damages", new String[] {"Total", "Date"}, new String[] {"6", "2026-03-05"});
		List<String> damages = rows(db.extractAllDamages(con, new String[] {"Total"}, "damages", "2026-01-01", "2026-01-31"));
		assertEquals(1, damages.size());
		// 10 is 4 + 6 over both damages, although only the first falls in the range.
		assertTrue(damages.get(0), damages.get(0).endsWith("|4.0|2026-01-05|10.0"));

		DB.insert("receipts", new String[] {"ReceiptNo", "Total"}, new String[] {"R1", "5"});
		DB.insert("receipts", new String[] {"ReceiptNo", "Total"}, new String[] {"R2", "7"});
		List<String> receipts = rows(db.extractAllReceipts(con, new String[] {"Total"}, "receipts", "R2"));
		assertEquals(1, receipts.size());
		// 12 is 5 + 7 over both receipts, while only R2 is listed.
		assertTrue(receipts.get(0), receipts.get(0).endsWith("|R2|7.0|12.0"));
	}

	@Test
	public void authenticateMatchesUserPasswordAndCategory() throws SQLException {
		DB.updateQuery(con, "CREATE TABLE IF NOT EXISTS `users` (`Username` TEXT, `Password` TEXT, `Category` TEXT)");
		db.deleteAll(con, "users");
		DB.insert("users", new String[] {"Username", "Password", "Category"}, new String[] {"ann", "pw", "Admin"});
		String[] fields = {"Username", "Category"};
		assertEquals(Arrays.asList("ann|Admin"), rows(DB.authenticate(con, fields, "users", "Username", "ann", "Password", "pw", 2)));
		// A password made of quotes and OR text is compared as a value and matches no user.
		assertEquals(0, rows(DB.authenticate(con, fields, "users", "Username", "ann", "Password", "' OR '1'='1", 2)).size());
		assertEquals(Arrays.asList("ann|Admin"), rows(DB.authenticate3(con, fields, "users", "ann", "pw", "Admin", 2)));
		// authenticate3 also requires the category, so Cashier matches nothing.
		assertEquals(0, rows(DB.authenticate3(con, fields, "users", "ann", "pw", "Cashier", 2)).size());
	}

	@Test
	public void deleteRemovesMatchingRowsAndDeleteAllEmpties() throws SQLException {
		// Index 0 picks Item Name from SALE as the column matched against Butter.
		DB.delete(con, "sales", SALE, 0, "Butter");
		assertEquals(Arrays.asList("Bread", "Milk"), rows(db.extractAllData(con, new String[] {"Item Name"}, "sales")));
		db.deleteAll(con, "sales");
		assertEquals(0, sales().size());
	}

	@Test
	public void getItemListsEverySoldItem() {
		JList<String> list = new JList<>();
		DB.insert("sales", SALE, new String[] {"Milk", "3", "9", "2026-02-02"});
		db.getItem(list);
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			items.add(list.getModel().getElementAt(i));
		}
		// Every sale is listed in insertion order, including duplicates such as the second Milk.
		assertEquals(Arrays.asList("Bread", "Butter", "Milk", "Milk"), items);
	}

	@Test
	public void isIntegerWarnsAndClearsOnBadInput() {
		JTextField field = new JTextField("12");
		assertTrue(db.isInteger("12", field));
		assertEquals("12", field.getText());

		List<Object> messages = new ArrayList<>();
		// isInteger shows a modal warning, so the timer records and closes it to let the call
		// return. Stopping the timer in finally keeps it from answering dialogs in later tests.
		Timer timer = Dialogs.answer(dialog -> messages.add(Dialogs.find(dialog, JOptionPane.class).getMessage()));
		try {
			field.setText("1x");
			assertFalse(db.isInteger("1x", field));
		} finally {
			timer.stop();
		}
		assertEquals(Arrays.asList("Invalid Input. Numbers only"), messages);
		// Bad input returns false and also clears the text field.
		assertEquals("", field.getText());
	}

	@Test
	public void buildsSqlText() {
		String[] fields = {"Name", "Price"};
		String[] values = {"Tea", "2"};
		assertEquals("'Tea','2'", DB.implodeArray(values, "','"));
		assertEquals("`Name` = 'Tea' OR `Price` = '2' ", DB.implodeArrayString(" OR ", fields, values));
		assertEquals("`Name`,`Price`", DB.implodeArrayBackTicked(fields, "`,`"));
		// An empty array gives an empty string, not a pair of back-ticks.
		assertEquals("", DB.implodeArrayBackTicked(new String[] {}, "`,`"));
		// The number is how many leading fields to join: 1 gives Name alone, 2 gives both.
		assertEquals("`Name`", DB.getBackTickedFieldAt(1, fields, "`,`"));
		assertEquals("`Name`,`Price`", DB.getBackTickedFieldAt(2, fields, "`,`"));
		assertEquals("Name,Price", DB.implodeArrayUnquoted(fields, ","));
		assertEquals("Tea-2", DB.implode("-", values));
		// Update pairs end in a space; this form leaves names bare, while
		// implodeBackTickedUpdateArray quotes them.
		assertEquals("Name = 'Tea',Price = '2' ", DB.implodeUpdateArray(",", fields, values));
		assertEquals("`Name` = 'Tea',`Price` = '2' ", DB.implodeBackTickedUpdateArray(",", fields, values));
		assertEquals("`Name`", DB.putBackTick("Name"));
		assertEquals("`Name`", DB.getBackTickedField("Name"));
	}
}
