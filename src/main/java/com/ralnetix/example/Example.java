/*
 * Opens pos.sqlite, creates its tables from the bundled schema, inserts two sales dated today,
 * then reads today's sales back through DB into a DefaultTableModel. The model is filled on the
 * calling thread. Only the Swing window is built later, on the event dispatch thread; it shows the
 * table with alternating row colours beside a list filled by DB.getItem.
 */
package com.ralnetix.example;

import com.ralnetix.db.DB;
import com.ralnetix.gen.Gen;

import java.awt.BorderLayout;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

//The library's example: records two sales in pos.sqlite and shows today's sales in a window
public class Example {

    //runs each statement of a shipped schema (schema-sqlite.sql or schema-mysql.sql) through DB
    public static void loadSchema(Connection con, String resource) throws IOException {
        // A missing resource makes getResourceAsStream return null, so readAllBytes throws
        // NullPointerException. Every semicolon counts as a statement end, so the schema text must
        // not use one inside a literal or comment.
        String schema = new String(Example.class.getResourceAsStream(resource).readAllBytes(), StandardCharsets.UTF_8);
        for (String sql : schema.split(";")) {
            if (!sql.isBlank()) {
                DB.updateQuery(con, sql);
            }
        }
    }

    public static void main(String[] args) throws IOException, SQLException {
        // DB.insert below is given no connection; DBTest expects getSQLiteConnection to keep this
        // one in DB.con as well.
        Connection con = DB.getSQLiteConnection("pos.sqlite");
        loadSchema(con, "/schema-sqlite.sql");
        String today = Gen.getTodaysDate();
        String[] fields = {"Item Name", "Profit", "Total", "Date"};
        DB.insert("sales", fields, new String[] {"Bread", "1", "5", today});
        DB.insert("sales", fields, new String[] {"Milk", "2", "7", today});

        DB db = new DB();
        // ExampleTest finds the item name in column 1 and, in column 6, the total of both sales (5
        // + 7 = 12), so the result has more columns than fields names.
        ResultSet rs = db.extractAllDataByDateSold(con, fields, "sales", today, today);
        ResultSetMetaData meta = rs.getMetaData();
        DefaultTableModel model = new DefaultTableModel();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            model.addColumn(meta.getColumnLabel(i));
        }
        while (rs.next()) {
            Object[] row = new Object[meta.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // JDBC columns count from 1 while the row array counts from 0, hence i + 1.
                row[i] = rs.getObject(i + 1);
            }
            model.addRow(row);
        }
        SwingUtilities.invokeLater(() -> {
            JTable table = new JTable(model);
            Gen.setTableColors(table, 255, 255, 255, 225, 235, 250);
            JList<String> items = new JList<>();
            db.getItem(items);
            JFrame frame = new JFrame("Sales");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new JScrollPane(table), BorderLayout.CENTER);
            frame.add(new JScrollPane(items), BorderLayout.EAST);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
