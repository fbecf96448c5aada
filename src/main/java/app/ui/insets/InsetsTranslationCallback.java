/*
 * Moves a view along with the keyboard animation. Before the insets change, it records the view's
 * on-screen top. At the start of the animation, it measures the position after layout and
 * translates the view back by the difference. During the IME animation it eases that translation
 * toward zero, and it clears it at the end. onPrepare must run before onStart so initialY holds
 * the pre-change position; translationOffset is computed in onStart and read in onProgress.
 */
package app.ui.insets;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the y coordinate.
     */
    public final int[] locationBuffer = new int[2];
    public int initialY;
    public int translationOffset;

    public InsetsTranslationCallback(View view) {
        // Stops these callbacks from being dispatched to child views.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        // Clears any leftover translation so the view rests at its laid-out position once the
        // animation ends.
        view.setTranslationY(0f);
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(locationBuffer);
        // Captured before layout reacts to the new insets, so it is the view's starting position.
        initialY = locationBuffer[1];
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Only an animation that includes the IME type drives the translation, and the first
            // match wins; other inset animations leave the view alone.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // Interpolates from the stored offset to 0: with an offset of 300 px, a fraction
                // of 0.5 gives 150 px, and 1.0 leaves the view at its laid-out position.
                float t = AnimationUtils.lerp(translationOffset, 0, animation.getInterpolatedFraction());
                view.setTranslationY(t);
                break;
            }
        }
        // Insets are returned unchanged because this callback only moves the view.
        return insets;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(locationBuffer);
        int currentY = locationBuffer[1];
        // Start minus end position: if the view was at y=1000 and layout moved it to y=700, the
        // offset is 300, and translating by it puts the view back at 1000 for the first frame.
        translationOffset = initialY - currentY;
        view.setTranslationY(translationOffset);
        // Bounds pass through unchanged.
        return bounds;
    }
}
