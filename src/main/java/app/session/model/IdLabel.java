package app.session.model;

/**
 * Immutable pair; id and label are set only by the constructor.
 */
public class IdLabel {

    private int id;
    private String label;

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

}
