package school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * student/api/*: log in, the student's record (read, edit, avatars), the password, the RongCloud token.
 */
final class StudentApi implements SchoolServer.Area {

    @Override
    public void register(Map<String, SchoolServer.Endpoint> routes, Seed seed) {
        routes.put("student/api/login", call -> {
            JsonObject student = seed.find("student", "USERNAME", call.param("nickName"));
            if (student == null) {
                return Reply.fail("用户名不存在");
            }
            if (!Seed.text(student, "PASSWORD").equals(call.param("pwd"))) {
                return Reply.fail("密码错误");
            }
            student.addProperty("registrationId", call.param("registrationId"));
            return Reply.ok(user(student));
        });
        routes.put("student/api/getStudentById", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            return student == null ? Reply.fail("学生不存在") : Reply.ok(user(student));
        });
        routes.put("student/api/updateStudentInfo", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (student == null) {
                return Reply.fail("学生不存在");
            }
            // only the fields sent change (the app leaves the others out)
            String[][] fields = {{"nickName", "NICKNAME"}, {"birthday", "BIRTHDAY"}, {"signature", "SIGNATURE"},
                    {"phone", "PHONE"}, {"qq", "QQ"}, {"email", "EMAIL"}, {"sex", "SEX"}, {"headImg", "HEAD_IMG"}};
            for (String[] field : fields) {
                if (call.param(field[0]) != null) {
                    student.addProperty(field[1], call.param(field[0]));
                }
            }
            return Reply.ok(new JsonObject());
        });
        routes.put("student/api/getStudentHeadImg", call -> {
            JsonArray urls = new JsonArray();
            for (JsonObject head : seed.where("headimg", null, null)) {
                urls.add("http://" + call.header("Host") + "/res/" + Seed.text(head, "file"));
            }
            return Reply.ok(urls);
        });
        routes.put("student/api/updatePwd", call -> {
            JsonObject student = seed.find("student", "ID", call.param("studentId"));
            if (student == null) {
                return Reply.fail("学生不存在");
            }
            if (!Seed.text(student, "PASSWORD").equals(call.param("pwd"))) {
                return Reply.fail("原密码错误");
            }
            student.addProperty("PASSWORD", call.param("newPwd"));
            return Reply.ok(new JsonObject());
        });
        routes.put("student/api/getRongYunToken", call -> {
            String userName = call.param("userName");
            if (seed.find("student", "ID", userName) == null) {
                return Reply.fail("学生不存在");
            }
            JsonObject token = seed.find("rongtoken", "userName", userName);
            if (token == null) {
                token = new JsonObject();
                token.addProperty("userName", userName);
                token.addProperty("token", UUID.randomUUID().toString());
                seed.insert("rongtoken", token);
            }
            return Reply.ok(token);
        });
    }

    /** The student's record as the app gets it: without the password. */
    static JsonObject user(JsonObject student) {
        JsonObject user = student.deepCopy();
        user.remove("PASSWORD");
        return user;
    }
}
