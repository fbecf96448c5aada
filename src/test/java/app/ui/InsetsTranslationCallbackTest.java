/*
 * Checks how InsetsTranslationCallback handles a keyboard insets animation on a view whose screen
 * position the test controls. The callback offsets the view by the change in screen position
 * between onPrepare and onStart, so it stays where it was drawn before the layout change. It then
 * scales that offset by one minus the animation's fraction, and onEnd leaves it at zero.
 * Animations of other inset types leave the translation untouched.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.insets.InsetsTranslationCallback;

/**
 * The view's screen position is set by hand: 1200 before the keyboard's layout change, 800 after.
 */
@RunWith(RobolectricTestRunner.class)
public class InsetsTranslationCallbackTest {
    /**
     * Mutable so the test can move the view between onPrepare and onStart, as a layout pass would.
     */
    private int screenY = 1200;
    private final View view = new View(ApplicationProvider.getApplicationContext()) {
        @Override
        public void getLocationOnScreen(int[] outLocation) {
            outLocation[0] = 0;
            outLocation[1] = screenY;
        }
    };
    private final InsetsTranslationCallback callback = new InsetsTranslationCallback(view);
    /**
     * onProgress must hand back the same insets instance it was given.
     */
    private final WindowInsetsCompat insets = WindowInsetsCompat.CONSUMED;

    @Test
    public void imeAnimationCancelsTheJumpThenEasesToZero() {
        // A keyboard animation with no interpolator and a 200 ms duration.
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 200);
        callback.onPrepare(ime);
        screenY = 800;
        callback.onStart(ime, null);
        // 1200 minus 800 gives 400, which pushes the view back down to its position before the
        // layout change.
        assertEquals(400f, view.getTranslationY(), 0f);
        ime.setFraction(0.25f);
        assertSame(insets, callback.onProgress(insets, Collections.singletonList(ime)));
        // 400 × (1 − 0.25) = 300.
        assertEquals(300f, view.getTranslationY(), 0f);
        callback.onEnd(ime);
        // At the end the offset is fully removed.
        assertEquals(0f, view.getTranslationY(), 0f);
    }

    @Test
    public void otherAnimationsLeaveTheViewAlone() {
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 200);
        // A translation set beforehand must survive a status-bar animation at fraction 0.5.
        view.setTranslationY(50f);
        bars.setFraction(0.5f);
        callback.onProgress(insets, Collections.singletonList(bars));
        assertEquals(50f, view.getTranslationY(), 0f);
    }
}
