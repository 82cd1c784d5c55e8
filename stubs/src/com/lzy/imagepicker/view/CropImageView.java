// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-box shapes.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
