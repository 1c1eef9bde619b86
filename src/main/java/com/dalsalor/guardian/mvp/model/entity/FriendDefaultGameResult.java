/*
 * Wraps a single DefaultGame record, holding String game id, name, icon and role name, inside the
 * same code/data/msg envelope as the other result classes here; getData is null until setData
 * runs.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class FriendDefaultGameResult {

    private int code;
    private DefaultGame data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DefaultGame getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DefaultGame data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain holder with no checks; every field is a String and starts null.
     */
    public static class DefaultGame {

        /**
         * gameid is a String, like GameDetailResult.GameMessage's gameid, while Detail and
         * DataBean keep classifygameid as an int, so matching across them needs Integer.parseInt
         * or String.valueOf.
         */
        private String gameid;
        private String gamename;
        private String gameicon;
        private String rolename;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getRolename() {
            return rolename;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }
    }
}
