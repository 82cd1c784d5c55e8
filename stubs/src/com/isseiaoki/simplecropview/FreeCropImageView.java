// Stands in for the image picker's FreeCropImageView: only its CropMode enum is used.
package com.isseiaoki.simplecropview;

public class FreeCropImageView {
    public enum CropMode {CIRCLE}
}
