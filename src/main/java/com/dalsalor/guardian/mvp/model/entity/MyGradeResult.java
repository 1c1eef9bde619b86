/*
 * Carries a grade reply as plain mutable holders: an int code plus a DataBean that pairs one
 * AppuserBean of score and level strings with a list of LevelBean entries. Every member is a bare
 * getter or setter with no checks. Nothing links the appuser's score_level to any entry in the
 * level list. A caller who wants the matching LevelBean must search the list and compare the
 * strings itself.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MyGradeResult {

    /**
     * Stays 0 until setCode runs, so a reply that never sets it reads the same as one that sets 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AppuserBean appuser;
        /**
         * Held by reference: setLevel stores the caller's list and getLevel hands back that same
         * list, so an edit made through either side shows in the other; it is null until set.
         */
        private List<LevelBean> level;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setAppuser(AppuserBean appuser) {
            this.appuser = appuser;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        public static class AppuserBean {

            /**
             * All six AppuserBean fields are strings, not numbers, so comparing or adding scores
             * needs parsing first, and Integer.parseInt throws NumberFormatException on null or
             * non-numeric text.
             */
            private String differ_score;
            private String end_score;
            private String next_level;
            private String score_level;
            private String start_score;
            private String vip_name;

            public String getDiffer_score() {
                return differ_score;
            }

            public String getEnd_score() {
                return end_score;
            }

            public String getNext_level() {
                return next_level;
            }

            public String getScore_level() {
                return score_level;
            }

            public String getStart_score() {
                return start_score;
            }

            public String getVip_name() {
                return vip_name;
            }

            public void setDiffer_score(String differ_score) {
                this.differ_score = differ_score;
            }

            public void setEnd_score(String end_score) {
                this.end_score = end_score;
            }

            public void setNext_level(String next_level) {
                this.next_level = next_level;
            }

            public void setScore_level(String score_level) {
                this.score_level = score_level;
            }

            public void setStart_score(String start_score) {
                this.start_score = start_score;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }
        }

        public static class LevelBean {

            private String id;
            private String privilege;
            /**
             * AppuserBean shares only this field and vip_name with LevelBean; matching the two is
             * string equality, so "2" and "02" count as different levels.
             */
            private String score_level;
            private String vip_name;

            public String getId() {
                return id;
            }

            public String getPrivilege() {
                return privilege;
            }

            public String getScore_level() {
                return score_level;
            }

            public String getVip_name() {
                return vip_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPrivilege(String privilege) {
                this.privilege = privilege;
            }

            public void setScore_level(String score_level) {
                this.score_level = score_level;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }
        }
    }
}
