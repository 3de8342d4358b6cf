package com.dorvoria.base.network.request;

/**
 * 发现－快讯分页
 */
public class DiscoveryFastNewsRequest extends BaseRequest {

    /**
     *
     * @param tag 快讯分类
     * @param flashId 当前页最后一条快讯的id
     * @param discoveryId 发现id
     */
    public DiscoveryFastNewsRequest(String tag, String flashId, String discoveryId) {
        // flash_id is the last item of the current page and is sent even when empty.
        this.params.put("cmd", "list_news_flash");
        this.params.put("tag", tag);
        this.params.put("flash_id", flashId);
        this.params.put("discovery_id", discoveryId);
    }
}
