package cn.jiguang.jmlinksdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the deep-link SDK's response (not served): the query parameters of the link.
 */
public class JMLinkResponseObj {
    public Map<String, String> paramMap = new HashMap<>();
}
