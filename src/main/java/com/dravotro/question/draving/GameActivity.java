/*
 * Runs a quiz in which each correct tap scores a point and loads another random question, and the
 * first wrong tap ends the round. updateQuestion fills the question text and the four buttons from
 * one index of a Questions instance, and stores the expected answer in mAnswer. Each button
 * handler compares mAnswer with its own text. A wrong answer opens a dialog that either restarts
 * the activity, which resets the score, or closes it. The sounds and the banner ad are released in
 * onDestroy.
 */
package com.dravotro.question.draving;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Random;

public class GameActivity extends AppCompatActivity {

    private AdView adView;


    Button ans1;
    Button ans2;
    Button ans3;
    Button ans4;

    /**
     * One generator serves every pick, and nothing records which questions were already asked, so
     * a question can repeat.
     */
    Random r;


    TextView score;
    TextView question;


    private Questions mQuestion = new Questions();


    MediaPlayer End;
    MediaPlayer MySound;







    private int mScore = 0;
    /**
     * Field initialisers run in textual order, so mQuestion already exists here; this count sets
     * the index range, 0 to length-1, used with nextInt.
     */
    private int mQuestionsLenght = mQuestion.mQuestion.length;
    /**
     * Text of the correct choice for the question on screen; updateQuestion sets it, and the
     * button handlers and gameOver read it.
     */
    private String mAnswer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        adView = new AdView(this, getString(R.string.banner_ad_unit_id), AdSize.BANNER_320_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();


        Typeface typeface= Typeface.createFromAsset(getAssets(), "font.ttf");



        r = new Random();


        ans1 =  findViewById(R.id.ans1);
        ans1.setTypeface(typeface);
        ans2 =  findViewById(R.id.ans2);
        ans2.setTypeface(typeface);
        ans3 =  findViewById(R.id.ans3);
        ans3.setTypeface(typeface);
        ans4 =  findViewById(R.id.ans4);
        ans4.setTypeface(typeface);

        score =  findViewById(R.id.score);
        question = findViewById(R.id.question);

        question.setTypeface(typeface);

        score.setText("\u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f: "+mScore);


        // nextInt(n) returns a value from 0 to n-1, so with n = 20 any index from 0 to 19 can come
        // up. The question array must not be empty, or nextInt throws.
        updateQuestion(r.nextInt(mQuestionsLenght));


        // The players are created after the first question is shown but before any tap can reach
        // the handlers that start them.
        End = MediaPlayer.create(this, R.raw.end);
        MySound = MediaPlayer.create(this, R.raw.win);


        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // contentEquals needs an exact match with the button's text, so the stored answer
                // must be spelled exactly like one of the four choices.
                if (mAnswer.contentEquals(ans1.getText())){

                    mScore++;

                    score.setText("\u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f: "+mScore);
                    // The new question replaces mAnswer before the next tap can be compared, and
                    // the same index may be drawn again.
                    updateQuestion(r.nextInt(mQuestionsLenght));
                    MySound.start();

                }else{

                    // Shows the dialog and starts the end sound together; the dialog cannot be
                    // cancelled, so the player has to pick one of its buttons.
                    gameOver();
                    End.start();

                }





            }
        });

        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAnswer.contentEquals(ans2.getText())){

                    mScore++;

                    score.setText("\u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f: "+mScore);
                    updateQuestion(r.nextInt(mQuestionsLenght));
                    MySound.start();

                }else{

                    gameOver();
                    End.start();

                }



            }
        });

        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAnswer.contentEquals(ans3.getText())){

                    mScore++;
                    score.setText("\u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f:"+mScore);
                    updateQuestion(r.nextInt(mQuestionsLenght));
                    MySound.start();

                }else{

                    gameOver();
                    End.start();

                }



            }
        });

        ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAnswer.contentEquals(ans4.getText())){

                    mScore++;
                    score.setText("\u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f: "+mScore);
                    updateQuestion(r.nextInt(mQuestionsLenght));
                    MySound.start();

                }else{

                    gameOver();
                    End.start();

                }



            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
        // These releases match the create calls in onCreate, and the players must not be used
        // after this point.
        End.release();
        MySound.release();
    }

    /**
     * Every getter is read with the same index, so the question, its four choices and the answer
     * all come from one entry.
     */
    private void updateQuestion(int num){

        question.setText(mQuestion.getQuestion(num));
        ans1.setText(mQuestion.getChoice1(num));
        ans2.setText(mQuestion.getChoice2(num));
        ans3.setText(mQuestion.getChoice3(num));
        ans4.setText(mQuestion.getChoice4(num));

        mAnswer = mQuestion.getCorrectAnswer(num);

    }

    /**
     * The message shows mAnswer, the answer to the question just missed. The restart button
     * launches a new GameActivity and finishes this one, so the score starts again at 0 in a fresh
     * instance; the other button only finishes the activity.
     */
    private void gameOver(){

        AlertDialog.Builder gameOverDialog = new AlertDialog.Builder(this);
        gameOverDialog.setTitle("\u0986\u09aa\u09a8\u09bf \u09ad\u09c1\u09b2 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8 !")
                .setMessage("\u09b8\u09a0\u09bf\u0995 \u0989\u09a4\u09cd\u09a4\u09b0\u0983\n\n" +mAnswer  )
                .setCancelable(false)
                .setPositiveButton("\u0986\u09ac\u09be\u09b0 \u0996\u09c7\u09b2\u09c1\u09a8", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(getApplicationContext(), GameActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09c1\u09a8", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
        ;

        AlertDialog alert = gameOverDialog.create();
        alert.show();


    }


}
