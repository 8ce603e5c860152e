/*
 * Checks the home screen that the launcher entry opens. It checks the labels of its three buttons.
 * Each game button must send an Intent to its mode with both scores as the string "0", and only
 * the quit button finishes the activity.
 */
package com.calvazo.puissance4pocket;

import static com.calvazo.puissance4pocket.Ecrans.accueil;
import static com.calvazo.puissance4pocket.Ecrans.suivant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

	@Test
	public void leLanceurOuvreLAccueilQuiLanceLesDeuxModesEtQuitte() throws Exception {
		Accueil accueil = accueil();
		Button un = (Button) accueil.findViewById(R.id.bouton_1joueur);
		Button deux = (Button) accueil.findViewById(R.id.bouton_2joueur);
		Button quitter = (Button) accueil.findViewById(R.id.bouton_quitter);
		assertEquals("1 joueur", un.getText().toString());
		assertEquals("2 joueurs", deux.getText().toString());
		assertEquals("Quitter", quitter.getText().toString());

		// suivant takes the oldest started Intent off the queue, so each click is read back before
		// the next one.
		deux.performClick();
		assertPartie(suivant(accueil), DeuxJoueur.class);
		un.performClick();
		assertPartie(suivant(accueil), UnJoueur.class);
		// Starting a game must leave the home screen open.
		assertFalse(accueil.isFinishing());

		quitter.performClick();
		assertTrue(accueil.isFinishing());
	}

	/**
	 * The scores are read with getStringExtra, so an int extra would come back as null and fail
	 * here.
	 */
	private static void assertPartie(Intent intent, Class<?> ecran) {
		assertEquals(ecran.getName(), intent.getComponent().getClassName());
		assertEquals("0", intent.getStringExtra("score_j1"));
		assertEquals("0", intent.getStringExtra("score_j2"));
	}
}
