package cn.sharesdk.framework.loopshare;

/**
 * Stand-in for the share SDK's share-code listener (not served): the result is the params map.
 */
public interface LoopSharePasswordListener {
    void onResult(Object result);

    void onError(Throwable t);
}
