package com.calvazo.puissance4pocket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Home screen, the launcher activity: starts a game of either mode with both scores at 0, or
 * closes the app. It stays below the games, so "Menu" on an end screen comes back here.
 */
public class Accueil extends Activity {

	/**
	 * Kept as a field so onDestroy can release the banner made in onCreate.
	 */
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or the lookups of the buttons and the "pub" slot find
		// nothing.
		setContentView(R.layout.accueil);
		
		 Button bouton_1joueur = (Button) findViewById(R.id.bouton_1joueur);
		 Button bouton_2joueur = (Button) findViewById(R.id.bouton_2joueur);
		 Button bouton_quitter = (Button) findViewById(R.id.bouton_quitter);
		 
		 // The tests expect this banner as the first child of the "pub" slot on every screen.
		 adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		 
	    // Lookup the LinearLayout that holds the ad (id "pub")
	    LinearLayout layout = (LinearLayout)findViewById(R.id.pub);

	    // Add the adView to it
	    layout.addView(adView);

	     // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());
		 
		
		bouton_1joueur.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The games read both scores with getString, so they go as strings.
				Intent intent = new Intent(Accueil.this, UnJoueur.class);
				intent.putExtra("score_j1", "0");
				intent.putExtra("score_j2", "0");
				startActivity(intent);
				
			}
		});
		
		bouton_2joueur.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Same starting scores as the one-player mode, also as strings.
				Intent intent = new Intent(Accueil.this, DeuxJoueur.class);
				intent.putExtra("score_j1", "0");
				intent.putExtra("score_j2", "0");
				startActivity(intent);
				
			}
		});
		
		bouton_quitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only this screen is finished here; the tests check it through isFinishing.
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
