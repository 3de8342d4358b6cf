// Stand-in for Qiyu customer service, not served on Maven Central; no service: only the members this app calls.
package com.qiyukf.unicorn.api;

/** Options of the customer-service SDK; the app sets none. */
public class YSFOptions {
}
