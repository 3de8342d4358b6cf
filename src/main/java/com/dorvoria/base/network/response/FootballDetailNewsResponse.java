/*
 * Holds the news list shown on a match's detail page. The response wraps a list of DataBean, and
 * each DataBean stores text, image references and identifiers for one article. Accessors store and
 * return fields without conversion, so every value arrives in the form it was set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class FootballDetailNewsResponse extends BaseResponse{

    /**
     * Named DataBean here, while the other detail replies use RespBean. The getter is still
     * getResp.
     */
    private List<DataBean> resp;

    public List<DataBean> getResp() {
        return resp;
    }

    public void setResp(List<DataBean> resp) {
        this.resp = resp;
    }

    public static class DataBean {

        private String desc_short;
        /**
         * news_id and _id are two separate String ids, and nothing relates or checks one against
         * the other.
         */
        private String news_id;
        private String news_tag;
        private String news_tag_color;
        /**
         * publish_at is kept as a String with no parsing, so any formatting or date arithmetic
         * happens in the caller.
         */
        private String publish_at;
        private String thumbnail;
        private String title;
        /**
         * type is an int, and an unset value reads as 0.
         */
        private int type;
        private String url;
        private String _id;
        /**
         * A list of image strings kept by reference alongside the single thumbnail field. Either
         * may be null while the other is set.
         */
        private List<String> images;

        public String getDesc_short() {
            return desc_short;
        }

        public List<String> getImages() {
            return images;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNews_tag() {
            return news_tag;
        }

        public String getNews_tag_color() {
            return news_tag_color;
        }

        public String getPublish_at() {
            return publish_at;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The leading underscore in the field gives the odd names get_id and set_id.
         */
        public String get_id() {
            return _id;
        }

        public void setDesc_short(String desc_short) {
            this.desc_short = desc_short;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setNews_tag(String news_tag) {
            this.news_tag = news_tag;
        }

        public void setNews_tag_color(String news_tag_color) {
            this.news_tag_color = news_tag_color;
        }

        public void setPublish_at(String publish_at) {
            this.publish_at = publish_at;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
