/*
 * Closes a round: reads both scores and a winner code from the launching intent as decimal
 * strings, shows the text for that winner, and adds a point to the winning player. A banner ad is
 * placed in the pub layout on creation and destroyed in onDestroy. The menu button only closes
 * this screen. The replay button starts DeuxJoueur with the updated scores and then closes this
 * screen.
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

public class Fin extends Activity {


	int score_j1, score_j2;
	int gagnant;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();

		// Get the Bundle object and the extra information
		String score_1bis = extras.getString("score_j1");
		// Each of the three extras must be present and hold decimal digits, because
		// Integer.valueOf throws NumberFormatException on null or non-numeric text.
		score_j1 = Integer.valueOf(score_1bis);
		
		String score_2bis = extras.getString("score_j2");
		score_j2 = Integer.valueOf(score_2bis);
		
		String gagnantbis = extras.getString("gagnant");
		gagnant = Integer.valueOf(gagnantbis);
		
		
		
		// This must run before the findViewById calls below, which look up their views in this
		// layout.
		setContentView(R.layout.gagne);
		
		 Button menu = (Button) findViewById(R.id.menu);
		 Button recommencer = (Button) findViewById(R.id.recommencer); 
		 
		 TextView vue_gagnant = (TextView) findViewById(R.id.gagnant);
		 
		 
		 adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		 
	    // Lookup the LinearLayout that holds the ad (id "pub")
	    LinearLayout layout = (LinearLayout)findViewById(R.id.pub);

	    // Add the adView to it
	    layout.addView(adView);

	     // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
		 
		 
		 
		 // Code 0 only sets the gagnant0 text, while codes 1 and 2 also add a point to that
		 // player. Any other code leaves both the text and the scores unchanged. For example,
		 // score_j1 "3" with gagnant "1" makes score_j1 equal to 4.
		 if(gagnant == 0){
				String joueur_gagnant = this.getResources().getString(R.string.gagnant0);
					vue_gagnant.setText(joueur_gagnant);			}
		
		 if(gagnant == 1){
			String joueur_gagnant = this.getResources().getString(R.string.gagnant1);
				vue_gagnant.setText(joueur_gagnant);score_j1++;			}
		 
		 if(gagnant == 2){
				String joueur_gagnant = this.getResources().getString(R.string.gagnant2);
					vue_gagnant.setText(joueur_gagnant);	score_j2++;		}
		
		
		
		menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		
		// Scores go out as strings, the same form onCreate reads, so after the example above
		// DeuxJoueur receives "4". Calling finish afterwards removes this screen instead of
		// leaving it behind the new round.
		recommencer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Conversion score int vers String		
				String score_j1bis2 = String.valueOf(score_j1);
				String score_j2bis2 = String.valueOf(score_j2);

				Intent intent = new Intent(Fin.this, DeuxJoueur.class);
				intent.putExtra("score_j1", score_j1bis2);
				intent.putExtra("score_j2", score_j2bis2);
				startActivity(intent);
				finish();
				
				

			}
		});
		
		
		
		
		
		
		
	}
	
	@Override
	protected void onDestroy() {
		// The banner is released with its screen.
		adView.destroy();
		super.onDestroy();
	}
}
