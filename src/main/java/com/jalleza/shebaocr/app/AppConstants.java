package com.jalleza.shebaocr.app;

import java.io.File;

/**
 * Paths the app keeps its files under; computed when the class loads, so App must be created first.
 */
public interface AppConstants {
    /**
     * OkHttp's response cache.
     */
    String CACHE_DIR = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "NetCache";
}
