/*
 * Container for a knowledge point's preview media: identifying Strings plus one list of
 * PreviewAudioModel entries and one list of TaskVideoModel entries.
 */
package com.qualevia.future.model;

import java.io.Serializable;
import java.util.List;

public class PreviewVideoModel implements Serializable {
    /**
     * gradeId :
     * gradedName :
     * knowledgeId : 0
     * knowledgeName : 预习视频
     * preLessionAudioList : [{"id":70797,"name":"年级介绍","isUsedPre":2,...}]
     * preLessionVideoList : [{"id":133704,"name":"示例视频","isUsedPre":2,"typeId":10,...}]
     * sectionId :
     * sectionName :
     * subjectId : 0
     * subjectName :
     * versionId : 0
     */

    public String gradeId;
    public String gradedName;
    public String knowledgeId;
    public String knowledgeName;
    public String sectionId;
    public String sectionName;
    public String subjectId;
    public String subjectName;
    /**
     * versionId is the only numeric scalar here (sample 0) and stays 0 when never set; the other
     * ids are Strings.
     */
    public int versionId;
    public List<PreviewAudioModel> preLessionAudioList;
    public List<TaskVideoModel> preLessionVideoList;

}
