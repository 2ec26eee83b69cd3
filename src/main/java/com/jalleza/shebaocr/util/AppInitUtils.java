package com.jalleza.shebaocr.util;

import com.jalleza.shebaocr.app.App;

import java.io.File;

/**
 * Directories the app sets up for itself.
 */
public class AppInitUtils {

    /**
     * The app's own photo directory (camera shots and crops), made on first use.
     */
    public static File getPhotoDir() {
        File dir = new File(App.getInstance().getExternalFilesDir(null), "photo");
        dir.mkdirs();
        return dir;
    }
}
