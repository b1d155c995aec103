package listener;

/**
 * Stand-in for the app-update library's download listener (not served): progress is 0-100.
 */
public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
