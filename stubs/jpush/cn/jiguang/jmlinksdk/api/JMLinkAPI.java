package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

/**
 * Stand-in for the deep-link SDK (not served): routerV2 reads the query of the opened link into
 * paramMap and hands it to the registered response.
 */
public class JMLinkAPI {
    private static final JMLinkAPI instance = new JMLinkAPI();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return instance;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        if (uri == null || response == null) {
            return;
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                obj.paramMap.put(name, uri.getQueryParameter(name));
            }
        }
        response.response(obj);
    }
}
