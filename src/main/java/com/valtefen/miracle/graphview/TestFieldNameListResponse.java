/*
 * Read-only: its fields are filled by reflection or deserialization. The list stays null when it
 * is never set, so callers must test it before use.
 */
package com.valtefen.miracle.graphview;

import java.util.ArrayList;

/**
 * Holds a status, a message and the lab result fields that can be graphed, each with an id and a
 * name.
 */
public class TestFieldNameListResponse {

    private String Status;
    private String Msg;
    private ArrayList<ListOfTest> ResultGraphFieldList;

    public String getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public ArrayList<TestFieldNameListResponse.ListOfTest> getResultGraphFieldList() {
        return ResultGraphFieldList;
    }

    /**
     * Static, so list items need no enclosing response.
     */
    public static class ListOfTest {

        private String FieldId;
        private String FieldName;

        public String getFieldId() {
            return FieldId;
        }

        public String getFieldName() {
            return FieldName;
        }
    }
}
