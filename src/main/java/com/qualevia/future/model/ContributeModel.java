/*
 * Bean for one student's answer record, holding answer text or image, comment, timing, group and
 * row fields, each behind a getter and setter. Apart from isCamera, no field is primitive, so each
 * stays null until its setter runs. Nothing here derives one field from another; every value is
 * stored exactly as given.
 */
package com.qualevia.future.model;

import java.util.List;

public class ContributeModel	{

	private Integer answerCount;
	private Integer classId;
	private String comment;
	private String commentTime;
	private Integer customTaskSendId;
	/**
	 * Wildcard element type: callers can read elements only as Object and cannot add typed
	 * elements, and the getter hands back the stored list reference.
	 */
	private List<?> customTaskSituations;
	private Integer groupId;
	private String groupName;
	private Integer groupRuleId;
	private String headImg;
	private Integer id;
	/**
	 * ifAnswer and isGroupComplete are Integer flags, so null (never set) is distinct from 0 and
	 * must be checked separately.
	 */
	private Integer ifAnswer;

	private String imgAnswer;


	private Integer isGroupComplete;
	/**
	 * rowCount, rowStart and sortColumn are stored with the record data and carry no logic in this
	 * class.
	 */
	private Integer rowCount;
	private Integer rowStart;
	private String sortColumn;
	private String studentAnswer;
	private Integer studentId;
	private String studentName;
	private Integer style;
	private String submitTime;
	private Integer teacherId;
	/**
	 * useTime is a number and useTimeShow a separate string; nothing ties them together, so a
	 * caller updating one must update the other to keep them matching.
	 */
	private Integer useTime;
	private String useTimeShow;
	/**
	 * isCamera is a primitive boolean and defaults to false; its accessors are isCamera() and
	 * setCamera(), the boolean bean form that drops the is prefix from the property name.
	 */
	private boolean isCamera;

	/**
	 * Returns null when unset; assigning the result to an int unboxes it and throws
	 * NullPointerException in that case.
	 */
	public Integer getAnswerCount() {
		return answerCount;
	}

	public Integer getClassId() {
		return classId;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public Integer getCustomTaskSendId() {
		return customTaskSendId;
	}

	public List<?> getCustomTaskSituations() {
		return customTaskSituations;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public Integer getGroupRuleId() {
		return groupRuleId;
	}

	public String getHeadImg() {
		return headImg;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIfAnswer() {
		return ifAnswer;
	}

	public String getImgAnswer() {
		return imgAnswer;
	}

	public Integer getIsGroupComplete() {
		return isGroupComplete;
	}

	public Integer getRowCount() {
		return rowCount;
	}

	public Integer getRowStart() {
		return rowStart;
	}

	public String getSortColumn() {
		return sortColumn;
	}

	public String getStudentAnswer() {
		return studentAnswer;
	}

	public Integer getStudentId() {
		return studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public Integer getStyle() {
		return style;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public Integer getTeacherId() {
		return teacherId;
	}

	public Integer getUseTime() {
		return useTime;
	}

	public String getUseTimeShow() {
		return useTimeShow;
	}

	public boolean isCamera() {
		return isCamera;
	}

	public void setAnswerCount(Integer answerCount) {
		this.answerCount = answerCount;
	}

	/**
	 * Writes the isCamera field, which is the only setter whose name does not match its field
	 * name.
	 */
	public void setCamera(boolean camera) {
		isCamera = camera;
	}

	public void setClassId(Integer classId) {
		this.classId = classId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setCustomTaskSendId(Integer customTaskSendId) {
		this.customTaskSendId = customTaskSendId;
	}

	public void setCustomTaskSituations(List<?> customTaskSituations) {
		this.customTaskSituations = customTaskSituations;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupRuleId(Integer groupRuleId) {
		this.groupRuleId = groupRuleId;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIfAnswer(Integer ifAnswer) {
		this.ifAnswer = ifAnswer;
	}

	public void setImgAnswer(String imgAnswer) {
		this.imgAnswer = imgAnswer;
	}

	public void setIsGroupComplete(Integer isGroupComplete) {
		this.isGroupComplete = isGroupComplete;
	}

	public void setRowCount(Integer rowCount) {
		this.rowCount = rowCount;
	}

	public void setRowStart(Integer rowStart) {
		this.rowStart = rowStart;
	}

	public void setSortColumn(String sortColumn) {
		this.sortColumn = sortColumn;
	}

	public void setStudentAnswer(String studentAnswer) {
		this.studentAnswer = studentAnswer;
	}

	public void setStudentId(Integer studentId) {
		this.studentId = studentId;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setStyle(Integer style) {
		this.style = style;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public void setTeacherId(Integer teacherId) {
		this.teacherId = teacherId;
	}

	public void setUseTime(Integer useTime) {
		this.useTime = useTime;
	}

	public void setUseTimeShow(String useTimeShow) {
		this.useTimeShow = useTimeShow;
	}
}
