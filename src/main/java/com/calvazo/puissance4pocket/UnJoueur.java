/*
 * Runs a single-player Connect-Four-style game against a computer opponent on a 6 × 7 grid of
 * buttons. onCreate reads two score strings from the launching intent and shows them. It wires
 * every cell button to jouer with that button's column index, so tapping any cell in a column
 * plays that column. jouer drops the human's piece (1, red) into the lowest empty row, then checks
 * for a win or a full board. If the game goes on, it picks and drops the computer's piece (2,
 * yellow): a winning move first, then a blocking move, then a random playable column. verif and
 * its eight recursive direction helpers count aligned pieces in tableau, and every game ending
 * starts Fin2 with a winner code and the unchanged scores.
 */
package com.calvazo.puissance4pocket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class UnJoueur extends Activity {

	/**
	 * Scratch value of the cell last read by the drop loops and the trial placements in jouer. Its
	 * value between calls carries no meaning.
	 */
	int valeur_case = 0;
	/**
	 * Board state indexed [row][column]. Rows 0 to 5 match the button letters a to f, and columns
	 * 0 to 6 match the digit in each button id. A cell holds 0 when empty, 1 for a human piece and
	 * 2 for a computer piece. Pieces land at the highest row index that is still empty, so row 0
	 * is the last to fill in any column.
	 */
	int[][] tableau = {{0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0}};
	boolean joueur1 = true;
	/**
	 * Not read by any of the methods here; whose turn it is follows from the order of steps in
	 * jouer.
	 */
	int tour_joueur = 1;
	/**
	 * Set by jouer from verifier_jouabilite for the column the human tapped; when false, the whole
	 * tap is ignored.
	 */
	boolean jouable;
	/**
	 * Shared flag written by verifier_jouabilite and reused as the loop condition of every drop
	 * loop in jouer, so its value depends on whichever of them ran last.
	 */
	boolean vide;
	/**
	 * Count of pieces placed by either side. With no win, reaching 42, the 6 × 7 cell count, ends
	 * the game as a draw.
	 */
	int compteur_complet = 0;
	/**
	 * Value (1 or 2) of the cell verif last checked from; after a winning verif, jouer sends it to
	 * Fin2 as the winner.
	 */
	int valeur_actuel;
	/**
	 * Banner created in onCreate and destroyed in onDestroy.
	 */
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The launching intent is expected to carry extras with both score keys. The two strings
		// are only displayed here and are forwarded to Fin2 unchanged.
		Bundle extras = getIntent().getExtras();
		final String scorej1 = extras.getString("score_j1");
		final String scorej2 = extras.getString("score_j2");

		setContentView(R.layout.jeu);
		// The banner is added to the R.id.pub container before its ad request is made.
		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		LinearLayout layout = (LinearLayout) findViewById(R.id.pub);
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		// Button ids give the row by letter (a is row 0, f is row 5) and the column by digit.
		// jouer uses the same scheme to recolour the cell where a piece lands.
		final Button a0 = (Button) findViewById(R.id.a0);
		final Button a1 = (Button) findViewById(R.id.a1);
		final Button a2 = (Button) findViewById(R.id.a2);
		final Button a3 = (Button) findViewById(R.id.a3);
		final Button a4 = (Button) findViewById(R.id.a4);
		final Button a5 = (Button) findViewById(R.id.a5);
		final Button a6 = (Button) findViewById(R.id.a6);
		final Button b0 = (Button) findViewById(R.id.b0);
		final Button b1 = (Button) findViewById(R.id.b1);
		final Button b2 = (Button) findViewById(R.id.b2);
		final Button b3 = (Button) findViewById(R.id.b3);
		final Button b4 = (Button) findViewById(R.id.b4);
		final Button b5 = (Button) findViewById(R.id.b5);
		final Button b6 = (Button) findViewById(R.id.b6);
		final Button c0 = (Button) findViewById(R.id.c0);
		final Button c1 = (Button) findViewById(R.id.c1);
		final Button c2 = (Button) findViewById(R.id.c2);
		final Button c3 = (Button) findViewById(R.id.c3);
		final Button c4 = (Button) findViewById(R.id.c4);
		final Button c5 = (Button) findViewById(R.id.c5);
		final Button c6 = (Button) findViewById(R.id.c6);
		final Button d0 = (Button) findViewById(R.id.d0);
		final Button d1 = (Button) findViewById(R.id.d1);
		final Button d2 = (Button) findViewById(R.id.d2);
		final Button d3 = (Button) findViewById(R.id.d3);
		final Button d4 = (Button) findViewById(R.id.d4);
		final Button d5 = (Button) findViewById(R.id.d5);
		final Button d6 = (Button) findViewById(R.id.d6);
		final Button e0 = (Button) findViewById(R.id.e0);
		final Button e1 = (Button) findViewById(R.id.e1);
		final Button e2 = (Button) findViewById(R.id.e2);
		final Button e3 = (Button) findViewById(R.id.e3);
		final Button e4 = (Button) findViewById(R.id.e4);
		final Button e5 = (Button) findViewById(R.id.e5);
		final Button e6 = (Button) findViewById(R.id.e6);
		final Button f0 = (Button) findViewById(R.id.f0);
		final Button f1 = (Button) findViewById(R.id.f1);
		final Button f2 = (Button) findViewById(R.id.f2);
		final Button f3 = (Button) findViewById(R.id.f3);
		final Button f4 = (Button) findViewById(R.id.f4);
		final Button f5 = (Button) findViewById(R.id.f5);
		final Button f6 = (Button) findViewById(R.id.f6);

		TextView vue_score_j1 = (TextView)findViewById(R.id.score_j1);
		TextView vue_score_j2 = (TextView)findViewById(R.id.score_j2);

		vue_score_j1.setText(scorej1);
		vue_score_j2.setText(scorej2);
		
		// Each listener passes only its button's column digit, so every button in a column,
		// whatever its row, plays that same column. The score strings are captured so jouer can
		// forward them to Fin2 when the game ends.
		a0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		a1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		a2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		a3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		a4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		a5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		a6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(6, scorej1, scorej2);
			}
		});
		// Row b repeats the column mapping of row a, and rows c to f below do the same.
		b0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		b1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		b2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		b3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		b4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		b5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		b6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(6, scorej1, scorej2);
			}
		});
		c0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		c1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		c2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		c3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		c4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		c5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		c6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(6, scorej1, scorej2);
			}
		});
		d0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		d1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		d2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		d3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		d4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		d5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		d6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v){
				jouer(6, scorej1, scorej2);
			}
		});
		e0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		e1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		e2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		e3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		e4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		e5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		e6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(6, scorej1, scorej2);}
		});
		f0.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(0, scorej1, scorej2);
			}
		});
		f1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(1, scorej1, scorej2);
			}
		});
		f2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(2, scorej1, scorej2);
			}
		});
		f3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(3, scorej1, scorej2);
			}
		});
		f4.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(4, scorej1, scorej2);
			}
		});
		f5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(5, scorej1, scorej2);
			}
		});
		f6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				jouer(6, scorej1, scorej2);
			}
		});
	}

	/**
	 * Plays one full round: the human's piece in column x, then, unless that move ends the game,
	 * the computer's reply. x must be 0 to 6, which is all the listeners pass. The buttons and
	 * both turn indicators are looked up again on every call because the ones found in onCreate
	 * are local to it.
	 */
	public void jouer(int x, final String scorej1, final String scorej2) {
		final Button a0 = (Button) findViewById(R.id.a0);
		final Button a1 = (Button) findViewById(R.id.a1);
		final Button a2 = (Button) findViewById(R.id.a2);
		final Button a3 = (Button) findViewById(R.id.a3);
		final Button a4 = (Button) findViewById(R.id.a4);
		final Button a5 = (Button) findViewById(R.id.a5);
		final Button a6 = (Button) findViewById(R.id.a6);
		final Button b0 = (Button) findViewById(R.id.b0);
		final Button b1 = (Button) findViewById(R.id.b1);
		final Button b2 = (Button) findViewById(R.id.b2);
		final Button b3 = (Button) findViewById(R.id.b3);
		final Button b4 = (Button) findViewById(R.id.b4);
		final Button b5 = (Button) findViewById(R.id.b5);
		final Button b6 = (Button) findViewById(R.id.b6);
		final Button c0 = (Button) findViewById(R.id.c0);
		final Button c1 = (Button) findViewById(R.id.c1);
		final Button c2 = (Button) findViewById(R.id.c2);
		final Button c3 = (Button) findViewById(R.id.c3);
		final Button c4 = (Button) findViewById(R.id.c4);
		final Button c5 = (Button) findViewById(R.id.c5);
		final Button c6 = (Button) findViewById(R.id.c6);
		final Button d0 = (Button) findViewById(R.id.d0);
		final Button d1 = (Button) findViewById(R.id.d1);
		final Button d2 = (Button) findViewById(R.id.d2);
		final Button d3 = (Button) findViewById(R.id.d3);
		final Button d4 = (Button) findViewById(R.id.d4);
		final Button d5 = (Button) findViewById(R.id.d5);
		final Button d6 = (Button) findViewById(R.id.d6);
		final Button e0 = (Button) findViewById(R.id.e0);
		final Button e1 = (Button) findViewById(R.id.e1);
		final Button e2 = (Button) findViewById(R.id.e2);
		final Button e3 = (Button) findViewById(R.id.e3);
		final Button e4 = (Button) findViewById(R.id.e4);
		final Button e5 = (Button) findViewById(R.id.e5);
		final Button e6 = (Button) findViewById(R.id.e6);
		final Button f0 = (Button) findViewById(R.id.f0);
		final Button f1 = (Button) findViewById(R.id.f1);
		final Button f2 = (Button) findViewById(R.id.f2);
		final Button f3 = (Button) findViewById(R.id.f3);
		final Button f4 = (Button) findViewById(R.id.f4);
		final Button f5 = (Button) findViewById(R.id.f5);
		final Button f6 = (Button) findViewById(R.id.f6);

		final TextView j1 = (TextView) findViewById(R.id.j1);
		final TextView j2 = (TextView) findViewById(R.id.j2);

		// A full column (top cell taken) makes the whole call do nothing, so the computer does not
		// move either.
		jouable = verifier_jouabilite(x);

		if (jouable) {
			// This reset is needed because the drop loop only reads another cell while valeur_case
			// is 0, and it may still hold a non-zero value from an earlier read.
			valeur_case = 0;
			int y = 0;

			// Drop loop: y walks down from row 0 while cells are empty and stops one past the last
			// empty cell, either at the first occupied cell or at 6, past the bottom. The final
			// y-- steps back onto the landing row. Example: with only tableau[5][x] filled, y
			// reaches 5, reads 1, then drops to 4. With an empty column, y reaches 6 and becomes
			// 5.
			vide = true;
			while(vide) {
				if (valeur_case == 0 && y<6) {
					vide = true;
					valeur_case = tableau[y][x];
					if (valeur_case==0) {
						y++;
					}
				}
				else {
					vide = false;
					y--;
				}
			}
			// Only the one test matching (y, x) fires, painting the landing cell red.
			if (y == 0 && x == 0) a0.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 1) a1.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 2) a2.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 3) a3.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 4) a4.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 5) a5.setBackgroundResource(R.drawable.rouge);
			if (y == 0 && x == 6) a6.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 0) b0.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 1) b1.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 2) b2.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 3) b3.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 4) b4.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 5) b5.setBackgroundResource(R.drawable.rouge);
			if (y == 1 && x == 6) b6.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 0) c0.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 1) c1.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 2) c2.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 3) c3.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 4) c4.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 5) c5.setBackgroundResource(R.drawable.rouge);
			if (y == 2 && x == 6) c6.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 0) d0.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 1) d1.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 2) d2.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 3) d3.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 4) d4.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 5) d5.setBackgroundResource(R.drawable.rouge);
			if (y == 3 && x == 6) d6.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 0) e0.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 1) e1.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 2) e2.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 3) e3.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 4) e4.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 5) e5.setBackgroundResource(R.drawable.rouge);
			if (y == 4 && x == 6) e6.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 0) f0.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 1) f1.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 2) f2.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 3) f3.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 4) f4.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 5) f5.setBackgroundResource(R.drawable.rouge);
			if (y == 5 && x == 6) f6.setBackgroundResource(R.drawable.rouge);

			// The board is written before verif, which reads the new piece at (y, x) as the value
			// to match.
			tableau[y][x] = 1;

			compteur_complet++;
			// verif also sets valeur_actuel to 1 here, and that becomes the winner code sent to
			// Fin2.
			boolean victoire = verif(y, x);

			if (victoire) {
				final String valeur_actuel2 = String.valueOf(valeur_actuel);	
				final Intent intent = new Intent(this, Fin2.class);
				intent.putExtra("gagnant", valeur_actuel2);
				intent.putExtra("score_j1", scorej1);
				intent.putExtra("score_j2", scorej2);
				// finish closes this screen once Fin2 is started. The rest of jouer still runs,
				// but the !victoire test below skips the computer's move.
				startActivity(intent);
				finish();
			}

			if (!victoire) {
				// A draw is checked only after a move that does not win; 42 means every cell is
				// filled.
				if(compteur_complet == 42) {
					final Intent intent = new Intent(this, Fin2.class);
					// gagnant is "0" for a draw, against "1" or "2" for a win.
					intent.putExtra("gagnant", "0");
					intent.putExtra("score_j1", scorej1);
					intent.putExtra("score_j2", scorej2);
					startActivity(intent);
					finish();
				}
				else {
					// The turn indicator switches to the computer's side while it chooses its
					// move.
					j1.setBackgroundResource(R.drawable.fond_transparent);
					j2.setBackgroundResource(R.drawable.fond_jaune);

					// Coup de l'ordinateur : gagner si possible, sinon bloquer le joueur, sinon jouer au hasard
					int i = -1;
					// i starts at -1 and is incremented before use, so the scan covers columns 0
					// to 6 inclusive. xfinal and yfinal keep the last winning cell found, so when
					// several columns win, the highest column index is chosen.
					int xfinal = 0;
					int yfinal = 0;
					boolean gagne2_j2 = false;
					while (i<6) {
						i++;
						if (verifier_jouabilite(i)) {
							valeur_case = 0;
							y = 0;
							vide = true;
							while(vide) {
								if (valeur_case == 0 && y<6) {
									vide = true;
									valeur_case = tableau[y][i];
									if (valeur_case==0) {
										y++;
									}
								}
								else {
									vide = false;
									y--;
								}
							}
							// Trial placement: the landing cell is saved, set to 2, checked with
							// verif, then restored, which leaves tableau as it was. verif's change
							// to valeur_actuel here is overwritten by the verif after the real
							// move.
							valeur_case = tableau[y][i];
							tableau[y][i] = 2;
							boolean gagne_j2 = verif(y,i);
							tableau[y][i] = valeur_case;
							if (gagne_j2) {
								gagne2_j2 = true;
								xfinal = i;
								yfinal = y;
							}
						}
					}
					if (gagne2_j2) {
						i = xfinal;
						y = yfinal;
					}
					else {
						// Same scan with a trial human piece (1). A column where the human would
						// win next is taken, which blocks that win.
						boolean gagne2_j1 = false;
						i=-1;
						while (i<6) {
							i++;
							if (verifier_jouabilite(i)) {
								valeur_case = 0;
								y = 0;
								vide = true;
								while(vide) {
									if (valeur_case == 0 && y<6) {
										vide = true;
										valeur_case = tableau[y][i];
										if (valeur_case==0) {
											y++;
										}
									}
									else {
										vide = false;
										y--;
									}
								}
								valeur_case = tableau[y][i];
								tableau[y][i] = 1;
								boolean gagne_j1 = verif(y,i);
								tableau[y][i] = valeur_case;
								if (gagne_j1) {
									gagne2_j1 = true;
									xfinal = i;
									yfinal = y;
								}
							}
						}
						if (gagne2_j1) {
							i = xfinal;
							y = yfinal;
						}
						else {
							// Random fallback: Math.random() * 7, truncated, gives each column
							// from 0 to 6 an equal chance, and a draw is retried until its top
							// cell is free. The loop ends because compteur_complet is below 42
							// here, so some cell is empty, and since pieces stack from row 5, the
							// top cell of that column is empty too.
							boolean jouable_j2 = false;
							while(!jouable_j2) {
								double d = Math.random();
								d = d*7;
								i = (int) d;
								jouable_j2 = verifier_jouabilite(i);
								if (jouable_j2) {
									valeur_case = 0;
									y = 0;
									vide = true;
									while(vide) {
										if (valeur_case == 0 && y<6) {
											vide = true;
											valeur_case = tableau[y][i];
											if (valeur_case==0) {
												y++;
											}
										}
										else {
											vide = false;
											y--;
										}
									}
								}
							}
						}
					}
					
					// i and y now hold the computer's chosen cell from whichever of the three
					// branches ran, and the matching button turns yellow.
					if (y == 0 && i == 0) a0.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 1) a1.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 2) a2.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 3) a3.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 4) a4.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 5) a5.setBackgroundResource(R.drawable.jaune);
					if (y == 0 && i == 6) a6.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 0) b0.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 1) b1.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 2) b2.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 3) b3.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 4) b4.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 5) b5.setBackgroundResource(R.drawable.jaune);
					if (y == 1 && i == 6) b6.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 0) c0.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 1) c1.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 2) c2.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 3) c3.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 4) c4.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 5) c5.setBackgroundResource(R.drawable.jaune);
					if (y == 2 && i == 6) c6.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 0) d0.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 1) d1.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 2) d2.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 3) d3.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 4) d4.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 5) d5.setBackgroundResource(R.drawable.jaune);
					if (y == 3 && i == 6) d6.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 0) e0.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 1) e1.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 2) e2.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 3) e3.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 4) e4.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 5) e5.setBackgroundResource(R.drawable.jaune);
					if (y == 4 && i == 6) e6.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 0) f0.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 1) f1.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 2) f2.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 3) f3.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 4) f4.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 5) f5.setBackgroundResource(R.drawable.jaune);
					if (y == 5 && i == 6) f6.setBackgroundResource(R.drawable.jaune);

					// tableau is written before verif so the check matches 2, which makes
					// valeur_actuel 2 if this move wins.
					tableau[y][i] = 2;

					compteur_complet++;
					boolean victoire1 = verif(y, i);

					if (victoire1) {
						final String valeur_actuel2 = String.valueOf(valeur_actuel);
						final Intent intent = new Intent(this, Fin2.class);
						intent.putExtra("gagnant", valeur_actuel2);
						intent.putExtra("score_j1", scorej1);
						intent.putExtra("score_j2", scorej2);
						startActivity(intent);
						finish();
					}

					// The draw test counts the computer's move too, so a board filled by that move
					// with no win ends as a draw.
					if(!victoire1 && compteur_complet == 42) {
						final Intent intent = new Intent(this, Fin2.class);
						intent.putExtra("gagnant", "0");
						intent.putExtra("score_j1", scorej1);
						intent.putExtra("score_j2", scorej2);
						startActivity(intent);
						finish();
					}
					// The turn indicator goes back to the human's side.
					j1.setBackgroundResource(R.drawable.fond_rouge);
					j2.setBackgroundResource(R.drawable.fond_transparent);
				}
			}
		}
	}

	/**
	 * Returns whether column x has room by testing only its top cell, row 0, since pieces stack
	 * from row 5 upward. It also stores the result in the shared vide field. An x outside 0 to 6
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private boolean verifier_jouabilite (int x) {
		int valeur_case = tableau[0][x];

		if (valeur_case == 0) vide = true;
		if (valeur_case != 0) vide = false;

		return vide;
	}

	/**
	 * Decides whether the piece at (y, x) completes four in a row. For each of the four lines
	 * through the cell, the count starts at 1 for the piece itself, then adds the matching run in
	 * one direction and then the other; 4 or more is a win. Later lines are checked only while no
	 * win has been found. Example: human pieces at row 5, columns 1, 2 and 3, plus a new one at
	 * column 4, give 1 + 3 to the left + 0 to the right = 4, a win.
	 */
	private boolean verif(int y, int x) {
		boolean victoire = false;
		int compteur = 1;

		valeur_actuel = tableau[y][x];

		// Vertical line first. After a drop, the cells toward row 0 are empty, so only the
		// downward run toward row 5 can add to the count.
		compteur = valeur_haut(y, x, valeur_actuel, compteur);

		compteur = valeur_bas(y, x, valeur_actuel, compteur);

		if (compteur > 3) victoire = true;

		if (compteur < 4) {
			// The count restarts at 1 for each new line, so runs on different lines are never
			// added together.
			compteur = 1;

			compteur = valeur_gauche(y, x, valeur_actuel, compteur);

			compteur = valeur_droite(y, x, valeur_actuel, compteur);

			if (compteur > 3) victoire = true;

			if (compteur < 4 ) {
				compteur = 1;

				compteur = valeur_haut_gauche(y, x, valeur_actuel, compteur);

				compteur = valeur_bas_droite(y, x, valeur_actuel, compteur);

				if (compteur > 3) victoire = true;
				if (compteur < 4) {
					compteur = 1;

					compteur = valeur_bas_gauche(y, x, valeur_actuel, compteur);

					compteur = valeur_haut_droite(y, x, valeur_actuel, compteur);

					if (compteur > 3) victoire = true;
					if (compteur < 4) victoire = false;
				}
			}
		}
		return victoire;
	}

	/**
	 * Counts consecutive matching cells from (y, x) toward row 0, not counting (y, x) itself. It
	 * adds each match to compteur and recurses one row further, stops at the first different cell
	 * or past row 0, and returns the running total.
	 */
	private int valeur_haut(int y, int x, int valeur_actuel, int compteur) {
		int i = y-1;

		if (i>=0) {

			int valeur_bis = tableau[i][x];

			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_haut(i, x, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Mirror of valeur_haut toward row 5; together the two measure the whole vertical run.
	 */
	private int valeur_bas(int y, int x, int valeur_actuel, int compteur) {
		int i = y+1;

		if ( i<= 5) {
			int valeur_bis = tableau[i][x];

			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_bas(i, x, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Same recursion along the row toward column 6.
	 */
	private int valeur_droite(int y, int x, int valeur_actuel, int compteur) {
		int i = x+1;

		if (i<=6) {

			int valeur_bis = tableau[y][i];

			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_droite(y, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Same recursion along the row toward column 0; with valeur_droite it gives the horizontal
	 * run.
	 */
	private int valeur_gauche(int y, int x, int valeur_actuel, int compteur) {
		int i = x-1;

		if (i>=0) {
			int valeur_bis = tableau[y][i];
			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_gauche(y, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Walks the diagonal where row and column both decrease, checking both bounds before each
	 * read.
	 */
	private int valeur_haut_gauche(int y, int x, int valeur_actuel, int compteur) {
		int i = x-1;
		int j = y-1;

		if (i>=0 && j>=0) {
			int valeur_bis = tableau[j][i];
			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_haut_gauche(j, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Opposite direction to valeur_haut_gauche, with both indices increasing up to row 5 and
	 * column 6; together the two measure one diagonal.
	 */
	private int valeur_bas_droite(int y, int x, int valeur_actuel, int compteur) {
		int i = x+1;
		int j = y+1;

		if (i<=6 && j<=5) {
			int valeur_bis = tableau[j][i];
			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_bas_droite(j, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Row increases while column decreases; paired with valeur_haut_droite for the other diagonal.
	 */
	private int valeur_bas_gauche(int y, int x, int valeur_actuel, int compteur) {
		int i = x-1;
		int j = y+1;

		if (i>=0 && j<=5) {
			int valeur_bis = tableau[j][i];
			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_bas_gauche(j, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	/**
	 * Row decreases toward 0 while column increases toward 6; stops at either edge.
	 */
	private int valeur_haut_droite(int y, int x, int valeur_actuel, int compteur) {
		int i = x+1;
		int j = y-1;

		if (i<=6 && j>=0) {
			int valeur_bis = tableau[j][i];
			if (valeur_actuel == valeur_bis) {

				compteur++;

				compteur = valeur_haut_droite(j, i, valeur_actuel, compteur);
			}
		}
		return compteur;
	}

	@Override
	protected void onDestroy() {
		// The banner is released with its screen.
		adView.destroy();
		super.onDestroy();
	}
}
