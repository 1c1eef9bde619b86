/*
 * Wraps one OpenServerResult.Result.Data with an int type fixed at construction, a line_type
 * starting at 0 and a title. The sole constructor takes type, so there is no no-argument form, and
 * data and title stay null until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class KaifuEntity {
    private int type = 0;
    private int line_type = 0;
    private String title;
    private OpenServerResult.Result.Data data;

    public OpenServerResult.Result.Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }



    public int getLine_type() {
        return line_type;
    }

    public KaifuEntity(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setData(OpenServerResult.Result.Data data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }




    public void setTitle(String title) {
        this.title = title;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }
}
