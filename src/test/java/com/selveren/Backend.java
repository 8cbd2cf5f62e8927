/*
 * Sends REST calls to a local Parse server to seed and read rows for the tests, and pumps the main
 * looper until a condition holds. create and top both go through call, which sends the app id and
 * master-key headers and returns the whole response body as text.
 */
package com.selveren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test helper: rows on the local parse-server over REST with the master key, and waiting for results. */
final class Backend {

	static String create(String className, String joke, String top) throws Exception {
		// top is written as a string, so both the server and top() treat it as a string, not a
		// number.
		String row = new JSONObject().put("joke", joke).put("top", top).toString();
		// Parse answers a POST with JSON that holds the new row's objectId, which tests use to
		// check the "object" extra.
		return new JSONObject(call("POST", className, row)).getString("objectId");
	}

	static String top(String className, String objectId) throws Exception {
		return new JSONObject(call("GET", className + "/" + objectId, null)).getString("top");
	}

	private static String call(String method, String path, String body) throws Exception {
		// The path is appended after /parse/classes/, so "alljokes/abc" addresses a single row of
		// that class.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/classes/" + path).openConnection();
		connection.setRequestMethod(method);
		connection.setRequestProperty("X-Parse-Application-Id", "selveren-jokes");
		connection.setRequestProperty("X-Parse-Master-Key", "selveren-master-key");
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			// Sets a body only for POST. GET sends none, since body is null.
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
			// The "\\A" delimiter matches only at the start of input, so next() returns the whole
			// response as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}

	/** Runs the main looper until done holds, as results arrive from Parse's threads. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Gives the server 30 seconds before the assertion below fails the test.
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// idle runs the tasks posted to the main looper, which is where Parse delivers
			// callbacks. The sleep gives the network threads time to finish between checks.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}
}
