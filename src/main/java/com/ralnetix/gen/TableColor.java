/*
 * Alternating row-colour cell renderer: it lets DefaultTableCellRenderer prepare the cell, then
 * replaces only its background.
 */
package com.ralnetix.gen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

//Paints even rows with the first color and odd rows with the second
public class TableColor extends DefaultTableCellRenderer {
    private final Color evenRow;
    private final Color oddRow;
    
    public TableColor(int redEvenRow,int greenEvenRow,int blueEvenRow,int redOddRow,int greenOddRow,int blueOddRow)
    {
        // Color rejects any component outside 0 to 255 with IllegalArgumentException.
        evenRow=new Color(redEvenRow,greenEvenRow,blueEvenRow);
        oddRow=new Color(redOddRow,greenOddRow,blueOddRow);
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {
        Component c=super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        // row is the view index, so stripes follow display order; selected cells get the stripe
        // colour too, replacing the selection background.
        c.setBackground(row%2==0 ? evenRow : oddRow);
        return c;
    }
}
