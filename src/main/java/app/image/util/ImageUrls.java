/*
 * Small helpers for image loading: a protocol-relative URL gets an http: scheme, and a request
 * uses its placeholder only when the resource id is positive.
 */
package app.image.util;

import app.image.config.ImageRequest;

/**
 * 图片地址处理
 */
public class ImageUrls {
    /**
     * 协议相对地址（//host/path）补上 http:，其余原样返回
     */
    public static String convertUrl(String url) {
        return url.startsWith("//") ? "http:" + url : url;
    }

    /**
     * 设置了占位图才使用占位图
     */
    public static boolean shouldUsePlaceholder(ImageRequest request) {
        return request.getPlaceholderResId() > 0;
    }
}
