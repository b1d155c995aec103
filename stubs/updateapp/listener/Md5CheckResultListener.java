package listener;

/**
 * Stand-in for the app-update library's md5 check listener (not served).
 */
public interface Md5CheckResultListener {
    void onResult(boolean result);
}
