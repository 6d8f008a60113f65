/*
 * Record of public fields for a classroom entry, carrying subject, knowledge, teacher and
 * live-teaching-record ids plus sign counts. Its toString prints every field.
 */
package com.qualevia.future.model;

public class ClassRoomModel  {

      /**
       * is_class, sign_num and sign_up are plain ints, so a value that was never set reads as 0
       * rather than null.
       */
      public int is_class;
      public String subjectName;
      public String knowledgeName;
      public String startTime;
      public int sign_num;
      public String head_img;
      public String teacherName;
      public String subjectId;
      public String teacherId;
      public String liveTeachingRecordId;
      public String knowledgeId;
      public int sign_up;



    @Override
    public String toString() {
        // Fields appear in declaration order with string values quoted, so an unset string prints
        // as 'null' inside the quotes.
        return "ClassRoomModel{" +
                "is_class=" + is_class +
                ", subjectName='" + subjectName + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", sign_num=" + sign_num +
                ", head_img='" + head_img + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", liveTeachingRecordId='" + liveTeachingRecordId + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", sign_up=" + sign_up +
                '}';
    }
}
