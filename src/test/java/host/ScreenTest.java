package host;

import org.junit.After;
import org.junit.Before;

import app.network.UserSession;

/**
 * What most screen tests do around each test: start logged out with the app pointed at the stand-in backend,
 * and close the screens afterwards; a test that pointed the app at another server gets the backend back.
 */
public abstract class ScreenTest {

    @Before
    public void startLoggedOut() throws Exception {
        Backend.start();
        UserSession.getInstance().setToken("");
    }

    @After
    public void closeScreens() throws Exception {
        Screens.closeAll();
        Backend.start();
    }
}
