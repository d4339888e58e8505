/*
 * JUnit 4 tests for Gen's Swing, image, date and file helpers, needing a display for frames and
 * dialogs. Images are tiny solid-colour PNGs written to a TemporaryFolder, so one pixel read back
 * shows whether an image was copied or scaled. Modal dialogs opened by Gen are answered through
 * Dialogs.answer.
 */
package com.ralnetix.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.toedter.calendar.JDateChooser;

public class GenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static BufferedImage image(Color color) {
        // A 4 by 4 image of one colour, so every pixel keeps that colour after any scaling.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 4, 4);
        g.dispose();
        return image;
    }

    private File png(File dir, String name, Color color) throws Exception {
        File file = new File(dir, name);
        ImageIO.write(image(color), "png", file);
        return file;
    }

    private static Color iconColor(JLabel label) {
        Icon icon = label.getIcon();
        // The icon must have been scaled to the label's exact size. The bottom-right pixel is
        // read, and the casts expect an ImageIcon over a BufferedImage.
        assertEquals(label.getWidth(), icon.getIconWidth());
        assertEquals(label.getHeight(), icon.getIconHeight());
        return new Color(((BufferedImage) ((ImageIcon) icon).getImage()).getRGB(label.getWidth() - 1, label.getHeight() - 1));
    }

    private static JTable table() {
        // Three rows, so both even and odd rows exist for the colour checks.
        return new JTable(new DefaultTableModel(new Object[][] {{"a", "1"}, {"b", "2"}, {"c", "3"}}, new Object[] {"Item", "Qty"}));
    }

    @Test
    public void backgroundImageIsPaintedStretched() {
        Gen gen = new Gen(image(Color.RED));
        gen.setSize(40, 20);
        BufferedImage painted = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = painted.createGraphics();
        // A 4 by 4 image painted into 40 by 20: red in the far corner shows it is stretched to the
        // component's size, while the preferred size stays the image size.
        gen.paint(g);
        g.dispose();
        assertEquals(Color.RED.getRGB(), painted.getRGB(39, 19));
        assertFalse(gen.isOpaque());
        assertEquals(new Dimension(4, 4), gen.getPreferredSize());
    }

    @Test
    public void urlSpacesRoundTrip() {
        assertEquals("file:/my%20shop/logo%20one.png", Gen.urlSync("file:/my shop/logo one.png"));
        assertEquals("file:/my shop/logo one.png", Gen.urlUnSync("file:/my%20shop/logo%20one.png"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // The digest must come back as 32 lower-case hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Gen.MD5("abc"));
    }

    @Test
    public void dialogsShowMessageTitleAndIcon() throws Exception {
        File icon = png(folder.getRoot(), "icon.png", Color.BLUE);
        List<String> shown = new ArrayList<>();
        Timer timer = Dialogs.answer(dialog -> {
            JOptionPane pane = Dialogs.find(dialog, JOptionPane.class);
            shown.add(dialog.getTitle() + ":" + pane.getMessage() + ":" + pane.getIcon().getIconWidth());
        });
        try {
            // The dialog records title:message:icon width, so the arguments here are message,
            // title, then icon URL; 4 is the test image's width.
            new Gen().showDialogs("Saved", "Shop", icon.toURI().toURL());
            Gen.showCustomMessage("Paid", "Till", icon.toURI().toURL(), icon.toURI().toURL());
        } finally {
            timer.stop();
        }
        assertEquals(Arrays.asList("Shop:Saved:4", "Till:Paid:4"), shown);
    }

    @Test
    public void datesFallBackToToday() {
        // Formatted with the default locale. The chooser with no date also yields today, and after
        // setDate its own format string is used.
        String today = new SimpleDateFormat("MMM d, yyyy").format(new Date());
        Gen gen = new Gen();
        assertEquals(today, Gen.getTodaysDate());
        assertEquals(today, gen.getTodaysDate1());
        JDateChooser chooser = new JDateChooser();
        assertEquals(today, gen.getDate(chooser));
        chooser.setDateFormatString("yyyy-MM-dd");
        chooser.setDate(new Date(0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(0)), gen.getDate(chooser));
        assertSame(chooser.getDateEditor().getUiComponent(), Gen.getFormattedDate(chooser));
    }

    @Test
    public void setLookAndFeelChoosesTheSystemOne() throws Exception {
        // Nimbus is set first so the assertion sees setLookAndFeel switch back to the system look
        // and feel.
        UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
        Gen.setLookAndFeel();
        assertEquals(UIManager.getSystemLookAndFeelClassName(), UIManager.getLookAndFeel().getClass().getName());
    }

    @Test
    public void fontsReachLabelsAndNestedComponents() {
        JLabel label = new JLabel("Total");
        // Loads a font from an absolute path, so that TrueType file must exist on the machine.
        Gen.setCustomFont("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", label, 18);
        assertEquals("DejaVu Sans", label.getFont().getFamily());
        assertEquals(18, label.getFont().getSize());

        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        JLabel nested = new JLabel("Cash");
        panel.add(nested);
        frame.getContentPane().add(panel);
        Font font = new Font(Font.SERIF, Font.BOLD, 21);
        // The font must reach both the frame and a label nested in a panel of its content pane.
        Gen.setFontForAll(frame, font);
        assertEquals(font, frame.getFont());
        assertEquals(font, nested.getFont());
        frame.dispose();
    }

    @Test
    public void tableLook() {
        JTable table = table();
        Gen.setTableColors(table, 10, 20, 30, 200, 210, 220);
        Color even = new Color(10, 20, 30);
        Color odd = new Color(200, 210, 220);
        assertEquals(even, table.getTableHeader().getBackground());
        for (int column = 0; column < 2; column++) {
            // prepareRenderer applies the cell renderer as painting would, so its background is
            // the colour shown for that row.
            assertEquals(even, table.prepareRenderer(table.getCellRenderer(0, column), 0, column).getBackground());
            assertEquals(odd, table.prepareRenderer(table.getCellRenderer(1, column), 1, column).getBackground());
        }
        Gen.setTableForegroundColor(table, 1, 2, 3);
        Gen.setTableBackgroundColor(table, 4, 5, 6);
        // Column index 1 is the second column, Qty, renamed in its header.
        Gen.changeColumnNames(table, 1, "Quantity");
        assertEquals(new Color(1, 2, 3), table.getForeground());
        assertEquals(new Color(4, 5, 6), table.getBackground());
        assertEquals("Quantity", table.getColumnModel().getColumn(1).getHeaderValue());
    }

    @Test
    public void emptyTableRemovesEveryRow() {
        JTable table = table();
        Gen.emptyTable(table);
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void imagesAreChosenCopiedAndScaledIntoLabels() throws Exception {
        File chosen = png(folder.newFolder("in"), "logo.png", Color.GREEN);
        String directory = new File(folder.getRoot(), "images").getPath();
        JLabel imageLabel = new JLabel();
        imageLabel.setSize(10, 6);
        JLabel fileNameLabel = new JLabel();
        List<String> titles = new ArrayList<>();
        Timer timer = Dialogs.answer(dialog -> {
            JFileChooser chooser = Dialogs.find(dialog, JFileChooser.class);
            // Records the chooser's title and whether the accept-all filter is offered, then
            // selects the prepared PNG and approves it as a user would.
            titles.add(dialog.getTitle() + ":" + chooser.isAcceptAllFileFilterUsed());
            chooser.setSelectedFile(chosen);
            chooser.approveSelection();
        });
        String path;
        try {
            path = new Gen().attachFile(imageLabel, fileNameLabel, directory, "png", "item");
        } finally {
            timer.stop();
        }
        assertEquals(Arrays.asList("Browse File:false"), titles);
        // The chosen file is copied under its own name into the given directory, which did not
        // exist before the call.
        assertEquals(directory + "/logo.png", path);
        assertEquals("logo.png", fileNameLabel.getText());
        assertEquals(Color.GREEN.getRGB(), ImageIO.read(new File(path)).getRGB(3, 3));
        assertEquals(Color.GREEN, iconColor(imageLabel));

        JLabel loaded = new JLabel();
        loaded.setSize(7, 5);
        new Gen().loadImage(loaded, png(folder.getRoot(), "red.png", Color.RED).getPath());
        assertEquals(Color.RED, iconColor(loaded));

        // Writing into the test classes root puts blue.png on the classpath, where /blue.png is
        // looked up as a resource.
        png(new File(GenTest.class.getResource("/").toURI()), "blue.png", Color.BLUE);
        new Gen().loadScaledImageFromSource(loaded, "/blue.png");
        assertEquals(Color.BLUE, iconColor(loaded));
    }

    @Test
    public void filesAreDeleted() throws Exception {
        File dir = folder.newFolder("images");
        File one = png(dir, "one.png", Color.RED);
        File two = png(dir, "two.png", Color.RED);
        Gen.deleteFile(one.getPath());
        assertFalse(one.exists());
        assertTrue(two.exists());
        png(dir, "three.png", Color.RED);
        // deleteAllFiles removes the files but keeps the directory.
        Gen.deleteAllFiles(dir.getPath());
        assertEquals(0, dir.list().length);
        assertTrue(dir.isDirectory());
    }
}
