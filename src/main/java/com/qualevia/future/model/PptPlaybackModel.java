/*
 * Mutable bean for one playback entry, with private fields that are each reached only through a
 * matching getter and setter. Each field name matches one key of the sample in the Javadoc above
 * the fields, so renaming a field breaks that key-to-field match for any name-based mapping.
 * Several values that are numeric in the sample, such as pptId 2123 and year 2016, are held as
 * Strings. classId, id, rowCount, rowStart and sortId are ints that stay 0 until set.
 */
package com.qualevia.future.model;

public class PptPlaybackModel {
    /**
     * audioNam :
     * classId : 2
     * classTeachingRecordId :
     * day : 19
     * endTime :
     * fileName : 播放2
     * id : 11
     * ishasDays : true
     * month : 5
     * playUrl :
     * pptId : 2123
     * pptName :
     * roomId :
     * rowCount : 10
     * rowStart : 0
     * showTime : 12
     * sortColumn :
     * sortId : 0
     * startTime :
     * subjectName :
     * year : 2016
     */

    private String audioNam;
    private int classId;
    private String classTeachingRecordId;
    /**
     * day, month and year are Strings (sample 19, 5 and 2016), so parse them before comparing: as
     * text, "5" sorts after "19".
     */
    private String day;
    private String endTime;
    private String fileName;
    private int id;
    /**
     * The accessor pair isIshasDays and setIshasDays yields the JavaBeans property name ishasDays,
     * which matches the key in the sample.
     */
    private boolean ishasDays;
    private String month;
    private String playUrl;
    /**
     * pptId is a String although the sample value is 2123, while id just below is an int, so the
     * two ids are not interchangeable without conversion.
     */
    private String pptId;
    private String pptName;
    private String roomId;
    /**
     * rowCount and rowStart are ints (sample 10 and 0) and remain 0 when never assigned.
     */
    private int rowCount;
    private int rowStart;
    /**
     * showTime is text even though the sample holds 12, so any arithmetic on it needs parsing
     * first.
     */
    private String showTime;
    private String sortColumn;
    private int sortId;
    private String startTime;
    private String subjectName;
    private String year;

    public String getAudioNam() {
        return audioNam;
    }

    public void setAudioNam(String audioNam) {
        this.audioNam = audioNam;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassTeachingRecordId() {
        return classTeachingRecordId;
    }

    public void setClassTeachingRecordId(String classTeachingRecordId) {
        this.classTeachingRecordId = classTeachingRecordId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIshasDays() {
        return ishasDays;
    }

    public void setIshasDays(boolean ishasDays) {
        this.ishasDays = ishasDays;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPptId() {
        return pptId;
    }

    public void setPptId(String pptId) {
        this.pptId = pptId;
    }

    public String getPptName() {
        return pptName;
    }

    public void setPptName(String pptName) {
        this.pptName = pptName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRowStart() {
        return rowStart;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
