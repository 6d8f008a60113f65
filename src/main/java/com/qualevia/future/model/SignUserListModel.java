/*
 * Sign-in summary with two int counts and one SignUserModel per student in item.
 */
package com.qualevia.future.model;

import java.util.List;

public class SignUserListModel {


    /**
     * total : 2
     * sign_num : 1
     * item : [{"studentName":"学生A","signTime":"1970-01-02"},{"studentName":"学生B","signTime":""}]
     */

    public int total;
    public int sign_num;
    public List<SignUserModel> item;
}
