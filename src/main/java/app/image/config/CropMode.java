/*
 * Int constants choosing how a loaded image is scaled into its view.
 */
package app.image.config;

public class CropMode {
    public static int CENTER_CROP = 1;
    public static int FIT_CENTER = 2;
}
