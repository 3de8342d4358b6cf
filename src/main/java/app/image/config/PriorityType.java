package app.image.config;

/**
 * Load priorities for ImageRequest. The loader maps any other value to Glide's IMMEDIATE.
 */
public class PriorityType {
    public static int LOW = 1;
    public static int NORMAL = 2;
    public static int HIGH = 3;
}
