/*
 * Serializable entry for one task category, with a String type and an int totalNum.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class TaskItemModel implements Serializable{
    public String categoryName;
    public String taskId;
    public String type;
    public int totalNum;
}
