/*
 * Runs Example.main on a fresh database file and inspects the Sales window it shows.
 */
package com.ralnetix.example;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.io.File;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.ralnetix.gen.Dialogs;

public class ExampleTest {

    @Test
    public void showsTodaysTwoSalesAndTheirItems() throws Exception {
        // Deleting the file keeps sales from earlier runs out of today's results, so exactly two
        // rows appear.
        new File("pos.sqlite").delete();
        Example.main(new String[0]);
        // The window is built in a task queued with invokeLater; this empty task returns only
        // after that earlier task has run.
        SwingUtilities.invokeAndWait(() -> { });
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && "Sales".equals(frame.getTitle())) {
                JTable table = Dialogs.find(frame, JTable.class);
                JList<?> items = Dialogs.find(frame, JList.class);
                assertEquals(2, table.getRowCount());
                assertEquals("Milk", table.getValueAt(1, 1));
                assertEquals(12.0, ((Number) table.getValueAt(0, 6)).doubleValue(), 0);
                assertEquals(2, items.getModel().getSize());
                assertEquals("Bread", items.getModel().getElementAt(0));
                // dispose, unlike a user close, does not trigger EXIT_ON_CLOSE, so the test JVM
                // keeps running.
                frame.dispose();
                return;
            }
        }
        throw new AssertionError("no Sales window");
    }
}
