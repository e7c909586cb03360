/*
 * Draws shapes on the one real canvas and reads pixels back through CanvasTests.colorAt. Because
 * that canvas is shared by all tests, a drawing left behind would change later pixel reads. The
 * other tests check equals one field at a time and check that the static shape counter rises with
 * each constructor.
 */
package obledor;

import static obledor.CanvasTests.colorAt;
import static obledor.CanvasTests.flushFinalizers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import org.junit.jupiter.api.Test;

/**
 * The shapes drawn on the real canvas. Each test erases what it draws.
 */
public class ShapesTest
{
    @Test
    public void makeVisiblePaintsAndMakeInvisibleClears() {
        DBShape[] vShapes = {new Circle(), new Square(), new Triangle()};
        Color[] vColors = {Color.YELLOW, Color.BLUE, Color.RED};
        // Circle and Square fill (60..95, 60..95); the Triangle's apex is (50, 50), its base
        // from (30, 70) to (70, 70).
        int[][] vInside = {{77, 77}, {94, 61}, {50, 65}};
        // Index vI pairs a shape with its default colour and a point inside it: the pixel must
        // show that colour while the shape is visible and white after makeInvisible.
        for (int vI = 0; vI < vShapes.length; vI++) {
            vShapes[vI].makeVisible();
            assertEquals(vColors[vI], colorAt(vInside[vI][0], vInside[vI][1]));
            vShapes[vI].makeInvisible();
            assertEquals(Color.WHITE, colorAt(vInside[vI][0], vInside[vI][1]));
        }

        // A square never made visible must stay undrawn after a move, so (90, 77), inside its new
        // span 80..115, stays white.
        DBShape vHidden = new Square();
        vHidden.moveRight();
        assertEquals(Color.WHITE, colorAt(90, 77));
    }

    @Test
    public void movesClearTheOldPlaceAndPaintTheNew() {
        Square vS = new Square();
        vS.makeVisible();
        // Each fixed move shifts the square by 20: 60 + 20 = 80, so (70, 77) is left behind and
        // must read white.
        vS.moveRight();      // 80..115
        assertEquals(Color.WHITE, colorAt(70, 77));
        assertEquals(Color.BLUE, colorAt(110, 77));
        vS.moveLeft();       // 60..95
        assertEquals(Color.BLUE, colorAt(70, 77));
        assertEquals(Color.WHITE, colorAt(110, 77));
        vS.moveUp();         // y 40..75
        assertEquals(Color.BLUE, colorAt(77, 45));
        assertEquals(Color.WHITE, colorAt(77, 85));
        vS.moveDown();       // y 60..95
        assertEquals(Color.WHITE, colorAt(77, 45));
        assertEquals(Color.BLUE, colorAt(77, 85));
        // Arbitrary moves take signed offsets: 60 - 30 = 30 on both axes, which puts (35, 35)
        // inside the square and (77, 77) outside it.
        vS.moveHorizontal(-30);  // 30..65
        vS.moveVertical(-30);    // y 30..65
        assertEquals(Color.BLUE, colorAt(35, 35));
        assertEquals(Color.WHITE, colorAt(77, 77));
        vS.makeInvisible();
    }

    @Test
    public void slowMovesEndAtTheNewPlace() {
        Square vS = new Square();
        vS.makeVisible();
        // Slow moves must end exactly at the offset: 60 + 4 = 64, so (62, 77), just left of the
        // edge, is white and (97, 77) is inside.
        vS.slowMoveHorizontal(4);    // 64..99
        assertEquals(Color.WHITE, colorAt(62, 77));
        assertEquals(Color.BLUE, colorAt(97, 77));
        vS.slowMoveHorizontal(-3);   // 61..96
        assertEquals(Color.BLUE, colorAt(62, 77));
        assertEquals(Color.WHITE, colorAt(97, 77));
        vS.slowMoveVertical(4);      // y 64..99
        assertEquals(Color.WHITE, colorAt(77, 62));
        assertEquals(Color.BLUE, colorAt(77, 97));
        vS.slowMoveVertical(-3);     // y 61..96
        assertEquals(Color.BLUE, colorAt(77, 62));
        assertEquals(Color.WHITE, colorAt(77, 97));
        vS.makeInvisible();
    }

    @Test
    public void changeSizeTruncatesAndSetSizeRedraws() {
        Square vS = new Square();
        vS.makeVisible();
        vS.changeSize(1.5);          // 35 * 1.5 gives 52: pixels 60..111
        // Column 111 blue and column 112 white pin the truncation of 52.5 down to 52; a size of 53
        // would paint column 112.
        assertEquals(Color.BLUE, colorAt(111, 100));
        assertEquals(Color.WHITE, colorAt(112, 100));
        vS.makeInvisible();

        Triangle vT = new Triangle();
        vT.makeVisible();
        vT.setSize(40, 80);          // base at y 90, from x 10 to 90
        // Height 40 below the apex at y 50 puts the base at y 90, so (50, 85) is inside.
        assertEquals(Color.RED, colorAt(50, 85));
        vT.setSize(10, 20);          // base at y 60
        // With height 10 the base moves up to y 60: (50, 65) now lies below it, while (50, 58) is
        // still inside.
        assertEquals(Color.WHITE, colorAt(50, 65));
        assertEquals(Color.RED, colorAt(50, 58));
        vT.makeInvisible();
    }

    @Test
    public void changeColorRepaints() {
        Square vS = new Square();
        vS.makeVisible();
        vS.changeColor("green");
        assertEquals(Color.GREEN, colorAt(77, 77));
        vS.makeInvisible();
    }

    @Test
    public void equalsComparesClassPlaceColourAndSize() {
        // In each unequal pair only one field differs, so every compared part is tested on its
        // own.
        assertTrue(new Triangle().equals(new Triangle()));
        assertTrue(new Circle(1, 2, "red", 3).equals(new Circle(1, 2, "red", 3)));
        assertFalse(new Circle(1, 2, "red", 3).equals(new Circle(9, 2, "red", 3)));
        assertFalse(new Circle(1, 2, "red", 3).equals(new Circle(1, 9, "red", 3)));
        assertFalse(new Circle(1, 2, "red", 3).equals(new Circle(1, 2, "blue", 3)));
        assertFalse(new Circle(1, 2, "red", 3).equals(new Circle(1, 2, "red", 9)));
        assertFalse(new Triangle(1, 2, "red", 3, 4).equals(new Triangle(1, 2, "red", 3, 9)));
        assertFalse(new Square().equals(null));
        // This square takes the Circle's default place, colour and size, so only the class
        // differs.
        assertFalse(new Square(60, 60, "yellow", 35).equals(new Circle()));
    }

    @Test
    public void getNbShapesCountsEachShapeMade() throws InterruptedException {
        flushFinalizers();
        int vN = DBShape.getNbShapes();
        // The shapes are held in locals, so they stay reachable while the counter is read.
        DBShape vC = new Circle();
        assertEquals(vN + 1, DBShape.getNbShapes());
        DBShape vS = new Square();
        DBShape vT = new Triangle();
        assertEquals(vN + 3, DBShape.getNbShapes());
    }

    @Test
    public void equalShapesOnOneSpotAreTwoDrawings() {
        Square vFirst = new Square();
        Square vSecond = new Square();
        vFirst.makeVisible();
        vSecond.makeVisible();
        // Canvas removes drawings by owner identity, so erasing the second of two equal squares
        // leaves the first painted.
        vSecond.makeInvisible();
        assertEquals(Color.BLUE, colorAt(77, 77));
        vFirst.makeInvisible();
        assertEquals(Color.WHITE, colorAt(77, 77));
    }
}
