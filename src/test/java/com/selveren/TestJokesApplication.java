package com.selveren;

/**
 * Robolectric makes a new Application for every test but keeps Parse's static state for the
 * whole run, so only the first test's initialize goes through; the later ones would throw.
 */
public class TestJokesApplication extends JokesApplication {

	@Override
	public void onCreate() {
		try {
			super.onCreate();
		} catch (IllegalStateException alreadyInitialized) {
			// Parse stays connected from the first test.
		}
	}
}
