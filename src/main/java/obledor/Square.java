/*
 * Square adds one side length to DBShape. It draws a Rectangle aSide by aSide at the shape's
 * position and scales aSide by truncation. Two squares are equal only if their sides also match.
 */
package obledor;

import java.awt.Rectangle;

/**
 * Un carre qui peut etre manipule et qui se dessine lui-meme.
 */


public class Square extends DBShape
{
    private int aSide;

    public Square(int pX, int pY, String pC, int pS) {
        super(pX, pY, pC);
        aSide = pS;
    }

    public Square() {
        this(60, 60, "blue", 35);
    }

    @Override
    protected void drawSpec(Canvas pCanv) {
        pCanv.draw(this, getColor(),
                new Rectangle(getX(), getY(), aSide, aSide));
    }

    @Override
    protected void changeSizeSpec(double pCoeff) {
        aSide = (int) (aSide * pCoeff);
    }

    @Override
    public boolean equals(Object pO) {
        return super.equals(pO) && (aSide == ((Square) pO).aSide);
    }
}
