/*
 * Process-wide registry mapping request tags to their RxJava Disposables, so a request started by
 * HttpRxObserver can be cancelled later by tag. Every method is synchronized on the single
 * instance.
 */
package com.briladex.vic.baselibrary.net.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 按tag保存请求的Disposable，可取消请求
 */
public class RxActionManager {
    private static RxActionManager instance;
    private final Map<String, Disposable> maps = new HashMap<>();

    private RxActionManager() {
    }

    public static synchronized RxActionManager getInstance() {
        if (instance == null) {
            instance = new RxActionManager();
        }
        return instance;
    }

    public synchronized void add(String tag, Disposable disposable) {
        // A tag already present is overwritten, so only the newest request with that tag can be
        // cancelled here.
        maps.put(tag, disposable);
    }

    public synchronized void remove(String tag) {
        maps.remove(tag);
    }

    /**
     * 取消tag对应的请求
     */
    public synchronized void cancel(String tag) {
        // Removed first, so a second cancel for the same tag finds nothing.
        Disposable disposable = maps.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
