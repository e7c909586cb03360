package obledor;

import java.awt.Polygon;

/**
 * A triangle that can be manipulated and that draws itself on a canvas.
 */



public class Triangle extends DBShape
{
    // Les attributs prives ne peuvent etre utilises que par la
    // classe.
    private int aHeight;
    private int aWidth;

    public Triangle(int pX, int pY, String pC, int pH, int pW) {
        super(pX, pY, pC);
        aHeight = pH;
        aWidth = pW;
    }

    public Triangle() {
        this(50, 50, "red", 20, 40);
    }


    @Override
    protected void drawSpec(Canvas pCanv) {
        // The apex is at (x, y) and the base at y + height, from x - w/2 to x + w/2. The defaults
        // give (50,50), (70,70), (30,70).
        int[] vXPoints = {getX(), getX() + aWidth / 2, getX() - aWidth / 2};
        int[] vYPoints = {getY(), getY() + aHeight, getY() + aHeight};
        pCanv.draw(this, getColor(),
                new Polygon(vXPoints, vYPoints, vXPoints.length));
    }

    @Override
    protected void changeSizeSpec(double pCoeff) {
        // Each dimension truncates separately, so the proportions can drift.
        aHeight = (int) (aHeight * pCoeff);
        aWidth = (int) (aWidth * pCoeff);
    }

    /**
     * Change la hauteur et la largeur du triangle.
     */
    public void setSize(int pNewHeight, int pNewWidth) {
        // Erase before resizing so the old outline is removed.
        erase();
        aHeight = pNewHeight;
        aWidth = pNewWidth;
        draw();
    }

    @Override
    public boolean equals(Object pO) {
        return super.equals(pO) && (aHeight == ((Triangle) pO).aHeight)
        && (aWidth == ((Triangle) pO).aWidth);
    }
}
