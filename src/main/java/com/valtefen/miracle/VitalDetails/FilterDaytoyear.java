/*
 * A plain holder of two strings with getters and setters, both of which start null.
 * CustomSpinnerAdapter shows the title, and the id is kept for the caller.
 */
package com.valtefen.miracle.VitalDetails;

/**
 * One spinner choice of the graph screens: the title shown and the id sent, e.g. "6 month" and
 * "MM-6", or a vital or lab field name and its id.
 */
public class FilterDaytoyear {

    private String title;
    private String titleId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
