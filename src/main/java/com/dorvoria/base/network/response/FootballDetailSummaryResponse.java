/*
 * Holds a parsed football match summary: one RespBean carrying the two team names, a list of
 * attack report rows and a three-level tree of status content. Each class a list adapter may show
 * implements ItemType and exposes an itemType int, so nodes from different levels can sit together
 * in one ItemType list, each with its own view type. TitleBean is not reachable from resp and has
 * only argument constructors, so its instances come from those constructors. The classes only
 * store values: none validates, copies or derives anything, and unset fields keep Java defaults
 * (null or 0).
 */
package com.dorvoria.base.network.response;

import adapter.entity.ItemType;

import java.util.List;

/**
 * Wraps a single RespBean rather than the list used by the sibling responses; getResp returns null
 * until setResp is called or the field is filled.
 */
public class FootballDetailSummaryResponse extends BaseResponse {

    private RespBean resp;

    /**
     * Returns the field's reference, so changes made through the returned object are seen by every
     * holder of this response.
     */
    public RespBean getResp() {
        return resp;
    }

    public void setResp(RespBean resp) {
        this.resp = resp;
    }

    /**
     * Heading row for a list adapter. The two constructors fill disjoint fields: the two-argument
     * form sets only title, and the three-argument form sets only hostName and awayName. Whatever
     * a constructor did not receive stays null, so a reader should use the getters that match the
     * constructor that was used. There is no no-arg constructor, so new TitleBean() does not
     * compile.
     */
    public static class TitleBean implements ItemType {
        private int itemType;
        private String title;
        private String hostName;
        private String awayName;

        /**
         * Example: new TitleBean(t, "Stats") gives getTitle() "Stats" while getHostName() and
         * getAwayName() return null.
         */
        public TitleBean(int itemType, String title) {
            this.itemType = itemType;
            this.title = title;
        }

        /**
         * Leaves title null, so getTitle() on a row built this way returns null unless setTitle is
         * called later.
         */
        public TitleBean(int itemType, String hostName, String awayName) {
            this.itemType = itemType;
            this.hostName = hostName;
            this.awayName = awayName;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getHostName() {
            return hostName;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Root of the summary. Its parts are independent: the attackReport rows, the two team names
     * and statusContent. Any part may be null when absent, and nothing here checks that hostName
     * and awayName agree with the home and away values inside nested rows.
     */
    public static class RespBean {
        private List<AttackReportBean> attackReport;
        private String awayName;
        private String hostName;
        private StatusContentBean statusContent;

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * bean's contents.
         */
        public List<AttackReportBean> getAttackReport() {
            return attackReport;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getHostName() {
            return hostName;
        }

        public StatusContentBean getStatusContent() {
            return statusContent;
        }

        public void setAttackReport(List<AttackReportBean> attackReport) {
            this.attackReport = attackReport;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setStatusContent(StatusContentBean statusContent) {
            this.statusContent = statusContent;
        }

        /**
         * One attack report row, pairing an AttackBean for each side under a title. type and
         * itemType are separate ints: type is a data value carried with the row, while itemType is
         * the adapter's view type. Setting one never changes the other.
         */
        public static class AttackReportBean implements ItemType{
            private AttackBean away;
            private AttackBean home;
            private String title;
            private int type;
            private int itemType;//adapter专属类型

            public AttackBean getAway() {
                return away;
            }

            public AttackBean getHome() {
                return home;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAway(AttackBean away) {
                this.away = away;
            }

            public void setHome(AttackBean home) {
                this.home = home;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Call this before the row goes to an adapter whenever a non-zero view type is needed,
             * because the field otherwise stays 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Three value-and-label slots named left, middle and right; each int has its own title
             * string, so a slot is read as an independent pair, for example leftSide with
             * leftSideTitle. A missing slot reads as 0 with a null title.
             */
            public static class AttackBean {
                private int leftSide;
                private String leftSideTitle;
                private int middleSide;
                private String middleSideTitle;
                private int rightSide;
                private String rightSideTitle;

                public int getLeftSide() {
                    return leftSide;
                }

                public String getLeftSideTitle() {
                    return leftSideTitle;
                }

                public int getMiddleSide() {
                    return middleSide;
                }

                public String getMiddleSideTitle() {
                    return middleSideTitle;
                }

                public int getRightSide() {
                    return rightSide;
                }

                public String getRightSideTitle() {
                    return rightSideTitle;
                }

                public void setLeftSide(int leftSide) {
                    this.leftSide = leftSide;
                }

                public void setLeftSideTitle(String leftSideTitle) {
                    this.leftSideTitle = leftSideTitle;
                }

                public void setMiddleSide(int middleSide) {
                    this.middleSide = middleSide;
                }

                public void setMiddleSideTitle(String middleSideTitle) {
                    this.middleSideTitle = middleSideTitle;
                }

                public void setRightSide(int rightSide) {
                    this.rightSide = rightSide;
                }

                public void setRightSideTitle(String rightSideTitle) {
                    this.rightSideTitle = rightSideTitle;
                }
            }
        }

        /**
         * Top of a three-level tree: StatusContentBean holds ContentBeanX groups, and each group
         * holds ContentBean lines. Every level has its own title and itemType, so a node from any
         * level can be placed as its own row in an ItemType list.
         */
        public static class StatusContentBean implements ItemType {
            private String title;
            /**
             * ContentBeanX and ContentBean are different classes at different depths, though both
             * carry a list field named content.
             */
            private List<ContentBeanX> content;
            private int itemType;

            public String getTitle() {
                return title;
            }

            /**
             * May return null or an empty list when no groups were set; callers iterating it need
             * to handle both.
             */
            public List<ContentBeanX> getContent() {
                return content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(List<ContentBeanX> content) {
                this.content = content;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Middle level: a titled group of ContentBean lines with its own view type. Its
             * content list may be null or empty, independently of the title.
             */
            public static class ContentBeanX implements ItemType {
                private int itemType;
                private String title;
                private List<ContentBean> content;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getTitle() {
                    return title;
                }

                public List<ContentBean> getContent() {
                    return content;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(List<ContentBean> content) {
                    this.content = content;
                }

                /**
                 * Leaf line comparing the two sides: home and away are display strings, and
                 * homeRate and awayRate are ints. Nothing ties the rates to a range or requires
                 * them to add up to a total. For example, homeRate 60 with awayRate 40 is stored
                 * as given, and so is 70 with 70.
                 */
                public static class ContentBean implements ItemType {
                    private String away;
                    private int awayRate;
                    private String home;
                    private int homeRate;
                    private int itemType;
                    private String title;

                    public String getAway() {
                        return away;
                    }

                    public int getAwayRate() {
                        return awayRate;
                    }

                    public String getHome() {
                        return home;
                    }

                    public int getHomeRate() {
                        return homeRate;
                    }

                    @Override
                    public int getItemType() {
                        return itemType;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setAway(String away) {
                        this.away = away;
                    }

                    public void setAwayRate(int awayRate) {
                        this.awayRate = awayRate;
                    }

                    public void setHome(String home) {
                        this.home = home;
                    }

                    public void setHomeRate(int homeRate) {
                        this.homeRate = homeRate;
                    }

                    public void setItemType(int itemType) {
                        this.itemType = itemType;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }

    }
}
