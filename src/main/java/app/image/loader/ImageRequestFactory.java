/*
 * Entry point that hands out a fresh ImageRequest builder per load.
 */
package app.image.loader;

import app.image.config.ImageRequest;

public class ImageRequestFactory {
    public static ImageRequest.Builder newBuilder() {
        return new ImageRequest.Builder();
    }
}
