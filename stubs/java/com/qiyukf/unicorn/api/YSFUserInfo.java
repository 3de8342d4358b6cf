// Stand-in for Qiyu customer service, not served on Maven Central; no service: only the members this app calls.
package com.qiyukf.unicorn.api;

/** Who the user is, for the service desk. */
public class YSFUserInfo {
    public String userId;
    /** A JSON array of {"key", "value", "label", "hidden", "index"} items. */
    public String data;
}
