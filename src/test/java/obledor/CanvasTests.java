package obledor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Helpers of the tests on the real canvas: what it shows, painted into an image, and the count
 * of shapes settled by running pending finalizers.
 */
public class CanvasTests
{
    /** All that the canvas shows. */
    public static BufferedImage image() {
        Canvas vCanvas = Canvas.getCanvas();
        BufferedImage vImage = new BufferedImage(vCanvas.getWidth(), vCanvas.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics vG = vImage.getGraphics();
        vCanvas.paint(vG);
        vG.dispose();
        return vImage;
    }

    /** The colour shown at (pX, pY). */
    public static Color colorAt(int pX, int pY) {
        return new Color(image().getRGB(pX, pY));
    }

    /** Run the finalizers of the shapes already unreachable, so that getNbShapes settles. */
    public static void flushFinalizers() throws InterruptedException {
        for (int vI = 0; vI < 3; vI++) {
            System.gc();
            Thread.sleep(100);
            System.runFinalization();
        }
    }
}
