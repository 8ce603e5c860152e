package com.calvazo.puissance4pocket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: screens opened from the Intents the app sends, and taps on their views. */
final class Ecrans {

	private Ecrans() {
	}

	/** Builds the activity that the Intent names, as the system would start it; every screen shows its ad banner. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T ouvrir(Intent intent) throws Exception {
		// The screen is built from the class the Intent names, so the test opens exactly what the
		// app asked for.
		Class<T> ecran = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start and resume, so the layout and listeners exist on return.
		T activite = Robolectric.buildActivity(ecran, intent).setup().get();
		LinearLayout pub = (LinearLayout) activite.findViewById(R.id.pub);
		assertTrue(pub.getChildAt(0) instanceof AdView);
		return activite;
	}

	/** The home screen, found through the manifest's launcher entry. */
	static Accueil accueil() throws Exception {
		String paquet = RuntimeEnvironment.getApplication().getPackageName();
		// Null, and so a failure in ouvrir, if the manifest declares no launcher activity.
		return ouvrir(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(paquet));
	}

	/** A new game of the mode behind the given home button. */
	static <T extends Activity> T partie(int bouton) throws Exception {
		Accueil accueil = accueil();
		accueil.findViewById(bouton).performClick();
		return ouvrir(suivant(accueil));
	}

	static Intent suivant(Activity activite) {
		// Removes and returns the oldest started Intent, or null once none are left.
		return shadowOf(activite).getNextStartedActivity();
	}

	/** The cell button named like the layout: row letter a (top) to f, column digit 0 to 6. */
	static View vue(Activity activite, String nom) {
		return activite.findViewById(activite.getResources().getIdentifier(nom, "id", activite.getPackageName()));
	}

	/** Taps one cell of each column given, moving through the rows so that any cell of a column is used. */
	static void jouer(Activity activite, String colonnes) {
		for (int n = 0; n < colonnes.length(); n++) {
			// The n-th tap uses row n % 6: "0101010" taps a0, b1, c0, d1, e0, f1, then a0 again.
			vue(activite, "abcdef".charAt(n % 6) + colonnes.substring(n, n + 1)).performClick();
		}
	}

	static String texte(Activity activite, int id) {
		return ((TextView) activite.findViewById(id)).getText().toString();
	}

	static int fond(View vue) {
		return shadowOf(vue.getBackground()).getCreatedFromResId();
	}
}
