/*
 * Checks the one-player game, where a tap places red and the device answers with yellow in the
 * same click. The first test taps every cell of a fresh board and expects one yellow piece in
 * reply; a full column is then ignored. The other tests write positions into tableau with pose.
 * They check that the device wins when it can and otherwise blocks. Red's winning move gets no
 * reply, and filling the last cell is a draw.
 */
package com.calvazo.puissance4pocket;

import static com.calvazo.puissance4pocket.Ecrans.fond;
import static com.calvazo.puissance4pocket.Ecrans.ouvrir;
import static com.calvazo.puissance4pocket.Ecrans.partie;
import static com.calvazo.puissance4pocket.Ecrans.suivant;
import static com.calvazo.puissance4pocket.Ecrans.texte;
import static com.calvazo.puissance4pocket.Ecrans.vue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnJoueurTest {

	@Test
	public void chaqueTapPoseLeRougePuisLeJauneDeLAppareil() throws Exception {
		UnJoueur jeu = partie(R.id.bouton_1joueur);
		assertEquals("0", texte(jeu, R.id.score_j1));
		assertEquals("0", texte(jeu, R.id.score_j2));
		// Reopening this Intent gives each tap an empty board with both scores at 0.
		Intent intent = jeu.getIntent();
		for (String ligne : new String[] {"a", "b", "c", "d", "e", "f"}) {
			for (int x = 0; x < 7; x++) {
				jeu = ouvrir(intent);
				vue(jeu, ligne + x).performClick();
				assertEquals(1, jeu.tableau[5][x]);
				assertEquals(R.drawable.rouge, fond(vue(jeu, "f" + x)));
				// The device's random reply: one yellow piece, at the foot of its column.
				int jaunes = 0;
				for (int y = 0; y < 6; y++) {
					for (int i = 0; i < 7; i++) {
						if (jeu.tableau[y][i] == 2) {
							jaunes++;
							// Yellow is at row 4 only if it chose red's column x, where red holds
							// row 5; in any other column it is at row 5.
							assertEquals(x == i ? 4 : 5, y);
							assertEquals(R.drawable.jaune, fond(vue(jeu, "abcdef".charAt(y) + "" + i)));
						}
					}
				}
				assertEquals(1, jaunes);
				assertEquals(R.drawable.fond_rouge, fond(jeu.findViewById(R.id.j1)));
				assertEquals(R.drawable.fond_transparent, fond(jeu.findViewById(R.id.j2)));
			}
		}
		// A full column: nothing is played, by either side.
		for (int y = 0; y < 6; y++) {
			// The cells of column 0 are written directly, alternating 1 and 2. compteur_complet is
			// expected to count placed pieces, so if it does not change after the tap, nobody
			// played.
			jeu.tableau[y][0] = 1 + y % 2;
		}
		int pieces = jeu.compteur_complet;
		vue(jeu, "c0").performClick();
		assertEquals(pieces, jeu.compteur_complet);
		assertNull(suivant(jeu));
	}

	@Test
	public void lAppareilGagneDAbordSinonIlBloque() throws Exception {
		// Red threatens column 5 once it plays there; yellow can win at f3.
		UnJoueur jeu = partie(R.id.bouton_1joueur);
		pose(jeu, 2, "f0", "f1", "f2");
		pose(jeu, 1, "f5", "e5");
		// Red lands at d5, three high in column 5. The device must complete f0 to f3 rather than
		// block c5.
		vue(jeu, "a5").performClick();
		assertEquals(2, jeu.tableau[5][3]);
		assertEquals(R.drawable.jaune, fond(vue(jeu, "f3")));
		assertFin2(suivant(jeu), "2");

		jeu = partie(R.id.bouton_1joueur);
		// With two yellow pieces there is no win, so the device blocks red's fourth at c5 (row 2).
		pose(jeu, 2, "f0", "f1");
		pose(jeu, 1, "f5", "e5");
		vue(jeu, "a5").performClick();
		assertEquals(2, jeu.tableau[2][5]);
		assertEquals(R.drawable.jaune, fond(vue(jeu, "c5")));
		// A block ends nothing, so no end screen starts.
		assertNull(suivant(jeu));
	}

	@Test
	public void leJoueurGagneAvantLAppareilEtLePlateauPleinEstNul() throws Exception {
		UnJoueur jeu = partie(R.id.bouton_1joueur);
		pose(jeu, 1, "f0", "f1", "f2");
		pose(jeu, 2, "e0", "e1");
		// Red lands at f3, its fourth in the bottom row.
		vue(jeu, "a3").performClick();
		assertFin2(suivant(jeu), "1");
		assertEquals(1, jeu.compteur_complet); // the device did not reply

		// A board with no four and only a0 and b0 left: red takes b0, the device a0.
		jeu = partie(R.id.bouton_1joueur);
		// Even rows take ligne and odd rows its swap, since 3 - v turns 1 into 2. Each column
		// therefore alternates colours.
		int[] ligne = {2, 1, 2, 2, 1, 1, 2};
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 7; x++) {
				jeu.tableau[y][x] = y % 2 == 0 ? ligne[x] : 3 - ligne[x];
			}
		}
		jeu.tableau[0][0] = 0;
		jeu.tableau[1][0] = 0;
		// 40 of the 42 cells are filled, so the counter is set to match. Red's b0 and the device's
		// a0 then make 42.
		jeu.compteur_complet = 40;
		vue(jeu, "f0").performClick();
		assertEquals(2, jeu.tableau[0][0]);
		assertFin2(suivant(jeu), "0");
	}

	/**
	 * Writes straight into tableau by cell name, row letter then column digit. It changes neither
	 * compteur_complet nor any background.
	 */
	private static void pose(UnJoueur jeu, int valeur, String... cases) {
		for (String nom : cases) {
			jeu.tableau["abcdef".indexOf(nom.charAt(0))][nom.charAt(1) - '0'] = valeur;
		}
	}

	private static void assertFin2(Intent intent, String gagnant) {
		assertEquals(Fin2.class.getName(), intent.getComponent().getClassName());
		assertEquals(gagnant, intent.getStringExtra("gagnant"));
		assertEquals("0", intent.getStringExtra("score_j1"));
	}
}
