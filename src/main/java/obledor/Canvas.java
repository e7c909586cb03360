package obledor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * The white window in which the shapes draw themselves. Each object keeps one drawing, told
 * apart by identity; the last drawn lies on top.
 */
public class Canvas extends JPanel
{
    // La seule toile du programme
    private static Canvas aCanvas;

    private JFrame aFrame;
    private List<Drawing> aDrawings = new ArrayList<>();

    /** A drawing: the object that owns it, its colour and its shape. */
    private record Drawing(Object aOwner, Color aColor, Shape aShape) { }

    /**
     * Return the canvas of the program, made on the first call, and show its window.
     */
    public static synchronized Canvas getCanvas() {
        if (aCanvas == null) {
            aCanvas = new Canvas();
        }
        aCanvas.aFrame.setVisible(true);
        return aCanvas;
    }

    /**
     * Create the canvas in a window that is disposed when closed.
     */
    private Canvas() {
        setBackground(Color.WHITE);
        setPreferredSize(new Dimension(300, 300));
        aFrame = new JFrame("obledor");
        aFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        aFrame.setContentPane(this);
        aFrame.pack();
    }

    /**
     * Draw pShape, filled in the named colour, as the drawing of pObject, in place of its
     * earlier one.
     */
    public synchronized void draw(Object pObject, String pColor, Shape pShape) {
        erase(pObject);
        aDrawings.add(new Drawing(pObject, toColor(pColor), pShape));
        repaint();
    }

    /**
     * Remove the drawing of pObject, if it has one.
     */
    public synchronized void erase(Object pObject) {
        aDrawings.removeIf(vD -> vD.aOwner() == pObject);
        repaint();
    }

    /**
     * Pause the calling thread for pMilliseconds.
     */
    public void wait(int pMilliseconds) {
        try {
            Thread.sleep(pMilliseconds);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Paint the drawings in the order they were made.
     */
    @Override
    protected synchronized void paintComponent(Graphics pG) {
        super.paintComponent(pG);
        for (Drawing vD : aDrawings) {
            pG.setColor(vD.aColor());
            ((Graphics2D) pG).fill(vD.aShape());
        }
    }

    /**
     * The java.awt.Color constant named pColor, e.g. "red" or "LIGHT_GRAY"; black if none.
     */
    private static Color toColor(String pColor) {
        try {
            return (Color) Color.class.getField(pColor).get(null);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
