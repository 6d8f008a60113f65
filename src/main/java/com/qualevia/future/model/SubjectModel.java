/*
 * Subject bean with upper-case fields. Because getID and getNAME begin with two capitals,
 * JavaBeans decapitalization keeps the property names ID and NAME unchanged.
 */
package com.qualevia.future.model;

public class SubjectModel {


    /**
     * ID : 40007
     * NAME : 深度教学
     * versionId : 20006
     */

    private int ID;
    private String NAME;
    private int versionId;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }
}
