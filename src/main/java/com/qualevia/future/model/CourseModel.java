/*
 * Timetable entry for one course slot, placed by week day and sort id, with start and end times
 * held both as longs and as display strings. The five-argument constructor fills only week day,
 * sort id, subject name and the two long times, so every other field keeps its default of 0, null
 * or empty string.
 */
package com.qualevia.future.model;

public class CourseModel {

	private int classId;
	private int gradeId;
	private int id;
	private int schoolId;
	private int weekDay;
	private int sortId;
	private long startTimeL;
	private long endTimeL;
	/**
	 * Display strings start as empty strings rather than null, so they can be shown before
	 * setStartTimeStr or setEndTimeStr runs.
	 */
	private String startTimeStr = "";
	private String endTimeStr = "";
	private int subjectId;
	private String subjectName;
	private int teacherId;
	private String start;
	public CourseModel() {
	}
	
	

	/**
	 * The parameter order puts endTimeL before startTimeL, the reverse of the field order. Passing
	 * (1, 2, "Math", 900, 800) stores start 800 and end 900, so swapping the last two arguments
	 * silently inverts the slot.
	 */
	public CourseModel(int weekDay, int sortId, String subjectName,
			long endTimeL,long startTimeL) {
		super();
		this.weekDay = weekDay;
		this.sortId = sortId;
		this.subjectName = subjectName;
		this.startTimeL=startTimeL;
		this.endTimeL=endTimeL;
	}



	public int getClassId() {
		return classId;
	}

	public long getEndTime() {
		return endTimeL;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public int getGradeId() {
		return gradeId;
	}

	public int getId() {
		return id;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public int getSortId() {
		return sortId;
	}

	public long getStartTime() {
		return startTimeL;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public int getTeacherId() {
		return teacherId;
	}

	public int getWeekDay() {
		return weekDay;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	/**
	 * setEndTime and setStartTime take an int and widen it into the long field, so a time beyond
	 * int range can only be stored through the constructor.
	 */
	public void setEndTime(int endTime) {
		this.endTimeL = endTime;
	}

	public void setEndTimeStr(String timeStr) {
		this.endTimeStr = timeStr;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public void setStartTime(int startTime) {
		this.startTimeL = startTime;
	}

	public void setStartTimeStr(String timeStr) {
		this.startTimeStr = timeStr;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}

	public void setWeekDay(int weekDay) {
		this.weekDay = weekDay;
	}

}
