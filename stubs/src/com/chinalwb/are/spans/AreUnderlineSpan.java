// Stand-in for the ARE rich-text editor's underline span (com.chinalwb.are.spans.AreUnderlineSpan).
package com.chinalwb.are.spans;

import android.text.style.UnderlineSpan;

public class AreUnderlineSpan extends UnderlineSpan {
}
