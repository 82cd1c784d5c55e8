/*
 * Gives the picture library's cache engine the Glide disk-cache file for a key, through one lazily
 * created shared instance.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    //判断是3.x还是4.x
    private final static int GLIDE_VERSION = 4;

    @Override
    public String onCachePath(Context context, String cacheKey) {
        File cacheFile;
        // GLIDE_VERSION is fixed at 4, so only the 4.x branch runs.
        if (GLIDE_VERSION == 3) {
            //GLIDE 3.x
            cacheFile = ImageCacheUtils.getCacheFileTo3x(context, cacheKey);
        } else {
            //GLIDE 4.x
            cacheFile = ImageCacheUtils.getCacheFileTo4x(context, cacheKey);
        }

        // A failed download yields an empty string rather than null.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                // Checked again inside the lock so two threads cannot both construct an instance.
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {

    }


}
