package com.qualevia.future.model;

/**
 * The live room the student is in, shared by the live screens.
 */
public class CurLiveInfo {
    private static String groupId;
    private static int roomNum;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static String title;
    private static String starttime;
    private static String endtime;
    private static int members;
    private static int admires;
    private static int currentRequestCount;

    public static String getGroupId() {
        return groupId;
    }

    public static void setGroupId(String groupId) {
        CurLiveInfo.groupId = groupId;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static String getHostAvator() {
        return hostAvator;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static String getStarttime() {
        return starttime;
    }

    public static void setStarttime(String starttime) {
        CurLiveInfo.starttime = starttime;
    }

    public static String getEndtime() {
        return endtime;
    }

    public static void setEndtime(String endtime) {
        CurLiveInfo.endtime = endtime;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static int getCurrentRequestCount() {
        return currentRequestCount;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }
}
