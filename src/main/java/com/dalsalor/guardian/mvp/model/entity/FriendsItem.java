/*
 * Pairs one FriendsResult.DataBeanX.DataBean with an int login flag and a String user id, so a
 * single object carries an entry together with those two values.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class FriendsItem {

    private FriendsResult.DataBeanX.DataBean resultList;
    /**
     * The 0 initialiser never survives construction, because the only constructor always assigns
     * isLogin.
     */
    private int isLogin = 0;
    private String appuserId;




    /**
     * Keeps the given bean reference as-is, with no copy or null check, so later changes to that
     * bean show through getResultList.
     */
    public FriendsItem(int isLogin, String  appuserId, FriendsResult.DataBeanX.DataBean sresultList){
        this.isLogin = isLogin;
        this.resultList = sresultList;
        this.appuserId = appuserId;
    }

    public String getAppuserId() {
        return appuserId;
    }

    /**
     * Returns a single DataBean, not a list.
     */
    public FriendsResult.DataBeanX.DataBean getResultList() {
        return resultList;
    }

    /**
     * Returns the raw int rather than a boolean, so callers compare it against a value themselves.
     */
    public int isLogin() {
        return isLogin;
    }

    public void setAppuserId(String appuserId) {
        this.appuserId = appuserId;
    }

    public void setLogin(int login) {
        isLogin = login;
    }

    public void setResultList(FriendsResult.DataBeanX.DataBean resultList) {
        this.resultList = resultList;
    }

}
