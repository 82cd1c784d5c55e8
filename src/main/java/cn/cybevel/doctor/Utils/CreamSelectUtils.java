/*
 * Configures the shared ImagePicker singleton for two uses: a single cropped head image, or
 * several uncropped question images. The settings persist on the singleton, so the matching method
 * must run before the picker is opened, and whichever ran last decides its behaviour.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

public class CreamSelectUtils {
    /**
     * Single selection with cropping: an 800x800 pixel crop frame, saved as a 1000x1000 pixel
     * file.
     */
    public static void Select_HeadImg(Context context) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.CIRCLE);  //不使用自由裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);   //单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Multi-select up to i images with cropping off. The focus and output sizes are still reset to
     * the same values as for the head image.
     */
    public static void Select_Question_Img(Context context, int i) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setMultiMode(true);   //多选
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(i);    //选中数量限制
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }
}
