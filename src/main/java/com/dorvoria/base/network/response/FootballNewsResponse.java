/*
 * Carries a football news payload as a list of RespBean blocks, each holding banner entries and a
 * list of hot news items. Field and accessor names keep the snake_case spelling, as in banner_urls
 * and getBanner_urls, unlike the camelCase used in some sibling responses. Every class only stores
 * values and applies no checks; lists and strings stay null and numbers stay 0 until set.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class FootballNewsResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * Groups two independent lists; either may be null or empty without affecting the other.
     */
    public static class RespBean {
        private List<BannerUrlsBean> banner_urls;
        private List<TodayHotNewsBean> today_hot_news;

        public List<BannerUrlsBean> getBanner_urls() {
            return banner_urls;
        }

        public List<TodayHotNewsBean> getToday_hot_news() {
            return today_hot_news;
        }

        public void setBanner_urls(List<BannerUrlsBean> banner_urls) {
            this.banner_urls = banner_urls;
        }

        public void setToday_hot_news(List<TodayHotNewsBean> today_hot_news) {
            this.today_hot_news = today_hot_news;
        }

        /**
         * Banner entry in which url, title and router are three separate strings, none derived
         * from another.
         */
        public static class BannerUrlsBean {
            private String router;
            private String title;
            private String url;

            public String getRouter() {
                return router;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setRouter(String router) {
                this.router = router;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One news item. It carries its publish time twice, as the int pub_timestamp and the
         * string publish_at, and nothing here keeps the two in step, so a reader should pick one
         * of them consistently.
         */
        public static class TodayHotNewsBean {
            private String news_id;
            private String news_tag;
            /**
             * Kept as a plain string; this class does not parse it into a colour value.
             */
            private String news_tag_color;
            /**
             * An int tops out at 2147483647, so a larger number cannot be held in this field.
             */
            private int pub_timestamp;
            private String publish_at;
            private String title;
            /**
             * Stored as given; this class attaches no meaning to particular values.
             */
            private int type;
            private String url;
            /**
             * No fixed length: the list can be empty or null, so code showing the item should
             * check both before reading an element.
             */
            private List<String> images;

            public String getNews_id() {
                return news_id;
            }

            public String getNews_tag() {
                return news_tag;
            }

            public String getNews_tag_color() {
                return news_tag_color;
            }

            public int getPub_timestamp() {
                return pub_timestamp;
            }

            public String getPublish_at() {
                return publish_at;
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

            public List<String> getImages() {
                return images;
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

            public void setPub_timestamp(int pub_timestamp) {
                this.pub_timestamp = pub_timestamp;
            }

            public void setPublish_at(String publish_at) {
                this.publish_at = publish_at;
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

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
