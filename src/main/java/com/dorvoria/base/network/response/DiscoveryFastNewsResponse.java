/*
 * Models a flash news reply. The data nests in three levels: each resp entry holds tag
 * definitions, a notify message and groups by date, and each date group holds its own news rows.
 * The news rows implement ItemType, and their itemType field and constructor let date header rows
 * built in code share one multi-type list with parsed news rows.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import java.util.List;

/**
 * 快讯
 */

public class DiscoveryFastNewsResponse extends BaseResponse {

    /**
     * A list, not a single object. It is null when the reply omits it, so callers check it before
     * they read the first entry.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * One reply block that holds the date groups, the tag list and an optional notify message.
     */
    public static class RespBean {
        private List<DataBeanX> data;
        /**
         * A plain string that can be null when the key is absent; nothing here reads it.
         */
        private String notify_message;
        /**
         * The tags the reply offers. Each one has a display name, a type string and an is_default
         * flag.
         */
        private List<TagListBean> tag_list;

        public List<DataBeanX> getData() {
            return data;
        }

        public String getNotify_message() {
            return notify_message;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public void setNotify_message(String notify_message) {
            this.notify_message = notify_message;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * One tag. type is kept as a string, so comparisons against it must use string equality.
         */
        public static class TagListBean {
            /**
             * An int and not a boolean, so callers test it against a number; when the key is
             * missing it stays 0.
             */
            private int is_default;
            private String name;
            private String type;

            public int getIs_default() {
                return is_default;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * A date group. Its data field is a second list named data, one level below RespBean.data,
         * and holds that date's news rows.
         */
        public static class DataBeanX {
            private List<DataBean> data;
            /**
             * The date of this group as a string; each DataBean also has its own date field, which
             * the constructor sets.
             */
            private String date;

            public List<DataBean> getData() {
                return data;
            }

            public String getDate() {
                return date;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * One flash news row. It implements ItemType, so the value of itemType selects
             * the row layout in a multi-type list.
             */
            public static class DataBean implements ItemType {
                private String content;
                private String flash_id;
                /**
                 * A nested object with the image URL and its size; it is null when a row has no
                 * image.
                 */
                private FlashImageBean flash_image;
                private String flash_time;
                private String league_name;
                /**
                 * An int that defaults to 0 when absent; nothing in these classes interprets its
                 * values.
                 */
                private int level;
                private String news_tag;
                /**
                 * A route string passed through as is; this class does not read or check it.
                 */
                private String router;
                private String title;
                /**
                 * No JSON key named date is expected on a row. The constructor fills it so that a
                 * header row built in code can carry the group's date text.
                 */
                private String date;
                /**
                 * Set by the constructor for rows built in code. Gson does not call that
                 * constructor, so parsed rows have 0 here unless the JSON carries an itemType key
                 * or setItemType is called.
                 */
                private int itemType;

                /**
                 * There is no no-argument constructor, so Gson creates parsed rows without running
                 * this one. Only header or placeholder rows built in code get itemType and date
                 * from here.
                 */
                public DataBean(int itemType, String date) {
                    this.itemType = itemType;
                    this.date = date;
                }

                public String getContent() {
                    return content;
                }

                public String getDate() {
                    return date;
                }

                public String getFlash_id() {
                    return flash_id;
                }

                public FlashImageBean getFlash_image() {
                    return flash_image;
                }

                public String getFlash_time() {
                    return flash_time;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getLeague_name() {
                    return league_name;
                }

                public int getLevel() {
                    return level;
                }

                public String getNews_tag() {
                    return news_tag;
                }

                public String getRouter() {
                    return router;
                }

                public String getTitle() {
                    return title;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setFlash_id(String flash_id) {
                    this.flash_id = flash_id;
                }

                public void setFlash_image(FlashImageBean flash_image) {
                    this.flash_image = flash_image;
                }

                public void setFlash_time(String flash_time) {
                    this.flash_time = flash_time;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setNews_tag(String news_tag) {
                    this.news_tag = news_tag;
                }

                public void setRouter(String router) {
                    this.router = router;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * The image of a flash row: a URL plus its height and width.
                 */
                public static class FlashImageBean {
                    /**
                     * height and width are floats, so for example 360 / 640 evaluates to 0.5625
                     * with no integer truncation if a caller divides them.
                     */
                    private float height;
                    private String image;
                    private float width;

                    public float getHeight() {
                        return height;
                    }

                    public String getImage() {
                        return image;
                    }

                    public float getWidth() {
                        return width;
                    }

                    public void setHeight(float height) {
                        this.height = height;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setWidth(float width) {
                        this.width = width;
                    }
                }
            }
        }
    }
}
