package com.cyterex.apocalypse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen as the host opens it. */
@RunWith(RobolectricTestRunner.class)
public class ApocalypseDSettingsTest {
	/**
	 * Expected language title once the stored language is "russian"; compared as a plain string
	 * both on a reopened screen and on one already open.
	 */
	static final String RUSSIAN_TITLE = "\u042f\u0437\u044b\u043a \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441\u0430";
	SharedPreferences prefs;

	@Before
	public void setUp() {
		// Same store the service reads, so a commit here reaches the screen, the service and its
		// engine alike.
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(ApocalypseD.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	static ApocalypseDSettings open() {
		// setup() drives the activity through create, start and resume, so the screen returned is
		// in the state a user sees.
		return Robolectric.buildActivity(ApocalypseDSettings.class).setup().get();
	}

	static CharSequence title(ApocalypseDSettings screen, String key) {
		// findPreference returns null for an unknown key, so a misspelled key fails with a
		// NullPointerException rather than an assertion.
		return screen.findPreference(key).getTitle();
	}

	@Test
	public void opensInTheStoredLanguageAndStoresChoicesForTheService() {
		ApocalypseDSettings screen = open();
		assertEquals("Select language", title(screen, "language").toString());
		assertEquals("Show fire", title(screen, "fire").toString());

		// start() clears the log after the engine is built, so last() sees only what setValue
		// caused; setValue persists the choice, which the engine must forward as "3".
		ApocalypseDTest.start();
		((ListPreference) screen.findPreference("camera")).setValue("3");
		assertEquals("3", ApocalypseDTest.last("SwitchCamera"));

		prefs.edit().putString("language", "russian").commit();
		// A fresh screen is opened after the write, checking that the stored language is applied
		// when the screen is created.
		assertEquals(RUSSIAN_TITLE, title(open(), "language").toString());
	}

	@Test
	public void switchingTheLanguageRelabelsTheOpenScreen() {
		ApocalypseDSettings screen = open();
		// The screen is already open here, so the new titles can only come from its reaction to
		// the committed change.
		prefs.edit().putString("language", "russian").commit();
		assertEquals(RUSSIAN_TITLE, title(screen, "language").toString());
		assertEquals("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0434\u043e\u0436\u0434\u044c", title(screen, "rain").toString());
		prefs.edit().putString("language", "english").commit();
		assertEquals("Select language", title(screen, "language").toString());
		assertEquals("Show rain", title(screen, "rain").toString());
	}

	@Test
	public void rainGreysOutFire() {
		// Stored before opening, so the first assertion checks the initial state and the later
		// toggles check live updates in both directions.
		prefs.edit().putBoolean("rain", true).commit();
		ApocalypseDSettings screen = open();
		assertFalse(screen.findPreference("fire").isEnabled());
		prefs.edit().putBoolean("rain", false).commit();
		assertTrue(screen.findPreference("fire").isEnabled());
		prefs.edit().putBoolean("rain", true).commit();
		assertFalse(screen.findPreference("fire").isEnabled());
	}

	@Test
	public void linksOpenTheirAddresses() {
		ApocalypseDSettings screen = open();
		String[][] links = {
				{"ratelink", "https://play.google.com/store/apps/details?id=com.cyterex.apocalypse"},
				{"otherlink", "https://play.google.com/store/apps/developer?id=SampleWorks"},
				{"visitlink", "http://www.sampleworks.example"}};
		for (String[] link : links) {
			Preference preference = screen.findPreference(link[0]);
			// The listener must report the click as handled, and the shadow queues the started
			// intent for getNextStartedActivity.
			assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(link[1], intent.getDataString());
		}
	}

	@Test
	public void closedScreenStopsListening() {
		ActivityController<ApocalypseDSettings> controller =
				Robolectric.buildActivity(ApocalypseDSettings.class).setup();
		controller.pause().stop().destroy();
		prefs.edit().putBoolean("rain", true).commit();
		// Fire stays enabled only if the destroyed screen no longer reacts to the rain commit.
		assertTrue(controller.get().findPreference("fire").isEnabled());
	}
}
