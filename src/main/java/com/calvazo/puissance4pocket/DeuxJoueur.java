/*
 * Runs a two-player connect-four style game on a 6-row by 7-column grid shown as 42 buttons, with
 * both players' scores passed in by the launching intent. Each tap names only a column; jouer
 * finds the lowest empty row in that column, paints that cell in the current player's colour,
 * stores 1 or 2 in tableau, and then asks verif whether the piece completes a line of four. Turn
 * parity lives in tour_joueur and is read through impair, so odd turns place 1 with rouge and even
 * turns place 2 with jaune. A win, or a full board of 42 pieces, starts the Fin activity with a
 * winner code and the unchanged scores, then closes this screen.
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

/**
 * Game state lives in fields so that it carries over from one button tap to the next for the life
 * of this activity.
 */
public class DeuxJoueur extends Activity {
	
	/**
	 * Scratch flag written by verifier_jouabilite and by the column descent in jouer; it carries
	 * no meaning between moves.
	 */
	boolean vide;
	/**
	 * Result of the latest playability check; when false, jouer skips the whole move.
	 */
	boolean jouable;
	/**
	 * Value of the most recently placed piece (1 or 2), set in verif and later sent as the winner
	 * code.
	 */
	int valeur_actuel;
	/**
	 * Cell value read during the column descent in jouer; it keeps its last value after each move,
	 * so jouer must reset it first.
	 */
	int valeur_case=0;
	

	/**
	 * Board indexed [row][column] with 0 for empty, 1 for the first player and 2 for the second;
	 * row 5 fills first and row 0 last, so a column is full exactly when its row 0 is nonzero.
	 */
	int [][] tableau = {
			{0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0}};
	
	/**
	 * Recomputed from tour_joueur before every use, so only tour_joueur decides whose turn it is.
	 */
	boolean joueur1=true;
	/**
	 * Move number starting at 1. It only increases after a successful drop, so a tap on a full
	 * column does not pass the turn.
	 */
	int tour_joueur=1;
	/**
	 * Pieces placed so far; 42 is 6 rows times 7 columns, the value at which the board is full.
	 */
	int compteur_complet=0;
	/**
	 * Created in onCreate and destroyed in onDestroy.
	 */
	AdView adView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();		
		// The score strings are final so the click listeners can capture them. They are passed
		// unchanged to every jouer call and on to Fin, and this screen never alters them.
		final String scorej1 = extras.getString("score_j1");
		final String scorej2 = extras.getString("score_j2");
		
		setContentView(R.layout.jeu);

	    // The banner is added to the pub container before its request is loaded, so it is shown
	    // inside the game layout.
	    adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
	    LinearLayout layoutad = (LinearLayout)findViewById(R.id.pub);
	    layoutad.addView(adView);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
		
		// In each button id the letter a to f is the row 0 to 5 and the digit is the column 0 to
		// 6, matching the tableau[row][column] indexing used by jouer.
		final Button a0=(Button)findViewById(R.id.a0);
		final Button a1=(Button)findViewById(R.id.a1);
		final Button a2=(Button)findViewById(R.id.a2);
		final Button a3=(Button)findViewById(R.id.a3);
		final Button a4=(Button)findViewById(R.id.a4);
		final Button a5=(Button)findViewById(R.id.a5);
		final Button a6=(Button)findViewById(R.id.a6);
		final Button b0=(Button)findViewById(R.id.b0);
		final Button b1=(Button)findViewById(R.id.b1);
		final Button b2=(Button)findViewById(R.id.b2);
		final Button b3=(Button)findViewById(R.id.b3);
		final Button b4=(Button)findViewById(R.id.b4);
		final Button b5=(Button)findViewById(R.id.b5);
		final Button b6=(Button)findViewById(R.id.b6);
		final Button c0=(Button)findViewById(R.id.c0);
		final Button c1=(Button)findViewById(R.id.c1);
		final Button c2=(Button)findViewById(R.id.c2);
		final Button c3=(Button)findViewById(R.id.c3);
		final Button c4=(Button)findViewById(R.id.c4);
		final Button c5=(Button)findViewById(R.id.c5);
		final Button c6=(Button)findViewById(R.id.c6);
		final Button d0=(Button)findViewById(R.id.d0);
		final Button d1=(Button)findViewById(R.id.d1);
		final Button d2=(Button)findViewById(R.id.d2);
		final Button d3=(Button)findViewById(R.id.d3);
		final Button d4=(Button)findViewById(R.id.d4);
		final Button d5=(Button)findViewById(R.id.d5);
		final Button d6=(Button)findViewById(R.id.d6);
		final Button e0=(Button)findViewById(R.id.e0);
		final Button e1=(Button)findViewById(R.id.e1);
		final Button e2=(Button)findViewById(R.id.e2);
		final Button e3=(Button)findViewById(R.id.e3);
		final Button e4=(Button)findViewById(R.id.e4);
		final Button e5=(Button)findViewById(R.id.e5);
		final Button e6=(Button)findViewById(R.id.e6);
		final Button f0=(Button)findViewById(R.id.f0);
		final Button f1=(Button)findViewById(R.id.f1);
		final Button f2=(Button)findViewById(R.id.f2);
		final Button f3=(Button)findViewById(R.id.f3);
		final Button f4=(Button)findViewById(R.id.f4);
		final Button f5=(Button)findViewById(R.id.f5);
		final Button f6=(Button)findViewById(R.id.f6);
		
		// The scores are shown exactly as they were received.
		TextView vue_score_j1=(TextView)findViewById(R.id.score_j1);
		TextView vue_score_j2=(TextView)findViewById(R.id.score_j2);
		
		vue_score_j1.setText(scorej1);
		vue_score_j2.setText(scorej2);
		
		
		// Each listener passes only its column digit and ignores the row letter, so tapping any
		// cell of a column, for example c4 or f4, plays column 4.
		a0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=0;
				
				jouer(x,scorej1,scorej2);
				
			}
		});
		
		a1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		a2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=2;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		a3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		a4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		a5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=5;
				
				jouer(x,scorej1,scorej2);				
			}
		});
		
		a6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=6;
				
				jouer(x,scorej1,scorej2);				
			}
		});
		
		b0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=0;

				jouer(x,scorej1,scorej2);
			}
		});
		
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
						
				int x=2;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		b3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		b4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		b5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=5;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		b6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=6;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		c0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=0;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		c1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		c2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=2;

				jouer(x,scorej1,scorej2);
			}
		});
		
		c3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					
				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		c4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		c5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=5;
				
				jouer(x,scorej1,scorej2);
			}
		});

		c6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=6;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=0;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=2;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=5;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		d6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=6;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=0;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=2;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		e5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=5;
				
				jouer(x,scorej1,scorej2);				
			}
		});
		
		e6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=6;
				
				jouer(x,scorej1,scorej2);			}
		});

		f0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=0;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		f1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				int x=1;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		f2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=2;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		f3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				int x=3;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		f4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=4;
				
				jouer(x,scorej1,scorej2);
			}
		});
		
		f5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int x=5;
				
				jouer(x,scorej1,scorej2);				
			}
		});
		
		f6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				int x=6;
				
				jouer(x,scorej1,scorej2);				
			}
		});
		
	}
	
	
	/**
	 * Plays one move in column x, which must be 0 to 6. It does nothing on a full column.
	 * Otherwise it drops the piece, checks for a win or a draw, then advances the turn and updates
	 * the indicators. The score strings are passed through to Fin untouched.
	 */
	public void jouer(int x, String scorej1, String scorej2){
	
	// The buttons are looked up again on every call because the ones found in onCreate were only
	// local variables.
	Button a0=(Button)findViewById(R.id.a0);
	Button a1=(Button)findViewById(R.id.a1);
	Button a2=(Button)findViewById(R.id.a2);
	Button a3=(Button)findViewById(R.id.a3);
	Button a4=(Button)findViewById(R.id.a4);
	Button a5=(Button)findViewById(R.id.a5);
	Button a6=(Button)findViewById(R.id.a6);
	Button b0=(Button)findViewById(R.id.b0);
	Button b1=(Button)findViewById(R.id.b1);
	Button b2=(Button)findViewById(R.id.b2);
	Button b3=(Button)findViewById(R.id.b3);
	Button b4=(Button)findViewById(R.id.b4);
	Button b5=(Button)findViewById(R.id.b5);
	Button b6=(Button)findViewById(R.id.b6);
	Button c0=(Button)findViewById(R.id.c0);
	Button c1=(Button)findViewById(R.id.c1);
	Button c2=(Button)findViewById(R.id.c2);
	Button c3=(Button)findViewById(R.id.c3);
	Button c4=(Button)findViewById(R.id.c4);
	Button c5=(Button)findViewById(R.id.c5);
	Button c6=(Button)findViewById(R.id.c6);
	Button d0=(Button)findViewById(R.id.d0);
	Button d1=(Button)findViewById(R.id.d1);
	Button d2=(Button)findViewById(R.id.d2);
	Button d3=(Button)findViewById(R.id.d3);
	Button d4=(Button)findViewById(R.id.d4);
	Button d5=(Button)findViewById(R.id.d5);
	Button d6=(Button)findViewById(R.id.d6);
	Button e0=(Button)findViewById(R.id.e0);
	Button e1=(Button)findViewById(R.id.e1);
	Button e2=(Button)findViewById(R.id.e2);
	Button e3=(Button)findViewById(R.id.e3);
	Button e4=(Button)findViewById(R.id.e4);
	Button e5=(Button)findViewById(R.id.e5);
	Button e6=(Button)findViewById(R.id.e6);
	Button f0=(Button)findViewById(R.id.f0);
	Button f1=(Button)findViewById(R.id.f1);
	Button f2=(Button)findViewById(R.id.f2);
	Button f3=(Button)findViewById(R.id.f3);
	Button f4=(Button)findViewById(R.id.f4);
	Button f5=(Button)findViewById(R.id.f5);
	Button f6=(Button)findViewById(R.id.f6);
	// j1 and j2 act as turn indicators, and their backgrounds are switched at the end of each
	// move.
	TextView j1=(TextView)findViewById(R.id.j1);
	TextView j2=(TextView)findViewById(R.id.j2);
		
	int y;
		
	// On a full column this returns false and the whole method body is skipped, so neither the
	// board nor the turn changes.
	jouable=verifier_jouabilite(x);
	
	if(jouable){
		
		// valeur_case is reset here because it still holds a nonzero value from the previous
		// move's descent, and that value would stop the loop before it starts.
		valeur_case=0;
		y=0;
		vide=true;
		
		// descend the column until an occupied cell or the bottom is reached
		while((vide)&&((valeur_case==0)&&(y<6))){
			vide=true;
			
			valeur_case=tableau[y][x];
			
			if (valeur_case==0){
				y++;
			}
		}
		
		// The loop ends one row past the target, either on the first occupied row or at 6 when the
		// column is empty, so y-- gives the lowest empty row. For example, with pieces in rows 5
		// and 4 the loop stops at y=4 and the piece goes to row 3. An empty column runs to y=6 and
		// the piece goes to row 5. Row 0 was checked empty, so y never drops below 0.
		vide=false;
		y--;
		
		// This is read before tour_joueur is incremented, so move 1 belongs to the first player.
		joueur1=impair(tour_joueur);

		// Only the one test whose row letter and column digit equal y and x can match, so exactly
		// one button is painted.
		if(joueur1){

			if((y==0)&&(x==0)){
				a0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==1)){
				a1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==2)){
				a2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==3)){
				a3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==4)){
				a4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==5)){
				a5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==0)&&(x==6)){
				a6.setBackgroundResource(R.drawable.rouge);
			}
			
						
			if((y==1)&&(x==0)){
				b0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==1)){
				b1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==2)){
				b2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==3)){
				b3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==4)){
				b4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==5)){
				b5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==1)&&(x==6)){
				b6.setBackgroundResource(R.drawable.rouge);
			}
			
						
			if((y==2)&&(x==0)){
				c0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==1)){
				c1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==2)){
				c2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==3)){
				c3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==4)){
				c4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==5)){
				c5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==2)&&(x==6)){
				c6.setBackgroundResource(R.drawable.rouge);
			}
			
						
			if((y==3)&&(x==0)){
				d0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==1)){
				d1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==2)){
				d2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==3)){
				d3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==4)){
				d4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==5)){
				d5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==3)&&(x==6)){
				d6.setBackgroundResource(R.drawable.rouge);				
			}
			
			
			if((y==4)&&(x==0)){
				e0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==1)){
				e1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==2)){
				e2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==3)){
				e3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==4)){
				e4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==5)){
				e5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==4)&&(x==6)){
				e6.setBackgroundResource(R.drawable.rouge);
			}

				
			if((y==5)&&(x==0)){
				f0.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==1)){
				f1.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==2)){
				f2.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==3)){
				f3.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==4)){
				f4.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==5)){
				f5.setBackgroundResource(R.drawable.rouge);
			}
			
			if((y==5)&&(x==6)){
				f6.setBackgroundResource(R.drawable.rouge);
			}
			
			// The board is written after painting and before verif runs, so the win check sees the
			// new piece.
			tableau[y][x]=1;

		}
		
		// This is a separate test rather than an else; joueur1 is not changed in the branch above,
		// so only one of the two branches runs.
		if(!joueur1){

			if((y==0)&&(x==0)){
				a0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==1)){
				a1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==2)){
				a2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==3)){
				a3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==4)){
				a4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==5)){
				a5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==0)&&(x==6)){
				a6.setBackgroundResource(R.drawable.jaune);
			}
			
						
			if((y==1)&&(x==0)){
				b0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==1)){
				b1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==2)){
				b2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==3)){
				b3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==4)){
				b4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==5)){
				b5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==1)&&(x==6)){
				b6.setBackgroundResource(R.drawable.jaune);
			}
			
						
			if((y==2)&&(x==0)){
				c0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==1)){
				c1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==2)){
				c2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==3)){
				c3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==4)){
				c4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==5)){
				c5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==2)&&(x==6)){
				c6.setBackgroundResource(R.drawable.jaune);
			}
			
						
			if((y==3)&&(x==0)){
				d0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==1)){
				d1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==2)){
				d2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==3)){
				d3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==4)){
				d4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==5)){
				d5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==3)&&(x==6)){
				d6.setBackgroundResource(R.drawable.jaune);				
			}
			
			
			if((y==4)&&(x==0)){
				e0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==1)){
				e1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==2)){
				e2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==3)){
				e3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==4)){
				e4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==5)){
				e5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==4)&&(x==6)){
				e6.setBackgroundResource(R.drawable.jaune);
			}

				
			if((y==5)&&(x==0)){
				f0.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==1)){
				f1.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==2)){
				f2.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==3)){
				f3.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==4)){
				f4.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==5)){
				f5.setBackgroundResource(R.drawable.jaune);
			}
			
			if((y==5)&&(x==6)){
				f6.setBackgroundResource(R.drawable.jaune);
			}
			
			tableau[y][x]=2;

		}
		
		// The counter is raised before the draw test, so the 42nd piece is the one that triggers
		// it.
		compteur_complet++;

		// verif only follows lines through (y,x), so it can detect only a line that includes the
		// newly dropped piece.
		boolean victoire=verif(y,x);
		
		if(victoire){
			
			// The winner code is "1" or "2", taken from the placed piece; a draw sends "0"
			// instead.
			final String valeur_actuel_bis=String.valueOf(valeur_actuel);
			
		    Intent intent = new Intent(DeuxJoueur.this, Fin.class);
		    intent.putExtra("gagnant", valeur_actuel_bis);
	    	intent.putExtra("score_j1", scorej1);
	    	intent.putExtra("score_j2", scorej2);
		    startActivity(intent);
		    finish();
		}
		
		// The !victoire test makes a winning 42nd piece count as a win and not a draw.
		if((!victoire)&&(compteur_complet==42)){
			
		    Intent intent = new Intent(DeuxJoueur.this, Fin.class);
		    intent.putExtra("gagnant", "0");
	    	intent.putExtra("score_j1", scorej1);
	    	intent.putExtra("score_j2", scorej2);
		    startActivity(intent);
		    finish();
		    
		}
		
		
		
		// finish() does not return from this method, so these turn steps still run after Fin has
		// been started; they only update views on the closing screen.
		tour_joueur++;
		joueur1=impair(tour_joueur);
		
		// The indicators show whose turn comes next: j1 turns red for the first player, and j2
		// turns yellow for the second.
		if(joueur1){
			j1.setBackgroundResource(R.drawable.fond_rouge);
			j2.setBackgroundResource(R.drawable.fond_transparent);
		}

		if(!joueur1){
			j1.setBackgroundResource(R.drawable.fond_transparent);
			j2.setBackgroundResource(R.drawable.fond_jaune);
		}

	}
}

	
		/**
		 * A column is playable when its row 0 is empty. Pieces stack upward from row 5, so row 0
		 * is filled only when all six cells are taken. As a side effect the method also writes the
		 * vide field. x comes from a listener and is always 0 to 6.
		 */
		private boolean verifier_jouabilite(int x) {
 			
    	    int  valeur_case= tableau[0][x];
    	    
			if((valeur_case==0)){
				
				vide=true;
			}
    	    
    	    if (valeur_case!=0){
    	    	vide=false;
    	    }
    	    
			return vide;
		}

	
		// true when x is odd (player 1's turn)
		private boolean impair(int x) {
			
			// The local joueur1 shadows the field of the same name. The loop subtracts 2 until x
			// is 0 or 1, so 5 goes to 3, then 1, and returns true, while 4 goes to 2, then 0, and
			// returns false. A negative x skips the loop, matches neither test and returns the
			// initial true.
			boolean joueur1=true;
			
			while (x>=2){
				x-=2;
			}
			if (x==1){
				joueur1=true;
			}
			if(x==0){
				joueur1=false;
			}
			
			return joueur1;
		}

	
		/**
		 * Counts matching pieces along four axes through (y,x): vertical, horizontal, and the two
		 * diagonals. compteur starts at 1 for the piece itself, and each pair of helpers walks the
		 * two opposite directions of one axis, adding each consecutive match. For example, a piece
		 * at (3,2) with the same value at (2,1), (4,3) and (5,4) gives 1+1 from valeur_haut_gauche
		 * and +2 from valeur_bas_droite, so 4 and a win.
		 */
		private boolean verif(int y, int x) {

				boolean victoire=false;
				int compteur=1;
							
				// Stored in the field rather than a local because the win branch in jouer reads
				// it to name the winner.
				valeur_actuel=tableau[y][x];
				compteur=valeur_haut(y, x, valeur_actuel, compteur);
				compteur=valeur_bas(y, x, valeur_actuel, compteur);
				
				// A count above 3 means at least four in a row; runs longer than four also count
				// as a win.
				if (compteur>3)
					victoire=true;
					
				// Each later axis is tried only while no line has reached four, and compteur is
				// reset to 1 so the counts from different axes never add up.
				if (compteur<4){
						compteur=1;
						compteur=valeur_gauche(y, x, valeur_actuel, compteur);
						compteur=valeur_droite(y, x, valeur_actuel, compteur);
				        
				        if (compteur>3)
				        	victoire=true;
				        if (compteur<4){
				        	
				        	compteur=1;
				        	compteur=valeur_haut_gauche(y, x, valeur_actuel, compteur);
				        	compteur=valeur_bas_droite(y, x, valeur_actuel, compteur);
				            
					        if (compteur>3)
					        	victoire=true;
				        	if (compteur<4){
				        		
					        	
				        		compteur=1;
				        		compteur=valeur_bas_gauche(y, x, valeur_actuel, compteur);
				        		compteur=valeur_haut_droite(y, x, valeur_actuel, compteur);
					            
						        if (compteur>3)
						        	victoire=true;
				        		if (compteur<4){
				        			// This assignment only restates the false that victoire
				        			// already holds when every axis counted fewer than four.
				        			victoire=false;		
					        		}	
				        	}
					     }	
					}
				return victoire;
			}
		
		/**
		 * Steps toward row 0 one cell at a time and adds 1 for each cell equal to valeur_actuel,
		 * stopping at the first different or empty cell or at the edge. The bound is checked
		 * before stepping, so the row index stays in 0 to 5.
		 */
		private int valeur_haut(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(y-1>=0){
				y-=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_haut(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps toward row 5 in the same way. For a newly dropped piece the cell above it is
		 * always empty, so the whole vertical count in verif comes from this walk.
		 */
		private int valeur_bas(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(y+1<=5){
				y+=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_bas(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps toward column 6 along the same row; the check before the step keeps the column
		 * index at or below 6.
		 */
		private int valeur_droite(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(x+1<=6){
				x+=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_droite(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps toward column 0 along the same row; together with valeur_droite it gives the
		 * horizontal run through the piece.
		 */
		private int valeur_gauche(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(x-1>=0){
				x-=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_gauche(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps diagonally with both row and column decreasing. Both bounds are checked before
		 * moving, so the walk ends at whichever edge it reaches first.
		 */
		private int valeur_haut_gauche(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(x-1>=0&&y-1>=0){
				x-=1;
				y-=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_haut_gauche(y, x, valeur_actuel, compteur);
				}
			}

			return compteur;
		}

		/**
		 * Steps with both row and column increasing; paired in verif with valeur_haut_gauche to
		 * cover one diagonal in both directions.
		 */
		private int valeur_bas_droite(int y, int x, int valeur_actuel, int compteur) {
						
			int valeur_bis;
			
			if(x+1<=6 && y+1<=5){
				x+=1;
				y+=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_bas_droite(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps toward row 5 and column 0 together; paired in verif with valeur_haut_droite for
		 * the other diagonal.
		 */
		private int valeur_bas_gauche(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(x-1>=0 && y+1<=5){
				x-=1;
				y+=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_bas_gauche(y, x, valeur_actuel, compteur);
				}
			}
			return compteur;
		}

		/**
		 * Steps toward row 0 and column 6 together. Because each recursive call moves one cell and
		 * the board is 6 by 7, the recursion goes at most five levels deep.
		 */
		private int valeur_haut_droite(int y, int x, int valeur_actuel, int compteur) {
			
			int valeur_bis;
			
			if(x+1<=6 && y-1>=0){
				x+=1;
				y-=1;
				valeur_bis=tableau[y][x];
				if(valeur_actuel==valeur_bis){
					compteur++;
					compteur=valeur_haut_droite(y, x, valeur_actuel, compteur);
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
