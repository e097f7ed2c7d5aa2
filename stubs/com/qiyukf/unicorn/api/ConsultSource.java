// Stand-in for Qiyu customer service.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.custom = custom;
    }
}
