/*
 * Plays two-player games through taps on the cell buttons. It checks the board array, the piece
 * and turn backgrounds, and the Intent that opens the end screen. tableau is indexed
 * [row][column], with row 5 at the bottom, 1 for red and 2 for yellow. The Intent carries the
 * winner as "0", "1" or "2" and both scores as they were.
 */
package com.calvazo.puissance4pocket;

import static com.calvazo.puissance4pocket.Ecrans.fond;
import static com.calvazo.puissance4pocket.Ecrans.jouer;
import static com.calvazo.puissance4pocket.Ecrans.partie;
import static com.calvazo.puissance4pocket.Ecrans.suivant;
import static com.calvazo.puissance4pocket.Ecrans.texte;
import static com.calvazo.puissance4pocket.Ecrans.vue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeuxJoueurTest {

	@Test
	public void lesPionsTombentEtLesJoueursAlternent() throws Exception {
		DeuxJoueur jeu = partie(R.id.bouton_2joueur);
		assertEquals("0", texte(jeu, R.id.score_j1));
		assertEquals("0", texte(jeu, R.id.score_j2));

		// a3 is the top cell, yet the red piece lands at row 5 (f3). The yellow frame then shows
		// whose move it is.
		vue(jeu, "a3").performClick();
		assertEquals(1, jeu.tableau[5][3]);
		assertEquals(R.drawable.rouge, fond(vue(jeu, "f3")));
		assertEquals(R.drawable.fond_transparent, fond(jeu.findViewById(R.id.j1)));
		assertEquals(R.drawable.fond_jaune, fond(jeu.findViewById(R.id.j2)));

		vue(jeu, "f3").performClick();
		assertEquals(2, jeu.tableau[4][3]);
		assertEquals(R.drawable.jaune, fond(vue(jeu, "e3")));
		assertEquals(R.drawable.fond_rouge, fond(jeu.findViewById(R.id.j1)));
		assertEquals(R.drawable.fond_transparent, fond(jeu.findViewById(R.id.j2)));

		// Column 3 full: the tap changes nothing and red still has the move.
		jouer(jeu, "3333");
		// a3, f3 and the four taps of "3333" put six pieces in column 3, so it is full and red has
		// the move.
		int[][] avant = copie(jeu.tableau);
		vue(jeu, "c3").performClick();
		assertArrayEquals(avant, jeu.tableau);
		assertEquals(R.drawable.fond_rouge, fond(jeu.findViewById(R.id.j1)));
		// b0 drops to the foot of column 0 as red, so the refused tap did not pass the turn.
		vue(jeu, "b0").performClick();
		assertEquals(1, jeu.tableau[5][0]);
		// No four yet, so no end screen has started.
		assertNull(suivant(jeu));
	}

	@Test
	public void quatreAlignesDansChaqueSensOuvrentFin() throws Exception {
		// Red's taps in column 0 fall on moves 1, 3, 5 and 7, and the seventh tap makes four.
		assertFin(fin("0101010"), "1");  // vertical
		assertFin(fin("01026463"), "2"); // horizontal, the middle gap filled last
		// Yellow ends on c2, d3, e4 and f5.
		assertFin(fin("222551443233"), "2"); // diagonal down to the right
		assertFin(fin("523035332211"), "2"); // diagonal down to the left
	}

	@Test
	public void unPlateauPleinSansQuatreEstNul() throws Exception {
		// Every one of the 42 cells is tapped once, so each button plays its own column.
		assertFin(fin("012435601243560124356012435601243560124356"), "0");
		// Four made by the very last piece is a win, and no draw follows it.
		DeuxJoueur jeu = partie(R.id.bouton_2joueur);
		jouer(jeu, "460265125234114035562430131501302624304665");
		assertFin(suivant(jeu), "2");
		// A second Intent here would mean a draw was also reported after the win.
		assertNull(suivant(jeu));
	}

	/**
	 * The game finishes as it opens the end screen. Scores stay "0" here because the end screen
	 * adds the point.
	 */
	private static Intent fin(String colonnes) throws Exception {
		DeuxJoueur jeu = partie(R.id.bouton_2joueur);
		jouer(jeu, colonnes);
		assertTrue(jeu.isFinishing());
		return suivant(jeu);
	}

	private static void assertFin(Intent intent, String gagnant) {
		assertEquals(Fin.class.getName(), intent.getComponent().getClassName());
		assertEquals(gagnant, intent.getStringExtra("gagnant"));
		assertEquals("0", intent.getStringExtra("score_j1"));
		assertEquals("0", intent.getStringExtra("score_j2"));
	}

	/**
	 * Each row is cloned, because cloning only the outer array would share the rows and hide any
	 * change.
	 */
	private static int[][] copie(int[][] tableau) {
		int[][] copie = new int[6][];
		for (int y = 0; y < 6; y++) {
			copie[y] = tableau[y].clone();
		}
		return copie;
	}
}
