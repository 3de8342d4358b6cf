package app.session.model;

/**
 * Stateless: instances carry no fields of their own.
 */
public class FlagConfig {

    public FlagConfig(boolean selected) {
    }

}
