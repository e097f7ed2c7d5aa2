// Stand-in for Qiyu customer service.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
