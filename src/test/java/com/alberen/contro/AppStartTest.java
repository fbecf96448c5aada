package com.alberen.contro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does and writes out each screen it shows (its name, and a PNG under
 * target/): the loading screen, then the screen it hands on to. README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

	@Test
	public void loadingHandsOnToThePrivacyPolicy() throws Exception {
		// Either A/B group may be picked; one that asks for notifications is answered "allow".
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		List<String> screens = new ArrayList<>();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity activity = controller.get();
		navController(activity).addOnDestinationChangedListener((nav, destination, arguments) -> {
			// Called before the new screen replaces the old one, which is still the one drawn.
			if (!screens.isEmpty()) {
				show(activity, screens.get(screens.size() - 1));
			}
			screens.add(activity.getResources().getResourceEntryName(destination.getId()));
		});
		controller.start().resume().visible();
		Launch.waitUntil(() -> screens.size() >= 2);
		shadowOf(Looper.getMainLooper()).idle();
		show(activity, screens.get(screens.size() - 1));
		assertEquals(List.of("loading", "privacyPolicy"), screens);
	}

	static NavController navController(MainActivity activity) {
		return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getNavController();
	}

	/** Prints the screen's name and writes target/screen-NAME.png of what the window shows. */
	static void show(MainActivity activity, String name) {
		View root = activity.getWindow().getDecorView();
		if (root.getWidth() == 0) {
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.out.println("Screen: " + name + " -> target/screen-" + name + ".png");
	}
}
