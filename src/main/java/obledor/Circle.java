/*
 * Circle adds a diameter to DBShape. It draws an ellipse that wide and high at the shape's
 * position and scales the diameter. Two circles are equal only if their diameters also match.
 */
package obledor;

import java.awt.geom.Ellipse2D;

/**
 * A circle that can be manipulated and that draws itself on a canvas.
 * 
 */

public class Circle extends DBShape
{
    private int aDiameter;

    public Circle(int pX, int pY, String pC, int pD) {
        super(pX, pY, pC);
        aDiameter = pD;
    }

    public Circle() {
        this(60, 60, "yellow", 35);
    }

    @Override
    protected void drawSpec(Canvas pCanv) {
        pCanv.draw(this, getColor(),
                new Ellipse2D.Double(getX(), getY(), aDiameter, aDiameter));
    }

    @Override
    protected void changeSizeSpec(double pCoeff) {
        // The cast truncates toward zero, so a diameter of 35 scaled by 1.5 becomes 52.
        aDiameter = (int) (aDiameter * pCoeff);
    }

    @Override
    public boolean equals(Object pO) {
        return super.equals(pO) && (aDiameter == ((Circle) pO).aDiameter);
    }
}
