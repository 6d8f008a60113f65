/*
 * Holds app-wide settings in static fields: service base URLs, table prefixes, on/off switches,
 * preference key names and texts shown to users. Most URLs resolve in a fixed order: the
 * future.server system property if set, then the debugMode host, then, for some, the
 * useAlternateHost choice, else the default host. The final fields are computed once at class
 * initialization, so assigning debugMode or useAlternateHost later leaves them unchanged.
 */
package com.qualevia.future.utils;

public class AppConfig {
    public static boolean debugMode = false;
    public static boolean useAlternateHost = false;
    /**
     * The school's server stand-in (stubs/server) when the system property future.server names it,
     * for example http://127.0.0.1:8080/; unset, the hosts below stay.
     */
    public static final String localServer = System.getProperty("future.server");
    /**
     * Uses localServer as is, without an added path, and never consults useAlternateHost.
     */
    public static final String apiBaseUrl = localServer != null ? localServer : debugMode ? "http://192.168.0.20:10030/trunk/" :
            "http://class.edu-cloud.example/";

    /**
     * Paths are appended to localServer with no separator, so the property value needs a trailing
     * slash for results like this one to be well-formed.
     */
    public static final String jsApiBaseUrl = localServer != null ? localServer + "jsapi/" : debugMode ? "http://192.168.0.52:28080/" :
            "https://jsapi.edu-cloud.example/";
    /**
     * The alternate host is picked only when neither future.server nor debugMode applies; the
     * proVal query is the same in every branch.
     */
    public static final String jpushUploadUrl = localServer != null ? localServer + "upload/exec?proVal=jpush" : debugMode?"http://192.168.0.47:10030/future/upload/exec?proVal=jpush":
            (useAlternateHost ? "http://class.edu-partner.example/upload/exec?proVal=jpush"
            : "http://class.edu-cloud.example/upload/exec?proVal=jpush");

    //资源的base url
    public static final String resourceBaseUrl = localServer != null ? localServer + "res/" : debugMode?"http://192.168.0.52:9880/jsznjypt/res/":
            (AppConfig.useAlternateHost?"http://class.edu-partner.example/res/":"http://class.edu-cloud.example/res/");
    //后台管理系统
    public static final String adminBaseUrl = localServer != null ? localServer + "admin/" : debugMode?"http://192.168.0.20:8080/futrue_back/":
            (AppConfig.useAlternateHost?"http://classadmin.edu-partner.example/":"http://classadmin.edu-cloud.example/");
    //考点查询获取题目
    public static final String selfPracticeQuestionsUrl = localServer != null ? localServer + "selfPractice/api/getSelfPracticeQuestions?knowledge_id=" : debugMode?"http://192.168.0.20:10030/trunk/selfPractice/api/getSelfPracticeQuestions?knowledge_id=":
            (AppConfig.useAlternateHost?"http://class.edu-partner.example/selfPractice/api/getSelfPracticeQuestions?knowledge_id=":"http://class.edu-cloud.example/selfPractice/api/getSelfPracticeQuestions?knowledge_id=");

    //预习ppt离线包：快速下载地址与转换服务地址（uuid填入每个%s）
    public static final String pptArchiveUrl = localServer != null ? localServer + "archive/%s/%s.zip" : "http://files.example/archive/%s/%s.zip";
    /**
     * Has one %s where the archive pattern has two, so String.format must get one and two
     * arguments respectively; neither pattern consults debugMode or useAlternateHost.
     */
    public static final String pptConverterUrl = localServer != null ? localServer + "converter/exportfull2.php?id=%s&token=YOUR_TOKEN" : "http://converter.example/exportfull2.php?id=%s&token=YOUR_TOKEN";

    //口语题目音频（原声、听力）：题目的qstAttachUrl接在其后
    public static final String questionMediaBaseUrl = localServer != null ? localServer + "res/" : "http://question-media.example/";
    /**
     * With future.server set, this, questionMediaBaseUrl and resourceBaseUrl all share localServer
     * + "res/".
     */
    public static final String mediaBaseUrl = localServer != null ? localServer + "res/" : "http://media.example/";

    /**
     * Read from debugMode during class initialization; with its initial false these are "t_" and
     * "s_".
     */
    public static final String teacherTablePrefix = AppConfig.debugMode ? "test_t_" : "t_";
    public static final String studentTablePrefix = AppConfig.debugMode ? "test_s_" : "s_";

    public static boolean enableLocalStore = true;
    public static boolean enableCrashReport = false;
    public static boolean enableAnalytics = false;
    public static boolean enableLoginCheck = false;

    public static String videoLogPathKey = "VIDEO_LOG_PATH";
    //本地ppt占位
    public static String localPptPathKey ="LOCAL_PPT_PATH";
    public static String onlinePptPathKey = "ONLINE_PPT_PATH";
    public static String oralToken = "";


    public static String serviceText = "客户服务方式：\n\n邮箱：service@edu-cloud.example ";

    public static String privacyText = "　　本APP承诺遵守《网络安全法》《通信网络安全防护管理办法》《电信和互联网用户个人信息保护规定》各项要求，" +
            "无征集与使用本APP功能无关的学生和家长个人信息，对用户账号、密码、所在学校、班级及其他用户自行设置的头像、昵称、性别、生日等个人信息保密，无泄露和出售行为，" +
            "严格保障学生和家长的信息安全。";

    public static String cancelText = "　　为防止出现恶意注销账号导致用户无法正常使用的现象发生，本APP采取先申请后审核注销的方式。\n" +
            "　　当用户终止使用APP提供的服务时，请用户向学校发起申请，学校核实信息无误后反馈我司，我公司将由专人对账号进行注销操作，清除与学生相关的所有信息，不再保留和使用学生相关的数据。";

}
