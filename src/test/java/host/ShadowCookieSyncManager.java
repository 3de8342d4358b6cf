package host;

import android.content.Context;
import android.webkit.CookieSyncManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host side of CookieSyncManager: on a device (API 21+) the WebView's own set-up allows
 * getInstance() without createInstance(); Robolectric's shadow demands createInstance first, so
 * this hands out the one instance either way.
 */
@Implements(CookieSyncManager.class)
public class ShadowCookieSyncManager {
    private static CookieSyncManager instance;

    @Implementation
    protected static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(CookieSyncManager.class);
        }
        return instance;
    }

    @Implementation
    protected static CookieSyncManager getInstance() {
        return createInstance(null);
    }
}
