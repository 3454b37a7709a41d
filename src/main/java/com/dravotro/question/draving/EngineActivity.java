/*
 * Shows a static screen of text in a custom font, with a banner ad below it. The font is loaded
 * once from the font.ttf asset and applied to the title and to eight text views. The AdView is
 * created and loaded in onCreate and destroyed in onDestroy, so those two steps must stay paired.
 */
package com.dravotro.question.draving;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class EngineActivity extends AppCompatActivity {

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engine);




        // createFromAsset throws when font.ttf is missing from the assets, so this screen depends
        // on that file.
        Typeface typeface= Typeface.createFromAsset(getAssets(), "font.ttf");


        TextView textView1 = findViewById(R.id.taitle);
        textView1.setTypeface(typeface);
        TextView textView2 = findViewById(R.id.text1);
        textView2.setTypeface(typeface);
        TextView textView3 = findViewById(R.id.text2);
        textView3.setTypeface(typeface);
        TextView textView4 = findViewById(R.id.text3);
        textView4.setTypeface(typeface);
        TextView textView5 = findViewById(R.id.text4);
        textView5.setTypeface(typeface);
        TextView textView6 = findViewById(R.id.text5);
        textView6.setTypeface(typeface);
        TextView textView7 = findViewById(R.id.text6);
        textView7.setTypeface(typeface);
        TextView textView8 = findViewById(R.id.text7);
        textView8.setTypeface(typeface);
        TextView textView9 = findViewById(R.id.text8);
        textView9.setTypeface(typeface);



        // The ad unit id comes from a string resource. The view is added to banner_container
        // before loadAd, so the banner already has a place to render when it loads.
        adView = new AdView(this, getString(R.string.banner_ad_unit_id), AdSize.BANNER_320_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }
}
