/*
 * Checks the end screens. It checks the message for each result. "recommencer" must start a new
 * game of the same mode with the winner's score up by one, and "menu" finishes without starting
 * anything. The first test reaches Fin through a real two-player game; the second builds the
 * Intents directly to cover all three results on both end screens.
 */
package com.calvazo.puissance4pocket;

import static com.calvazo.puissance4pocket.Ecrans.jouer;
import static com.calvazo.puissance4pocket.Ecrans.ouvrir;
import static com.calvazo.puissance4pocket.Ecrans.partie;
import static com.calvazo.puissance4pocket.Ecrans.suivant;
import static com.calvazo.puissance4pocket.Ecrans.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinTest {

	@Test
	public void leGagnantMarqueEtRecommencerGardeLesScores() throws Exception {
		DeuxJoueur jeu = partie(R.id.bouton_2joueur);
		jouer(jeu, "0101010");
		// Red's vertical four in column 0 opens Fin with winner 1.
		Fin fin = ouvrir(suivant(jeu));
		assertEquals("Le joueur 1 (rouge) a gagné !", texte(fin, R.id.gagnant));
		fin.findViewById(R.id.recommencer).performClick();
		assertTrue(fin.isFinishing());

		// The new game shows red's point, which came in the Intent from Fin.
		jeu = ouvrir(suivant(fin));
		assertEquals("1", texte(jeu, R.id.score_j1));
		assertEquals("0", texte(jeu, R.id.score_j2));
		// Yellow wins across the bottom row. Menu then finishes Fin and starts nothing.
		jouer(jeu, "01026463");
		fin = ouvrir(suivant(jeu));
		fin.findViewById(R.id.menu).performClick();
		assertTrue(fin.isFinishing());
		assertNull(suivant(fin));
	}

	@Test
	public void chaqueResultatEtChaqueMode() throws Exception {
		String[] textes = {"Match nul !", "Le joueur 1 (rouge) a gagné !", "Le joueur 2 (jaune) a gagné !"};
		// From 3 and 5: a draw keeps 3-5, a red win makes 4-5 and a yellow win makes 3-6.
		String[][] scores = {{"3", "5"}, {"4", "5"}, {"3", "6"}};
		// Each pair is an end screen and the game its recommencer starts: Fin goes back to two
		// players, Fin2 to one.
		Class<?>[][] modes = {{Fin.class, DeuxJoueur.class}, {Fin2.class, UnJoueur.class}};
		for (Class<?>[] mode : modes) {
			for (int gagnant = 0; gagnant < 3; gagnant++) {
				Intent intent = new Intent(RuntimeEnvironment.getApplication(), mode[0]);
				// gagnant indexes both textes and scores. It is sent as a string, as the games
				// send it.
				intent.putExtra("gagnant", String.valueOf(gagnant));
				intent.putExtra("score_j1", "3");
				intent.putExtra("score_j2", "5");
				Activity fin = ouvrir(intent);
				assertEquals(textes[gagnant], texte(fin, R.id.gagnant));
				fin.findViewById(R.id.recommencer).performClick();
				Intent partie = suivant(fin);
				assertEquals(mode[1].getName(), partie.getComponent().getClassName());
				assertEquals(scores[gagnant][0], partie.getStringExtra("score_j1"));
				assertEquals(scores[gagnant][1], partie.getStringExtra("score_j2"));
			}
		}
	}
}
