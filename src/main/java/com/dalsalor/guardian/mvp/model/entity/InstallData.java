/*
 * Pairs a path string with an isQueryDb flag; the only constructor requires both, and the setters
 * can change either afterward.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class InstallData {
    private String path;
    private boolean isQueryDb;

    public InstallData(String path, boolean isQueryDb) {
        this.path = path;
        this.isQueryDb = isQueryDb;
    }

    public String getPath() {
        return path;
    }

    public boolean isQueryDb() {
        return isQueryDb;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes the isQueryDb field, so the setter and getter names differ from the field name.
     */
    public void setQueryDb(boolean queryDb) {
        isQueryDb = queryDb;
    }
}
