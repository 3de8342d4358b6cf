package app.session.model;

/**
 * Mutable holder for title, image URL and summary plus paging values; pageNo and pageSize stay 0
 * until set.
 */
public class InfoBean {

    private String title;
    private String imageUrl;

    private int pageNo;
    private int pageSize;
    private String summary;

    public String getTitle() {
        return title;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }


}
