package cn.cybevel.doctor.Views;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media engine. The app's own engine ran on ExoPlayer, which isn't available here,
 * so this one plays through android.media.MediaPlayer (Jzvd's MediaPlayer engine).
 */
public class JZMediaExo extends JZMediaSystem {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
