/*
 * Calls each TestUtil reflection check on the shape classes, once with arguments that hold and
 * once or more with a single argument changed so that the check must fail.
 */
package obledor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

/**
 * TestUtil's checks on the shape classes, run from src/main/java as hasMethodOver needs.
 */
public class TestUtilTest
{
    @Test
    public void hasConstantInt() {
        assertTrue(TestUtil.hasConstantInt(DBShape.class, "usf", "int", "STEP", 20));
        // Only the expected value changes here, from 20 to 21; the next line changes only the
        // modifier string.
        assertFalse(TestUtil.hasConstantInt(DBShape.class, "usf", "int", "STEP", 21));
        assertFalse(TestUtil.hasConstantInt(DBShape.class, "isf", "int", "STEP", 20));
    }

    @Test
    public void hasField() {
        assertTrue(TestUtil.hasField(Circle.class, "i", "int", "aDiameter"));
        assertFalse(TestUtil.hasField(Circle.class, "u", "int", "aDiameter"));
        assertFalse(TestUtil.hasField(Circle.class, "i", "double", "aDiameter"));
    }

    @Test
    public void hasConstructor() {
        assertTrue(TestUtil.hasConstructor(Circle.class, "u", 4));
        // ShapesTest builds Circle both with four arguments and with none, so counts 4 and 0 hold
        // while 3 does not.
        assertTrue(TestUtil.hasConstructor(Circle.class, "u", 0));
        assertFalse(TestUtil.hasConstructor(Circle.class, "u", 3));
    }

    @Test
    public void hasMethod() {
        assertTrue(TestUtil.hasMethod(Triangle.class, "u", "setSize", 2));
        assertFalse(TestUtil.hasMethod(Triangle.class, "u", "setSize", 1));
    }

    @Test
    public void hasMethodP() {
        // Types are given by name: primitives as written, the String return type fully qualified,
        // and an empty array when there are no parameters.
        assertTrue(TestUtil.hasMethodP(Triangle.class, "u", "void", "setSize",
                new String[] {"int", "int"}));
        assertTrue(TestUtil.hasMethodP(DBShape.class, "u", "java.lang.String", "getColor",
                new String[] {}));
        assertFalse(TestUtil.hasMethodP(Triangle.class, "u", "void", "setSize",
                new String[] {"int", "double"}));
    }

    @Test
    public void getNbFields() {
        // TestUtil must find six fields declared by DBShape.
        assertEquals(6, TestUtil.getNbFields(DBShape.class));
    }

    @Test
    public void hasModifiers() throws Exception {
        Field vF = DBShape.class.getDeclaredField("aNbShapes");
        assertTrue(TestUtil.hasModifiers(vF, "p"));
        assertTrue(TestUtil.hasModifiers(vF, "is"));
        assertFalse(TestUtil.hasModifiers(vF, "u"));
        assertFalse(TestUtil.hasModifiers(vF, "pf"));
        assertFalse(TestUtil.hasModifiers(DBShape.class.getDeclaredField("aColor"), "ps"));
    }

    @Test
    public void hasMethodOver() {
        assertTrue(TestUtil.hasMethodOver(Circle.class, "drawSpec", 1));
        assertTrue(TestUtil.hasMethodOver(Triangle.class, "equals", 1));
        assertFalse(TestUtil.hasMethodOver(Triangle.class, "setSize", 2));
        // String is not one of the shape classes, and for its equals the check must return false.
        assertFalse(TestUtil.hasMethodOver(String.class, "equals", 1));
    }
}
