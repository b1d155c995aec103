package cn.sharesdk.framework.loopshare;

/**
 * Stand-in for the share SDK's link-id listener (not served): the result is the new id.
 */
public interface MoblinkActionListener {
    void onResult(Object mobId);

    void onError(Throwable t);
}
