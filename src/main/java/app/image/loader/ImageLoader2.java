/*
 * Contract for a loader that carries out an ImageRequest.
 */
package app.image.loader;

import app.image.config.ImageRequest;

public interface ImageLoader2 {

    void load(ImageRequest request);

    boolean isUrlSupported(String url);
}
