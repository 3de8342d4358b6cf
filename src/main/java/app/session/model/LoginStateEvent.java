/*
 * The constructor's flag is not stored; the class holds no state.
 */
package app.session.model;

public class LoginStateEvent {

    public LoginStateEvent(boolean loggedIn) {
    }

}
