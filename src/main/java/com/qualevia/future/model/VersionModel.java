/*
 * Plain bean of one version record's fields with getters and setters that store values unchanged;
 * it is not Serializable and has no constructor beyond Java's default.
 */
package com.qualevia.future.model;

public class VersionModel {

    private String DIR;
    private String DRSC;
    /**
     * FORCED, PLAT_TYPE, STATUS and SYS_TYPE are int codes defaulting to 0; no valid values are
     * defined here.
     */
    private int FORCED;
    private String NAME;
    private int PLAT_TYPE;
    private int STATUS;
    private int SYS_TYPE;
    /**
     * VERSION_CODE is text, so ordering two versions needs parsing first; plain string comparison
     * puts "10" before "9".
     */
    private String VERSION_CODE;

    public String getDIR() {
        return DIR;
    }

    public void setDIR(String DIR) {
        this.DIR = DIR;
    }

    public String getDRSC() {
        return DRSC;
    }

    public void setDRSC(String DRSC) {
        this.DRSC = DRSC;
    }

    public int getFORCED() {
        return FORCED;
    }

    public void setFORCED(int FORCED) {
        this.FORCED = FORCED;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getPLAT_TYPE() {
        return PLAT_TYPE;
    }

    public void setPLAT_TYPE(int PLAT_TYPE) {
        this.PLAT_TYPE = PLAT_TYPE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSYS_TYPE() {
        return SYS_TYPE;
    }

    public void setSYS_TYPE(int SYS_TYPE) {
        this.SYS_TYPE = SYS_TYPE;
    }

    public String getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(String VERSION_CODE) {
        this.VERSION_CODE = VERSION_CODE;
    }

}
