// Stand-in for the Hrfax e-sign SDK: its result, posted on EventBus.
package com.hrfax.sign.entity;

import java.util.List;

public class ICBCCallBackMessage {
    private final String orderNo;
    private final boolean signFlag;
    private final List<SignNameBean> signNameBeanList;

    public ICBCCallBackMessage(String orderNo, boolean signFlag, List<SignNameBean> signNameBeanList) {
        this.orderNo = orderNo;
        this.signFlag = signFlag;
        this.signNameBeanList = signNameBeanList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public List<SignNameBean> getSignNameBeanList() {
        return signNameBeanList;
    }
}
