/*
 * Resets AdManager's two interstitial ad fields and its click count. Then a Handler on this thread
 * runs SplashNavigator with this activity after 6000 ms.
 */
package com.garraria.easytofind;

import android.os.Bundle;
import android.os.Handler;

import app.wellerix.SplashNavigator;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager.firstInterstitialAd=null;
        AdManager.secondInterstitialAd=null;
        AdManager.clickCount=0;
        try {

            new Handler().postDelayed(new SplashNavigator(this),6000);

        }catch (Exception   e){
            e.printStackTrace();
        }
    }
}
