/*
 * When an animation ends, stops the header's f, sets f.b.t to 255 and starts a 200 ms value
 * animation on the wave view, driven by its r listener and ending with a WaveViewListener.
 */
package refresh.anim;

import android.animation.ValueAnimator;
import android.view.animation.Animation;

import com.scwang.smartrefresh.header.WaveSwipeHeader;
import com.scwang.smartrefresh.header.waveswipe.WaveView;

import wave.WaveViewListener;

public final class WaveAnimationListener implements Animation.AnimationListener {
    public final WaveSwipeHeader header;

    public WaveAnimationListener(WaveSwipeHeader header) {
        this.header = header;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        header.f.stop();
        header.f.b.t = 255;
        WaveView waveView = header.d;
        // 波形从 1 缩回 0
        waveView.p = ValueAnimator.ofFloat(1.0f, 0.0f);
        waveView.p.addUpdateListener(waveView.r);
        waveView.p.setDuration(200L);
        waveView.p.addListener(new WaveViewListener(waveView));
        waveView.p.start();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
