/*
 * Models a player comparison reply as a list of rows. Each row is one statistic, with two title
 * strings and a name and numeric value for each of the two players.
 */
package com.dorvoria.base.network.response;

import java.util.List;

public class ComparisonPlayerResponse extends BaseResponse {

    /**
     * Stays null when the reply has no resp key, so callers must check it before they iterate.
     */
    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public void setResp(List<RespBean> resp) {
        this.resp = resp;
    }

    /**
     * One statistic row. Player 1's and player 2's fields line up, so the two values can be
     * compared field by field.
     */
    public static class RespBean {

        private String player1;
        /**
         * Stored as floats, so a whole value such as 3 reads back as 3.0 and a value such as 1.5
         * keeps its fraction.
         */
        private float player1_num;
        private String player2;
        private float player2_num;
        private String title;
        private String title_ch;

        public String getPlayer1() {
            return player1;
        }

        public float getPlayer1_num() {
            return player1_num;
        }

        public String getPlayer2() {
            return player2;
        }

        public float getPlayer2_num() {
            return player2_num;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_ch() {
            return title_ch;
        }

        public void setPlayer1(String player1) {
            this.player1 = player1;
        }

        public void setPlayer1_num(float player1_num) {
            this.player1_num = player1_num;
        }

        public void setPlayer2(String player2) {
            this.player2 = player2;
        }

        public void setPlayer2_num(float player2_num) {
            this.player2_num = player2_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_ch(String title_ch) {
            this.title_ch = title_ch;
        }
    }
}
