package cn.jiguang.jmlinksdk.api;

/**
 * Stand-in for the deep-link SDK's response listener (not served).
 */
public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
