// Stand-in for the ARE rich-text editor's IARE_Image (com.chinalwb.are.styles).
package com.chinalwb.are.styles;

import com.chinalwb.are.spans.AreImageSpan;

public interface IARE_Image {
    void insertImage(Object src, AreImageSpan.ImageType type);
}
