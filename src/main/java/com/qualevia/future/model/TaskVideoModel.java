/*
 * Serializable holder of a video's ids, name, image, local path and status, all as public fields.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class TaskVideoModel implements Serializable {

    public String videoId;
    public String name;
    public String imgurl;
    public String localUrl;//本地下载路径
    public int status;
    public int teacherId;
    public String taskStudentId;

}
