/*
 * Provides helpers for a Swing desktop interface: a component that paints a stretched background
 * image, URL space conversion, MD5 hex digests, message dialogs, date text from a JDateChooser,
 * fonts, table colors and clearing, and image choosing, scaling, loading and deleting. attachFile,
 * loadImage and loadScaledImageFromSource share one image path: read a BufferedImage, redraw it
 * with bilinear interpolation into an RGB buffer the size of the target label, and set that buffer
 * as the label's icon. The label therefore needs a nonzero laid-out size, because BufferedImage
 * rejects a zero width or height. attachFile also copies the chosen image into a directory and
 * returns the stored path, which loadImage can read back later.
 */
package com.ralnetix.gen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class Gen extends JComponent{
    /**
     * Stays null when the no-argument constructor is used, and paintComponent then draws nothing.
     */
    private Image image;
    
    public Gen()
    {
        
    }
    //A constructor that takes the background image
    public Gen(Image image)
    {
        this.image=image;
        // A null observer means an image that is not fully loaded reports -1 for its width and
        // height.
        Dimension size=new Dimension(image.getWidth(null),image.getHeight(null));
        setPreferredSize(size);
        setMaximumSize(size);
        setMinimumSize(size);
        // Non-opaque tells Swing to paint the parent behind this component, which matters because
        // paintComponent never clears its area.
        setOpaque(false);
    }
    //method that deals with the background image and its parameter assignment
    @Override
    public void paintComponent(Graphics graphics) {
        if(image != null)
        {
            // The image is scaled to the component's current size, not its natural size, so a
            // layout that resizes the component stretches the picture.
            graphics.drawImage(image, 0, 0, getWidth(), getHeight(), null);
        }
    }
    
    //Converts white space to %20
    public static String urlSync(String url)
    {
        // Replaces every space, so "my file.png" becomes "my%20file.png"; no other character is
        // encoded.
        if(url.contains(" "))
        {
            url=url.replace(" ","%20");
        }
        return url;
    }
    //Converts %20 to white space
    public static String urlUnSync(String url)
    {
        // A literal "%20" that was in the text before urlSync also turns into a space, so the two
        // methods only undo each other when the input had no "%20".
        if(url.contains("%20"))
        {
            url=url.replace("%20"," ");
        }
        return url;
    }
    
    //MD5 hash as a hex string
    public static String MD5(String text) {
        try  {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can give different
            // digests on machines with different defaults.
            byte[] array = md.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                // ORing with 0x100 forces three hex digits and substring(1,3) keeps the low two.
                // For example, byte 0x0A gives "10a" and then "0a", and byte -10 masks to 0xF6,
                // giving "1f6" and then "f6". The 16 digest bytes give 32 lowercase characters.
                sb.append(Integer.toHexString(
                        (array[i] & 0xFF) | 0x100).substring(1,3));
            }
            return sb.toString();
        }catch(NoSuchAlgorithmException e)
        {
            // Null comes back only when the runtime has no MD5 provider, so callers must allow for
            // it.
            return null;
        }
    }
    
    public void showDialogs(String msg,String windowTitle,URL path)
    {
        // With a null parent the dialog has no owner window, and the icon is loaded from the given
        // URL.
        JOptionPane.showMessageDialog(null,msg,windowTitle,JOptionPane.INFORMATION_MESSAGE,new ImageIcon(path));
    }
    
    public static void showCustomMessage(String msg,String windowTitle,URL iconPathMain,URL iconPathTitle)
    {
        JOptionPane jp=new JOptionPane(msg,JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION,new ImageIcon(iconPathMain));
        // The dialog's parent is cast to Frame so that the title icon can be set on it. The dialog
        // from createDialog is modal, so setVisible blocks until the user closes it.
        JDialog dlgMessage = jp.createDialog(null,windowTitle);
        
        ((Frame)dlgMessage.getParent()).setIconImage(new ImageIcon(iconPathTitle).getImage());
        dlgMessage.setResizable(true);
        dlgMessage.setVisible(true);
    }
    
    //Today's date
    public static String getTodaysDate()
    {
        // The pattern gives an abbreviated month name, the day without a leading zero and a
        // four-digit year.
        Format formatter=new SimpleDateFormat("MMM d, yyyy");
        Calendar calendar=Calendar.getInstance();
        return formatter.format(calendar.getTime());
    }
    //calling getDate to return formated date, while handling empty date
    public String getDate(JDateChooser jDateChooser)
    {
        String date=null;
        
        // Empty editor text means no date was picked, so today's date in the getTodaysDate pattern
        // is used. Otherwise the text is returned as the chooser displays it, in whatever format
        // the chooser is set to.
        if(chooseDate(jDateChooser).getText().equals(""))
        {
            date=getTodaysDate();
        }
        else
        {
            date=chooseDate(jDateChooser).getText();
        }
        return date;
    }
    //For returning Today's date - just to call the instance
    public String getTodaysDate1()
    {
        return getTodaysDate();
    }
    //Returning date via JTextField
    private JTextField chooseDate(JDateChooser jDateChooser)
    {
        // The cast assumes the date editor's UI component is a JTextField; any other component
        // type throws ClassCastException.
        return (JTextField) jDateChooser.getDateEditor().getUiComponent();
    }
    
    //set Look And Feel
    public static void setLookAndFeel()
    {
        //Sets the operating systems look and feel if possible
        try {
            try {
                // Components built before this call keep their old look, so it has to run before
                // the interface is created.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (UnsupportedLookAndFeelException ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
    
    //setting custom font
    public static void setCustomFont(String path,JLabel label,int size) {
        try {
            //create the font to use. Specify the size!
            Font f=Font.createFont(Font.TRUETYPE_FONT,new File(path));
            // The cast to float matters because deriveFont(float) sets the size, while
            // deriveFont(int) would set the style. If the font file is missing or unreadable, the
            // stack trace is printed and the label keeps its font.
            f=f.deriveFont((float) size);
            label.setFont(f);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    //setting font for all fields and labels
    public static void setFontForAll(JFrame f,Font font)
    {
        f.setFont(font);
        // Only descendants of the content pane are reached, so a menu bar attached to the frame is
        // not.
        setFontRecursive(f.getContentPane().getComponents(), font);
    }
    //applies the font to the components and everything nested inside them
    public static void setFontRecursive(Component[] components, Font font) {
        for (Component component : components) {
            component.setFont(font);
            // Every Swing JComponent is a Container, so the recursion also reaches the inner parts
            // of composite components such as combo boxes and scroll panes.
            if ( component instanceof Container )
                setFontRecursive(((Container)component).getComponents(), font);
        }
    }
    //setting table colors
    public static void setTableColors(JTable jTable,int redEvenRow,int greenEvenRow,int blueEvenRow,int redOddRow,int greenOddRow,int blueOddRow)
    {
        JTableHeader header = jTable.getTableHeader();
        // The header uses the even-row color.
        header.setBackground(new Color(redEvenRow,greenEvenRow,blueEvenRow));
        
        int columns = jTable.getColumnCount();
        for(int i=0;i<columns;i++)
        {
            // Each column gets its own renderer instance built from both row colors.
            jTable.getColumnModel().getColumn(i).setCellRenderer(new TableColor(redEvenRow,greenEvenRow,blueEvenRow,redOddRow,greenOddRow,blueOddRow));
        }
    }
    //Seting the Text color of tables (Rows, columns and titles)
    public static void setTableForegroundColor(JTable jTable,int r,int g,int b)
    {
        jTable.setForeground(new Color(r,g,b));
    }
    //Seting the background color of tables (Rows, columns and titles)
    public static void setTableBackgroundColor(JTable jTable,int r,int g,int b)
    {
        jTable.setBackground(new Color(r,g,b));
    }
    //to empty tables
    public static void emptyTable(JTable table)
    {
        // The cast requires a DefaultTableModel. Row 0 is removed until none remain, and each
        // removal fires its own model event.
        DefaultTableModel tableModel=(DefaultTableModel) table.getModel();
        while(tableModel.getRowCount()>0)
        {
            tableModel.removeRow(0);
        }
    }
    
    //resolving JTextField format for dates
    public static JTextField getFormattedDate(JDateChooser dateChooser)
    {
        // Does the same as chooseDate, but is public and static so it can be called without an
        // instance.
        return (JTextField) dateChooser.getDateEditor().getUiComponent();
    }
    
    public String attachFile(JLabel imageLabel,
            JLabel fileNameLabel,
            String directoryName,
            String fileExtension,
            String alternateFileName) {
        String path=null;
        try {
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Browse File");
            chooser.setAcceptAllFileFilterUsed(false);
            // The dialog result is not checked. If the user cancels, getSelectedFile is null,
            // ImageIO.read throws, the catch prints it, and the method returns null.
            chooser.showOpenDialog(this);

            File f = chooser.getSelectedFile();
            BufferedImage bi = ImageIO.read(f);
            // The icon buffer always has the label's size, regardless of the image's aspect ratio.
            BufferedImage resizedImage=new BufferedImage(imageLabel.getWidth(),imageLabel.getHeight(),BufferedImage.TYPE_INT_RGB);
            
            Graphics2D graphics2D=resizedImage.createGraphics();
            graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics2D.drawImage(bi, 0, 0, imageLabel.getWidth(),imageLabel.getHeight(),null);
            graphics2D.dispose();
            
            ImageIcon imageIcon=new ImageIcon(resizedImage);
            imageLabel.setIcon(imageIcon);
            
            // Both branches write the same full-size original image, not the resized one. The only
            // difference is that a missing directory is created first. The bytes are encoded as
            // fileExtension but stored under the chosen file's own name, so the name's extension
            // may differ from the encoding.
            File dir = new File(directoryName);
            //checking the destination folder for images. If it does not exist create one and write the image
            if (!dir.exists()) {
                dir.mkdirs();
                ImageIO.write(bi, fileExtension, new File(directoryName+"/" + f.getName()));
            } else {
                ImageIO.write(bi, fileExtension, new File(directoryName+"/" + f.getName()));
            }
            if(fileNameLabel.equals(""))
            {
                fileNameLabel.setText(alternateFileName+"."+fileExtension);
                path=directoryName+"/"+alternateFileName+"."+fileExtension;
            }
            else
            {
                fileNameLabel.setText(f.getName());
                // The returned path matches the file name written above.
                path=directoryName+"/"+f.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the dialog was cancelled or any read or write step failed.
        return path;
    }
    
    //To loadImage to imageLabel undependent of jframe
    public void loadImage(JLabel imageLabel,String path)
    {
        try {
            // A missing or unreadable file throws an IOException, which is logged, and the label's
            // icon is left unchanged.
            BufferedImage bi1 = ImageIO.read(new File(path));
            BufferedImage resizedImage1=new BufferedImage(imageLabel.getWidth(),imageLabel.getHeight(),BufferedImage.TYPE_INT_RGB);
            
            Graphics2D graphics2D1=resizedImage1.createGraphics();
            graphics2D1.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics2D1.drawImage(bi1, 0, 0, imageLabel.getWidth(),imageLabel.getHeight(),null);
            graphics2D1.dispose();
            
            ImageIcon imageIcon1=new ImageIcon(resizedImage1);
            imageLabel.setIcon(imageIcon1);
        } catch (IOException ex) {
            Logger.getLogger(Gen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    //load image from source
    public void loadScaledImageFromSource(JLabel imageLabel,String SourcePath)
    {
        // getResourceAsStream resolves the path relative to this class's package unless it starts
        // with "/", and try-with-resources closes the stream. A missing resource yields a null
        // stream, and ImageIO.read then throws IllegalArgumentException, which is not caught here
        // and reaches the caller.
        try (InputStream inputStream =getClass().getResourceAsStream(SourcePath)) {
            BufferedImage bi1 = ImageIO.read(inputStream);
            BufferedImage resizedImage1=new BufferedImage(imageLabel.getWidth(),imageLabel.getHeight(),BufferedImage.TYPE_INT_RGB);
            
            Graphics2D graphics2D1=resizedImage1.createGraphics();
            graphics2D1.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics2D1.drawImage(bi1, 0, 0, imageLabel.getWidth(),imageLabel.getHeight(),null);
            graphics2D1.dispose();
            
            ImageIcon imageIcon1=new ImageIcon(resizedImage1);
            imageLabel.setIcon(imageIcon1);
        } catch (IOException ex) {
            Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    //deleting a file
    public static void deleteFile(String PathName) {
        try{
            File file = new File(PathName);

            // File.delete returns false instead of throwing when the file is absent or is a
            // non-empty directory; the result is only printed.
            if(file.delete()){
                System.out.println("File Deleted");
            }else System.out.println("File Not Deleted");
        } catch(Exception e){

            e.printStackTrace();

        }
    }
    
    //deleting all files in a specified source folder
    public static void deleteAllFiles(String sourceDirectory){
       
        try{

        File dir=new File(sourceDirectory);
         
        // Only the directory's direct entries are deleted, and each result is ignored.
        // Subdirectories that still hold files stay, because delete fails on a non-empty
        // directory.
        if(dir.exists()&&dir.isDirectory()){
           
            String[] files=dir.list();
           
          for(String name:files){
          
              //construct the file structure
              File file=new File(dir, name);
             
              //delete file
              file.delete();
              
          }
        }
        }catch(Exception e){
        e.printStackTrace();
        }
    }
    
    //changing names
    public static void changeColumnNames(JTable jTable,int columnIndex,String columnName)
    {
        // The index counts columns in the column model's current order, which can differ from the
        // model order after the user drags columns. An index out of range throws.
        jTable.getColumnModel().getColumn(columnIndex).setHeaderValue(columnName);
    }
}
