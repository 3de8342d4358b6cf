/*
 * Models a selection reply as titled groups of selectable entries. ContentBean uses alternate JSON
 * names, so a season, team or player list parses into the same id, name, name_en and icon fields.
 * It also has fields and a constructor for rows built in code, such as headers, so parsed entries
 * and built rows can go into one list.
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComparisonSelectionResponse extends BaseResponse {

    /**
     * Null when the reply has no resp key; each element is one titled group.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * One titled group of entries; content is null when the key is absent.
     */
    public static class RespBean {
        private List<ContentBean> content;
        private String title;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One selectable entry. The alternate names let this one class read season, team or player
         * replies alike. It implements ItemType so header rows and data rows can share one
         * multi-type list.
         */
        public static class ContentBean implements ItemType {

            /**
             * Gson fills id from season_id, team_id or player_id, whichever the reply carries; for
             * example, "team_id":"42" gives getId() "42". If more than one of these keys appears,
             * the last one read wins.
             */
            @SerializedName(value = "season_id", alternate = {"team_id", "player_id"})
            private String id;
            @SerializedName(value = "season_name", alternate = {"team_name", "player_name"})
            private String name;
            /**
             * name_en maps from season_en for seasons, but from team_name_en or player_name_en for
             * the other two lists.
             */
            @SerializedName(value = "season_en", alternate = {"team_name_en", "player_name_en"})
            private String name_en;
            @SerializedName(value = "season_icon", alternate = {"team_img", "player_img"})
            private String icon;
            /**
             * These three fields have no JSON names of their own. Gson fills them only if keys
             * named itemType, selectionType or header appear; otherwise parsed entries keep 0, 0
             * and null.
             */
            private int itemType;
            private int selectionType;
            private String header;

            /**
             * There is no no-argument constructor, so Gson does not run this one on parsed
             * entries. It is used for rows made in code, which leave id, name, name_en and icon
             * null.
             */
            public ContentBean(int itemType, int selectionType, String header) {
                this.itemType = itemType;
                this.selectionType = selectionType;
                this.header = header;
            }

            public String getHeader() {
                return header;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public int getSelectionType() {
                return selectionType;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public void setSelectionType(int selectionType) {
                this.selectionType = selectionType;
            }
        }
    }
}
