/*
 * One student's name and sign time, both public Strings that are null until assigned.
 */
package com.qualevia.future.model;

public class SignUserModel {

    /**
     * studentName : 学生A
     * signTime :
     */

    public String studentName;
    public String signTime;
}
