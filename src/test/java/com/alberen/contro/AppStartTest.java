package com.alberen.contro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does and writes out each screen it shows (name and a PNG under
 * target/): the loading screen, then the screen it hands on to. README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

	@Test
	public void loadingHandsOnToThePrivacyPolicy() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		assertEquals("loading", show(activity));
		String next = waitForScreenAfter(activity, "loading");
		assertEquals("privacyPolicy", next);
	}

	/** Idles the main looper while the loading work runs off it, until another screen is current. */
	static String waitForScreenAfter(MainActivity activity, String screen) throws Exception {
		for (int i = 0; i < 200 && screen.equals(screen(activity)); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return show(activity);
	}

	static String screen(MainActivity activity) {
		NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
		NavDestination destination = host.getNavController().getCurrentDestination();
		return activity.getResources().getResourceEntryName(destination.getId());
	}

	/** Prints the current screen's name and writes target/screen-NAME.png. */
	static String show(MainActivity activity) throws IOException {
		shadowOf(Looper.getMainLooper()).idle();
		String name = screen(activity);
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + name + " -> target/screen-" + name + ".png");
		return name;
	}
}
