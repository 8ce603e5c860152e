/*
 * Closes a round by parsing two scores and a winner code from the intent's string extras, showing
 * the matching winner text and crediting the winner with a point. It adds a banner ad to the pub
 * layout when created and destroys it when the screen is destroyed. The menu button just finishes
 * this screen. The replay button launches UnJoueur with the updated scores and then finishes.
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

public class Fin2 extends Activity {


	int score_j1, score_j2;
	int gagnant;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();

		// Get the Bundle object and the extra information
		String score_1bis = extras.getString("score_j1");
		// Each extra must exist and hold decimal digits, because Integer.valueOf throws
		// NumberFormatException for null or non-numeric text.
		score_j1 = Integer.valueOf(score_1bis);
		
		String score_2bis = extras.getString("score_j2");
		score_j2 = Integer.valueOf(score_2bis);
		
		String gagnantbis = extras.getString("gagnant");
		gagnant = Integer.valueOf(gagnantbis);
		
		
		
		// The layout has to be set before findViewById, which searches only the current content
		// view.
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
		 
		 
		 
		 // Code 0 changes only the displayed text, while codes 1 and 2 also increment that
		 // player's score. Any other code changes nothing. For example, score_j2 "5" with gagnant
		 // "2" leaves score_j2 at 6.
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
		
		
		// The listener reads the fields at click time, so it sends the already incremented scores,
		// such as "6" in the example above. They are sent back as strings because UnJoueur
		// receives them in the same form this screen reads.
		recommencer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Conversion score int vers String		
				String score_j1bis2 = String.valueOf(score_j1);
				String score_j2bis2 = String.valueOf(score_j2);

				Intent intent = new Intent(Fin2.this, UnJoueur.class);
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
