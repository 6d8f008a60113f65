/*
 * Pairs a command type string with a MsgBean payload carrying class_state, id and name. All of
 * these are reached only through plain getters and setters, and msg stays null until set.
 */
package com.qualevia.future.model;

public class RongSendStateModel {
    /**
     * msg : {"class_state":0,"id":1,"name":"小学同步部英语A二年级下册"}
     * type : SP_BEGIN_CMD
     */

    private MsgBean msg;
    private String type;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so a MsgBean can be created without an outer RongSendStateModel, unlike
     * an inner class that needs an enclosing instance.
     */
    public static class MsgBean {
        /**
         * class_state : 0
         * id : 1
         * name : 小学同步部英语A二年级下册
         */

        private int class_state;
        private int id;
        private String name;

        public int getClass_state() {
            return class_state;
        }

        public void setClass_state(int class_state) {
            this.class_state = class_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
