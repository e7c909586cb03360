/*
 * Checks by reflection whether a class declares a field, int constant, constructor or method with
 * the given modifiers, name, type and parameter count or parameter types. Each has* method walks
 * only the class's declared members, not inherited ones, and returns true at the first member the
 * matching is* check accepts. Every is* check hands the modifiers to one of three hasModifiers
 * overloads, which read a string of letter codes. hasMethodOver also reads the class's source file
 * and looks for @Override just before the method's name.
 */
package obledor;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Scanner;

public class TestUtil {

    /*-----------------------------------------
     * Test0 : Verifier les requis pour une constante
     * -----------------------------------------
     */
    public static boolean isConstantInt(Field pF,
            String pL, String pT, String pN, int pV) {
        boolean vR;

        try {
            // setAccessible lets get read a private constant. The && below calls get only after
            // isField has matched, so other fields are never read.
            pF.setAccessible(true);
            vR = isField(pF, pL, pT, pN)
            && pV == ((Integer) pF.get(null)).intValue();

        } catch (IllegalAccessException iae) {
            System.out.println("pb d'acces a la constante" + pN);
            vR = false;
        }

        return vR;
    }

    /*-----------------------------------------
     * Test1: Verifier les requis pour un champ
     * -----------------------------------------
     */
    public static boolean isField(Field pF,
            String pL, String pT, String pN) {
        // The type is compared by simple name, so pT is written as int or String, not as a
        // qualified name.
        return hasModifiers(pF, pL) && pF.getType().getSimpleName().equals(pT)
        && pF.getName().equals(pN);
    }

    /*-----------------------------------------
     * Test2: Verifier les requis pour un constructeur
     * -----------------------------------------
     */
    public static boolean isConstructor(Constructor pC, String pL,
            int pN) {
        // Constructors are checked only for visibility and parameter count, because their
        // hasModifiers overload ignores the f and s letters.
        return hasModifiers(pC, pL) && pC.getParameterTypes().length == pN;
    }

    /*-----------------------------------------
     * Test3: Verifier les requis pour une methode
     * -----------------------------------------
     */
    public static boolean isMethod(Method pM, String pL, String pN,
            int pP) {
        // The return type is not checked, so any method with this name and parameter count
        // matches.
        return hasModifiers(pM, pL) && pM.getName().equals(pN)
        && pM.getParameterTypes().length == pP;
    }

    /*---------------------------------------------------
     * Test4: Verifier les requis pour une MethodeParametrable
     * ---------------------------------------------------
     */
    public static boolean isMethodP(Method pM, String pL, String pT,
            String pN, String[] pP) {
        boolean vR;

        /* Test du nom de m. et des modifiers ... */
        vR = pM.getName().equals(pN);
        // Any r letter is stripped from the code before the modifier check.
        if (pL.contains("r")) {
            pL = pL.replace("r", "");
        }
        vR = vR && hasModifiers(pM, pL);

        /* Test du type de retour */
        vR = vR && pM.getReturnType().getName().equals(pT);

        /* Test des types des parametres */
        Class[] vP = pM.getParameterTypes();
        // The return type above is matched by its full name, such as java.lang.String or void,
        // while the parameters below use simple names such as String. If the lengths differ, vR is
        // already false, so the && in the loop skips pP[vI] and never reads past its end.
        vR = vR && vP.length == pP.length;
        for (int vI = 0; vI < vP.length; vI++) {
            vR = vR && vP[vI].getSimpleName().equals(pP[vI]);
        }

        return vR;
    }

    /*-----------------------------------------
     * Verifie le nb total de champs
     * -----------------------------------------
     */
    public static int getNbFields(Class pC) {
        // Counts the fields pC itself declares, of any visibility, without inherited ones.
        return pC.getDeclaredFields().length;
    }

    /*-----------------------------------------
     * Verifie l'existence d'une constante
     * -----------------------------------------
     */
    public static boolean hasConstantInt(Class pC, String pL,
            String pT, String pN, int pV) {
        // Returns at the first declared field that passes the modifier, simple type, name and
        // value checks, and returns false for a class that declares no fields.
        for (Field vF : pC.getDeclaredFields()) {
            if (isConstantInt(vF, pL, pT, pN, pV)) {
                return true;
            }
        }
        return false;
    }

    /*-----------------------------------------
     * Verifie l'existence d'un champ tout court
     * -----------------------------------------
     */
    public static boolean hasField(Class pC, String pL,
            String pT, String pN) {
        for (Field vF : pC.getDeclaredFields()) {
            if (isField(vF, pL, pT, pN)) {
                return true;
            }
        }
        return false;
    }

    /*-----------------------------------------
     * Verifie l'existence d'un constructeur
     * -----------------------------------------
     */
    public static boolean hasConstructor(Class pC, String pL,
            int pN) {
        for (Constructor vC : pC.getDeclaredConstructors()) {
            if (isConstructor(vC, pL, pN)) {
                return true;
            }
        }
        return false;
    }

    /*-----------------------------------------
     * Verifie l'existence d'une methode
     * -----------------------------------------
     */
    public static boolean hasMethod(Class pC, String pL,
            String pN, int pP) {
        for (Method vM : pC.getDeclaredMethods()) {
            if (isMethod(vM, pL, pN, pP)) {
                return true;
            }
        }
        return false;
    }

    /*-----------------------------------------
     * Verifie l'existence d'une methode parametrable
     * -----------------------------------------
     */
    public static boolean hasMethodP(Class pC, String pL,
            String pT, String pN, String[] pP) {
        for (Method vM : pC.getDeclaredMethods()) {
            if (isMethodP(vM, pL, pT, pN, pP)) {
                return true;
            }
        }
        return false;
    }

    /*-----------------------------------------
     * Test Util: Verifier les modifiers
     * -----------------------------------------
     */
    public static boolean hasModifiers(Field pF, String pL) {
        // Letter codes in pL: p skips every visibility test. Otherwise the member's visibility
        // must be listed, with u for public, o for protected, i for private and a for package
        // access. f and s then require final and static. Letters are only tested for presence, so
        // a missing f or s adds no requirement: a public static field passes with us and also with
        // u alone.
        boolean vR = true;
        int vM = pF.getModifiers();

        // verification des modifiers "externes"
        if (!pL.contains("p")) {
            if (Modifier.isPublic(vM)) {
                vR = vR && pL.contains("u");
            }
            if (Modifier.isProtected(vM)) {
                vR = vR && pL.contains("o");
            }
            if (Modifier.isPrivate(vM)) {
                vR = vR && pL.contains("i");
            }
            if (!(Modifier.isPublic(vM) || Modifier.isProtected(vM) || Modifier
                    .isPrivate(vM))) {
                vR = vR && pL.contains("a"); // visibilite paquetage
            }
        }

        // verification des modifiers "internes"
        if (pL.contains("f")) {
            vR = vR && Modifier.isFinal(vM);
        }

        if (pL.contains("s")) {
            vR = vR && Modifier.isStatic(vM);
        }

        return vR;
    }

    /*-----------------------------------------
     * Test Util: Verifier modifiers du constructeur
     * -----------------------------------------
     */
    public static boolean hasModifiers(Constructor pC, String pL) {
        // Uses the same visibility letters as the field overload, but f and s are never tested
        // here.
        boolean vR = true;
        int vM = pC.getModifiers();

        // verification des modifiers "externes"
        if (!pL.contains("p")) {
            if (Modifier.isPublic(vM)) {
                vR = vR && pL.contains("u");
            }
            if (Modifier.isProtected(vM)) {
                vR = vR && pL.contains("o");
            }
            if (Modifier.isPrivate(vM)) {
                vR = vR && pL.contains("i");
            }
            if (!(Modifier.isPublic(vM) || Modifier.isProtected(vM) || Modifier
                    .isPrivate(vM))) {
                vR = vR && pL.contains("a"); // visibilite paquetage
            }
        }

        // pas de modifiers "internes"
        return vR;
    }

    /*-----------------------------------------
     * Test Util: Verifier modifiers de la methode
     * -----------------------------------------
     */
    public static boolean hasModifiers(Method pM, String pL) {
        // Applies the same letter rules as the field overload to the method's modifiers, including
        // the f and s checks.
        boolean vR = true;
        int vM = pM.getModifiers();

        // verification des modifiers "externes"
        if (!pL.contains("p")) {
            if (Modifier.isPublic(vM)) {
                vR = vR && pL.contains("u");
            }
            if (Modifier.isProtected(vM)) {
                vR = vR && pL.contains("o");
            }
            if (Modifier.isPrivate(vM)) {
                vR = vR && pL.contains("i");
            }
            if (!(Modifier.isPublic(vM) || Modifier.isProtected(vM) || Modifier
                    .isPrivate(vM))) {
                vR = vR && pL.contains("a"); // visibilite paquetage
            }
        }

        // verification des modifiers "internes"
        if (pL.contains("f")) {
            vR = vR && Modifier.isFinal(vM);
        }

        if (pL.contains("s")) {
            vR = vR && Modifier.isStatic(vM);
        }

        return vR;
    }

    /*-----------------------------------------
     * Verifie si une methode est override en scannant le fichier
     * -----------------------------------------
     */
    public static boolean hasMethodOver(Class pC, String pN, int pP) {
        // The source is opened as obledor/ plus this name, relative to the working directory.
        String vName = pC.getSimpleName() + ".java";

        for (Method vM : pC.getDeclaredMethods()) {
            // The code p ignores visibility, so any declared method with this name and parameter
            // count starts a scan of the file.
            if (isMethod(vM, "p", pN, pP)) {
                boolean vR = false;
                Scanner vSc = null;
                try {
                    vSc = new Scanner(new File("obledor/" + vName));
                    while (vSc.hasNext() && !vR) {
                        String vWord = vSc.next();
                        if (vWord.equals("@Override")) {
                            // Takes the three tokens after @Override as one modifier, the return
                            // type and the name with its parenthesis. For @Override protected void
                            // drawSpec(Canvas pCanv) this gives drawSpec(Canvas, which is cut to
                            // drawSpec.
                            vWord = vSc.next(); // modificateur
                            vWord = vSc.next(); // type de retour
                            vWord = vSc.next(); // traitement du nom de methode
                            int vI = vWord.indexOf("(");
                            // vI > 0 keeps the whole token when it holds no parenthesis.
                            if (vI > 0) {
                                vWord = vWord.substring(0, vI);
                            }
                            if (vWord.equals(pN)) {
                                // Returning here still runs the finally block, which closes the
                                // scanner.
                                return true;
                            }
                        }
                    }
                } catch (FileNotFoundException fnfe) {
                    System.err.println("hasMethodOver: " + vName
                            + " not found !?");

                } catch (Exception e) {
                    // Reached for example when the file ends less than three tokens after
                    // @Override, because next then throws NoSuchElementException.
                    System.err.println("hasMethodOver: syntaxe incorrecte !");
                } finally {
                    if (vSc != null) {
                        vSc.close();
                    }
                }
            }
        }

        // False when no declared method matches, or when no @Override comes before its name in the
        // file.
        return false;
    }

}
