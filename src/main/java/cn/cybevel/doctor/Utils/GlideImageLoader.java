/*
 * Adapts the image picker's loader interface to Glide.
 */
package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.cybevel.doctor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Uri uri, ImageView imageView, int width, int height) {

        // width and height are ignored. The image is center-cropped to the ImageView, head_moren
        // shows while loading and on failure, and ALL caches both the source and the resized
        // result on disk.
        Glide.with(activity)                             //配置上下文
                .load(uri)      //设置图片路径
                .apply(new RequestOptions().
                        centerCrop().
                        placeholder(R.mipmap.head_moren).
                        error(R.mipmap.head_moren).
                        diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
