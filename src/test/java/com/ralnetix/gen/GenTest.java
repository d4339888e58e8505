package com.ralnetix.gen;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class GenTest {

    @Test
    public void setTableColorsAlternatesRowsAndColoursHeader() {
        JTable table = new JTable(new DefaultTableModel(new Object[][] {{"a", "1"}, {"b", "2"}, {"c", "3"}}, new Object[] {"Item", "Qty"}));
        Gen.setTableColors(table, 10, 20, 30, 200, 210, 220);
        Color even = new Color(10, 20, 30);
        Color odd = new Color(200, 210, 220);
        assertEquals(even, table.getTableHeader().getBackground());
        for (int column = 0; column < 2; column++) {
            assertEquals(even, table.prepareRenderer(table.getCellRenderer(0, column), 0, column).getBackground());
            assertEquals(odd, table.prepareRenderer(table.getCellRenderer(1, column), 1, column).getBackground());
            assertEquals(even, table.prepareRenderer(table.getCellRenderer(2, column), 2, column).getBackground());
        }
    }
}
