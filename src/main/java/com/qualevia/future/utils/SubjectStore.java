/*
 * Keeps the current subject selection and the subject catalogue in static fields shared by the
 * whole process. The getters hand out the live map and list themselves, so callers fill and edit
 * them directly; nothing here adds entries. The map keeps insertion order, and the name and key
 * lookups return "" for an id it lacks.
 */
package com.qualevia.future.utils;

import com.qualevia.future.model.SubjectModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SubjectStore {
    private static String currentVersionTag = "";
    /**
     * Both ids read 0 until their setters are called.
     */
    private static int currentSubjectId;
    private static int lastSubjectId;
    private static Map<Integer, SubjectModel> subjectMap = new LinkedHashMap<Integer, SubjectModel>();
    private static ArrayList<SubjectModel> subjectList=new ArrayList<>();

    public static void setCurrentVersionTag(String currentVersionTag) {
        SubjectStore.currentVersionTag = currentVersionTag;
    }

    public static int getCurrentSubjectId() {
        return currentSubjectId;
    }

    public static int getLastSubjectId() {
        return lastSubjectId;
    }

    public static void setLastSubjectId(int lastSubjectId) {
        SubjectStore.lastSubjectId = lastSubjectId;
    }

    public static ArrayList<SubjectModel> getSubjectList() {
        return subjectList;
    }

    public static String getCurrentVersionTag() {
        return currentVersionTag;
    }

    public static String getSubjectName(int id) {
        SubjectModel subModel = getSubjectMap().get(id);
        if (subModel != null)
            return subModel.getNAME();
        else
            return "";
    }

    public static void setCurrentSubjectId(int currentSubjectId) {
        SubjectStore.currentSubjectId = currentSubjectId;
    }

    public static Map<Integer, SubjectModel> getSubjectMap() {
        return subjectMap;
    }

    /**
     * Joins id, version id and name with underscores, e.g. id 3, version 2 and name Math give
     * "3_2_Math".
     */
    public static String getSubjectKey(int id) {
        SubjectModel subModel = getSubjectMap().get(id);
        if (subModel != null)
            return subModel.getID() + "_" + subModel.getVersionId() + "_" + subModel.getNAME();
        else
            return "";
    }

}
