package app.session.model;

/**
 * A comparison pick posted by FootballComparisonSelectionActivity: the page type, the selection
 * type (0 season, 1 left, 2 right) and the picked id, icon URL and name.
 */
public class ComparisonPick {

    private String icon;
    private String id;

    private int pageType;
    private int selectionType;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageType() {
        return pageType;
    }

    public int getSelectionType() {
        return selectionType;
    }


}
