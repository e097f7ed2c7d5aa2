// Stand-in for the Hrfax e-sign SDK.
package com.hrfax.sign.entity;

import java.util.List;

public class SignNameBean {
    private final List<TaskListBean> taskList;

    public SignNameBean(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public static class TaskListBean {
        private final String idCard;
        private final String status;

        public TaskListBean(String idCard, String status) {
            this.idCard = idCard;
            this.status = status;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getStatus() {
            return status;
        }
    }
}
