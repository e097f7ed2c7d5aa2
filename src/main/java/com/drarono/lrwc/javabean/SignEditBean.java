/*
 * Write-only holder for signing results: a list of entries, each an id card and a status. It has
 * setters but no getters, so its fields can be read only through reflection.
 */
package com.drarono.lrwc.javabean;

import java.util.List;

/** The signing result sent to Flutter on "eSign". */
public class SignEditBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String idCard;
        private String status;

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
