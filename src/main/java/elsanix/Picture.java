package elsanix;

import obledor.Circle;
import obledor.DBShape;
import obledor.Square;
import obledor.Triangle;

/*********************************************************************************************
 * The class Picture was written in order to demonstrate drawing with the library
 * obledor
 */
public class Picture {

    // instance variables
    private Square aWall;
    private Square aWindow;
    private Triangle aRoof;
    private Circle aSun;
    private Circle aSun2;

    /**
     * Constructor for the Picture class.
     * At creation time, the picture is drawn.
     */
    public Picture() {	
	draw();
    }

    /**
     * Start the program: create a Picture, which draws itself.
     */
    public static void main(String[] pArgs) {
        new Picture();
    }

    /**
     * Draw the picture with a wall, a black window, a roof and two suns,
     * then erase some of the shapes and print the number of existing shapes.
     */
    public void draw() {             
        aWall = new Square();	
        // Moves made before makeVisible only change coordinates; nothing is drawn until then. The
        // wall ends at (60, 140) with side (int)(35 * 3.5) = 122.
        aWall.moveVertical(80);
        aWall.changeSize(3.5);
        aWall.makeVisible();

        aWindow = new Square();
        aWindow.changeColor("black");
        aWindow.moveHorizontal(20);
        aWindow.moveVertical(100);
        aWindow.makeVisible();

        aRoof = new Triangle();
        // Height becomes 20 * 3 = 60 and width 40 * 3 = 120; the apex ends at (120, 80).
        aRoof.changeSize(3);
        aRoof.moveHorizontal(70);
        aRoof.moveVertical(30);
        aRoof.makeVisible();

        aSun = new Circle();
        aSun.moveHorizontal(180);
        aSun.moveVertical(-10);
        aSun.changeSize(1.5);
        aSun.makeVisible();

        aSun2 = new Circle();
        aSun2.moveVertical(-10);
        aSun2.changeSize(1.5);
        aSun2.makeVisible();

        // Prints false: aSun is at x 240 and aSun2 at x 60, though both have diameter (int)(35 *
        // 1.5) = 52.
        System.out.println(aSun.equals(aSun2));	  
        System.out.println(DBShape.getNbShapes());
        // Each shape is erased while still referenced; once nulled it can no longer be erased from
        // here.
        aWall.erase();
        aWall = null;
        aRoof.erase();
        aRoof = null;
        aSun2.erase();
        aSun2 = null;
        // gc and runFinalization are only requests, so the count printed next may drop by three or
        // less.
        System.gc(); // demande gentiment a JVM d'executer Ramasse-Miettes
        System.runFinalization();
        System.out.println(DBShape.getNbShapes());

    }

    /**
     * Change colours within the picture to black and white. 
     * NOTE: this does not use constants for colours.  Colours are
     * specified only as Strings.
     */
    public void setBlackAndWhite() {
        // draw lets the wall and the roof go, so only those still held change.
        if(aSun != null) {
            if(aWall != null) { aWall.changeColor("black"); }
            aWindow.changeColor("white");
            if(aRoof != null) { aRoof.changeColor("black"); }
            aSun.changeColor("black");
        }
    }

    /**
     * Change colours within the picture to red, black, yellow, green.
     * NOTE: this does not use constants for colours.  Colours are
     * specified only as Strings.
     */
    public void setColor() {
        if(aSun != null) {
            if(aWall != null) { aWall.changeColor("red"); }
            aWindow.changeColor("black");
            if(aRoof != null) { aRoof.changeColor("green"); }
            aSun.changeColor("yellow");
        }
    }
}
