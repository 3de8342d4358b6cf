/*
 * Int constants choosing which bitmap transformation the loader applies, if any.
 */
package app.image.config;

public class TransformType {
    public static int NONE = 0;
    public static int ROUNDED = 1;
    public static int CIRCLE = 2;
    public static int BLUR = 3;
}
