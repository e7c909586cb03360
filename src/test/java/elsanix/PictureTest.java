/*
 * Builds a Picture on the shared canvas while capturing what it prints to System.out, then checks
 * the three printed lines against the shape count and samples pixels through CanvasTests.colorAt.
 * The second test calls setBlackAndWhite and then setColor on a Picture it holds, and reads the
 * same spots back after each call.
 */
package elsanix;

import static obledor.CanvasTests.colorAt;
import static obledor.CanvasTests.flushFinalizers;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import obledor.DBShape;
import org.junit.jupiter.api.Test;

/**
 * The picture drawn on the real canvas.
 */
public class PictureTest
{
    @Test
    public void pictureKeepsTheWindowAndTheSun() throws InterruptedException {
        // Settling pending finalizers first keeps shapes left over from earlier tests from
        // shifting the baseline vN while this test runs.
        flushFinalizers();
        int vN = DBShape.getNbShapes();
        PrintStream vOut = System.out;
        ByteArrayOutputStream vPrinted = new ByteArrayOutputStream();
        // Autoflush is on so each printed line reaches vPrinted, and the finally block restores
        // the real stream even if the constructor throws.
        System.setOut(new PrintStream(vPrinted, true));
        try {
            new Picture();
        } finally {
            System.setOut(vOut);
        }
        String[] vLines = vPrinted.toString().split("\\R");
        assertEquals("false", vLines[0]);
        assertEquals(vN + 5, Integer.parseInt(vLines[1]));
        int vLast = Integer.parseInt(vLines[2]);
        // The third count may fall anywhere in a range: with vN = 10, any value from 12 to 15
        // passes.
        assertTrue(vN + 2 <= vLast && vLast <= vN + 5, vLines[2]);

        assertEquals(Color.BLACK, colorAt(97, 177));     // the window
        assertEquals(Color.YELLOW, colorAt(266, 76));    // the sun
        assertEquals(Color.WHITE, colorAt(150, 230));    // the wall alone
        assertEquals(Color.WHITE, colorAt(120, 120));    // the roof alone
        assertEquals(Color.WHITE, colorAt(86, 76));      // the second sun
    }

    @Test
    public void colourChangesActOnTheShapesStillHeld() {
        Picture vPicture = new Picture();
        vPicture.setBlackAndWhite();
        assertEquals(Color.WHITE, colorAt(97, 177));     // the window
        assertEquals(Color.BLACK, colorAt(266, 76));     // the sun
        assertEquals(Color.WHITE, colorAt(150, 230));    // no wall
        vPicture.setColor();
        assertEquals(Color.BLACK, colorAt(97, 177));
        assertEquals(Color.YELLOW, colorAt(266, 76));
        assertEquals(Color.WHITE, colorAt(120, 120));    // no roof
    }
}
