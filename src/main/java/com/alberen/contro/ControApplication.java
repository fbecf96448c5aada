package com.alberen.contro;

import android.app.Application;

import com.unity3d.services.core.properties.ClientProperties;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the app's one dependency component, so that one database, repositories and sound manager
 * serve every screen.
 */
public final class ControApplication extends Application implements GeneratedComponentManager<Object> {

	private AppComponent component;

	@Override
	public void onCreate() {
		super.onCreate();
		// The ads SDK reads the app's context from here before it is initialized.
		ClientProperties.setApplicationContext(this);
	}

	@Override
	public synchronized Object generatedComponent() {
		if (component == null) {
			component = new AppComponent(this);
		}
		return component;
	}
}
