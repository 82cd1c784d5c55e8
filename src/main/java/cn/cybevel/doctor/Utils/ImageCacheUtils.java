/*
 * Downloads an image through Glide and returns its cached file, with one method for each Glide API
 * generation.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {

    /**
     * future.get() blocks the calling thread until the download finishes; any failure is printed
     * and gives null.
     */
    public static File getCacheFileTo4x(Context context, String originalPath) {
        File cacheFile = null;
        try {
            FutureTarget<File> future = Glide.with(context)
                    .downloadOnly()
                    .load(originalPath)
                    .submit();
            cacheFile = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    /**
     * Same result through the 3.x-style call, requesting the original size.
     */
    public static File getCacheFileTo3x(Context context, String originalPath) {
        File cacheFile = null;
        try {
            FutureTarget<File> future = Glide.with(context)
                    .load(originalPath)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            cacheFile = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }


}
