package obledor;

/**
 * Class DBShape - a two-dimensional Shape that can be manipulated
 */
public class DBShape
{
    // Constante de deplacement
    public static final int STEP = 20;   // moved in equal steps

    // Nombre de formes actuellement existantes
    private static int aNbShapes = 0;

    /* caracteristiques d'une DBShape */
    private int aXPosition;
    private int aYPosition;
    private String aColor;
    private boolean aVisible;

    /**
     * Retourne le nombre de formes (ou objets) produits.
     */
    public static synchronized int getNbShapes() { return aNbShapes; }

    /**
     * Create a new invisible Shape at the given position with the given colour.
     */
    public DBShape(int pX, int pY, String pC) {
        aXPosition = pX;
        aYPosition = pY;
        aColor = pC;
        aVisible = false;
        // Counts every construction, subclasses included. Only finalize decrements, so the value
        // depends on when the collector runs.
        synchronized (DBShape.class) { aNbShapes++; }
    }
    public DBShape() {
        this(0, 0, "black");
    }

    /** Avant la destruction de la forme, decompter et cacher si possible ! */
    @Override
    public void finalize() {
        synchronized (DBShape.class) { aNbShapes--; }
        // erase acts only if the shape is still visible.
        erase();
    }

    /** Accesseurs. */
    public int getX() { return aXPosition; }
    public int getY() { return aYPosition; }
    public String getColor() { return aColor; }
    public boolean isVisible() { return aVisible; }

    /**
     * Make this Shape visible and draw it.
     */
    public void makeVisible() {
        aVisible = true;
        draw();
    }

    /**
     * Make this Shape invisible. If it was already invisible, do
     * nothing.
     */
    public void makeInvisible() {
        // Order matters: erase does nothing once aVisible is false.
        erase();
        aVisible = false;
    }

    /**
     * Draw the Shape with the current specifications on screen.
     */
    public void draw() {
        if(isVisible()) {
            Canvas vCanvas = Canvas.getCanvas();
            drawSpec(vCanvas);
            vCanvas.wait(100);
        }
    }
    // A redefinir dans les sous-classes
    protected void drawSpec(Canvas pCanv) {
        System.out.println("Don't know how to draw !");
    }

    /**
     * Erase the Shape from the screen.
     */
    public void erase() {
        if(isVisible()) {
            Canvas vCanvas = Canvas.getCanvas();
            vCanvas.erase(this);
        }
    }

    /**
     * Move the Shape a few pixels to the right.
     */
    public void moveRight() {
        moveHorizontal(STEP);
    }

    /**
     * Move the Shape a few pixels to the left.
     */
    public void moveLeft() {
        moveHorizontal(-STEP);
    }

    /**
     * Move the Shape a few pixels up.
     */
    public void moveUp() {
        moveVertical(-STEP);
    }

    /**
     * Move the Shape a few pixels down.
     */
    public void moveDown() {
        moveVertical(STEP);
    }

    /**
     * Move the Shape horizontally by 'distance' pixels.
     */
    public void moveHorizontal(int pDistance) {
        // Erase at the old position before moving, then redraw at the new one. Both do nothing
        // while the shape is invisible.
        erase();
        aXPosition += pDistance;
        draw();
    }

    /**
     * Move the Shape vertically by 'distance' pixels.
     */
    public void moveVertical(int pDistance) {
        erase();
        aYPosition += pDistance;
        draw();
    }

    /**
     * Slowly move the Shape horizontally by 'distance' pixels.
     */
    public void slowMoveHorizontal(int pDistance) {
        int vDelta;
        int vDist;
        // Split into a unit step and a count, e.g. -5 gives delta -1 and 5 steps. For
        // Integer.MIN_VALUE the negation overflows and no step is taken.
        if(pDistance < 0) {
            vDelta = -1;
            vDist = -pDistance;
        } else {
            vDelta = 1;
            vDist = pDistance;
        }

        // Draws after each one-pixel step, with no erase in between.
        for(int vI = 0; vI < vDist; vI++) {
            aXPosition += vDelta;
            draw();
        }
    }

    /**
     * Slowly move the Shape vertically by 'distance' pixels.
     */
    public void slowMoveVertical(int pDistance) {
        int vDelta;
        int vDist;
        if(pDistance < 0) {
            vDelta = -1;
            vDist = -pDistance;
        } else {
            vDelta = 1;
            vDist = pDistance;
        }

        for(int vI = 0; vI < vDist; vI++) {
            aYPosition += vDelta;
            draw();
        }
    }

    /**
     * Change the size by a factor.
     */
    public void changeSize(double pCoeff) {
        erase();
        changeSizeSpec(pCoeff);
        draw();
    }
    // A redefinir dans les sous-classes
    protected void changeSizeSpec(double pCoeff) {
        System.out.println("Don't know how to change size !");
    }

    /**
     * Change the colour.
     */
    public void changeColor(String pNewColor) {
        // The colour is replaced without an erase, then redrawn at the same place.
        aColor = pNewColor;
        draw();
    }

    /**
     * Deux formes sont egales si elles sont de meme classe,
     * au meme endroit et de meme couleur.
     */
    @Override
    public boolean equals(Object pO) {
        if (pO == this) { return true; } // meme objet

        if (pO == null) { return false; }

        // Exact class match: a Square never equals a Circle or a plain DBShape, and the subclass
        // casts that follow are valid.
        if (pO.getClass() != getClass()) { return false; } // mauvaise classe -> faux

        DBShape vS = (DBShape) pO;
        // Size is not compared here; subclasses add it.
        return (getX() == vS.getX() && getY() == vS.getY()
                && getColor().equals(vS.getColor()) );
    }
}
