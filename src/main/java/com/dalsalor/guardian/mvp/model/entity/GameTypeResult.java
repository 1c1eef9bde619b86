/*
 * Wraps a response carrying an int code, a text msg and a list of Category entries, each pairing
 * an int id with a category_name string; every field reads as 0 or null until its setter runs.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GameTypeResult {

    private int code;
    private String msg;
    /**
     * Stays null, not an empty list, if setData is never called.
     */
    private List<Category> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Category> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }

    public static class Category {

        private int id;
        private String category_name;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
