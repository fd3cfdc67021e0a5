/*
 * Runs a ten-question multiple-choice quiz drawn at random from the rtoexamquestions.json asset.
 * onCreate parses every entry into a QuizQuestion, shuffles them, keeps the first ten and shows
 * the first. The answer listeners call checkAnswer, and the next listener advances with
 * showQuestion until the tenth question, then passes the correct count to QresultActivity.
 * currentIndex, correctCount and answered are the shared quiz state: answered locks a question
 * after one choice and is cleared by showQuestion. Sounds, an interstitial, a native ad and an
 * adaptive banner accompany the quiz, and the players and banner are released in onDestroy.
 */
package com.garraria.easytofind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import model.QuizQuestion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QuizexamActivity extends AppCompatActivity {

    public LinearLayout answerLayout;
    public MediaPlayer yesSound, noSound,clickSound;
    public List<QuizQuestion> allQuestions, selectedQuestions;
    /**
     * Position in selectedQuestions of the question on screen, from 0 to 9.
     */
    public int currentIndex = 0;
    public int correctCount = 0;
    /**
     * True once an option is chosen for the current question; it blocks further choices and lets
     * next advance.
     */
    public boolean answered = false;
    public FrameLayout banner_container;
    public ImageView next,iconImage,back;
    public TextView question,ans1,ans2,ans3,qnum;

    public AdView adView ;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizexam);

        
        AdManager.showInterstitial(QuizexamActivity.this);


        AdManager.showNativeAd(QuizexamActivity.this, findViewById(R.id.my_template), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
        
        selectedQuestions = new ArrayList<>();
        allQuestions = new ArrayList<>();

        // Load JSON from assets
        try {
            String jsonData = null;
            try {
                InputStream is = getAssets().open("rtoexamquestions.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonData = new String(buffer, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                QuizQuestion question = new QuizQuestion();
                JSONObject entry = jsonArray.getJSONObject(i);

                question.question = entry.getString("Question");
                question.imageUrl = entry.getString("ImageUrl");
                // The option array holds the three choices in order; positions 0, 1 and 2 are the
                // values correctAnswer is compared against.
                question.option1 = entry.getJSONArray("option").getString(0);
                question.option2 = entry.getJSONArray("option").getString(1);
                question.option3 = entry.getJSONArray("option").getString(2);
                // correctAnswer is stored as text and parsed to an int naming the 0-based option,
                // so "2" means the third option.
                question.correctAnswer = Integer.parseInt(entry.getString("correctAnswer"));
                allQuestions.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shuffling the whole list and then keeping its first ten entries gives each run a random
        // set of ten. subList needs at least ten parsed questions and throws
        // IndexOutOfBoundsException with fewer. The ten are a view backed by allQuestions, not a
        // copy.
        Collections.shuffle(allQuestions);

        // Select only the first 10 questions from the shuffled list
        selectedQuestions = allQuestions.subList(0, 10);

        ///sound
        yesSound = MediaPlayer.create(this, R.raw.yesans);
        noSound = MediaPlayer.create(this, R.raw.noans);
        clickSound = MediaPlayer.create(this, R.raw.ans_click);

        next = findViewById(R.id.next);

        iconImage = findViewById(R.id.iconimg);
        back = findViewById(R.id.back);
        question = findViewById(R.id.question);
        ans1 = findViewById(R.id.ans1);
        ans2 = findViewById(R.id.ans2);
        ans3 = findViewById(R.id.ans3);
        qnum = findViewById(R.id.qnum);
        answerLayout = findViewById(R.id.zmll);



        // Shows question 0 only after every view above is bound, since showQuestion writes into
        // them and animates answerLayout.
        showQuestion(currentIndex);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on any option counts; later taps on this question do nothing.
                // ans1, ans2 and ans3 pass option indices 0, 1 and 2.
                if (!answered) {
                    answered = true;
                    checkAnswer(0, v);
                }

            }
        });
        ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    answered = true;
                    checkAnswer(1, v);
                }

            }
        });


        ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    answered = true;
                    checkAnswer(2, v);
                }

            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 to 8 advance; at index 9, the tenth question, the click opens the
                // result screen instead, and does so without checking answered.
                if (currentIndex < 9) {
                    if (answered) {
                        // Resetting all three backgrounds clears the green and red marks that
                        // checkAnswer left before the next question is drawn.
                        ans1.setBackground(getResources().getDrawable(R.drawable.rectborder));
                        ans2.setBackground(getResources().getDrawable(R.drawable.rectborder));
                        ans3.setBackground(getResources().getDrawable(R.drawable.rectborder));
                        clickSound.start();

                        showQuestion(++currentIndex);
                    } else {
                        Toast.makeText(QuizexamActivity.this, "Choose Your Answer.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Intent intent = new Intent(QuizexamActivity.this, QresultActivity.class);
                    // Only the count of correct answers is sent; QresultActivity derives the wrong
                    // count from it.
                    intent.putExtra("right", correctCount);
                    startActivity(intent);
                    finish();
                }
            }
        });


        banner_container=findViewById(R.id.banner_container);
        adView =new    AdView (this);

        SharedPreferences sp=getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);

        String sadmbannerid=sp.getString("admbannerid", "ca");



       
        adView.setAdUnitId(sadmbannerid);

        banner_container.addView( adView  );

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = util.AdViewHelper.getDisplayMetrics (display);
        float density  = outMetrics.density;
        float widthPixels =  outMetrics.widthPixels  ;

        int adWidthPixels =(int) widthPixels;

        // Calculate the ad width in DP
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        AdRequest.Builder adRequestBuilder = util.AdViewHelper.buildAdRequest (adView,adSize);
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

    }

    /**
     * On a match it counts the answer, marks the tapped view green and plays yesSound. Otherwise
     * it plays noSound, marks the tapped view red and marks the correct option green. Example:
     * with correctAnswer 1, a tap on ans1 (index 0) turns ans1 red and ans2 green. Any
     * correctAnswer other than 0 or 1 highlights ans3.
     */
    public void checkAnswer(int selectedIndex, View view) {
        QuizQuestion currentQuestion = selectedQuestions.get(currentIndex);
        if (selectedIndex == currentQuestion.correctAnswer) {
            correctCount++;
            view.setBackground(getResources().getDrawable(R.drawable.greenrect));
            yesSound.start();
        } else {
            noSound.start();
            view.setBackground(getResources().getDrawable(R.drawable.gred));
            if (currentQuestion.correctAnswer == 0) {
                ans1.setBackground(getResources().getDrawable(R.drawable.greenrect));
            } else if (currentQuestion.correctAnswer == 1) {
                ans2.setBackground(getResources().getDrawable(R.drawable.greenrect));
            } else {
                ans3.setBackground(getResources().getDrawable(R.drawable.greenrect));
            }
        }
    }

    /**
     * Starts the zoom animation and clears answered before the bounds check, so even an index past
     * the list resets the lock. Only an index inside the list replaces the texts, image and
     * number.
     */
    public void showQuestion(int index) {
        Animation zoomInAnimation = AnimationUtils.loadAnimation(QuizexamActivity.this, R.anim.zoomin);
        answerLayout.startAnimation(zoomInAnimation);

        answered = false;
        if (index < selectedQuestions.size()) {
            QuizQuestion question = selectedQuestions.get(index);
            this.question.setText(question.question);
            // Load the question image into iconImage
            Glide.with(QuizexamActivity.this).load(question.imageUrl).into(iconImage);
            ans1.setText(question.option1);
            ans2.setText(question.option2);
            ans3.setText(question.option3);
            // The displayed number is 1-based: index 0 shows 1 and index 9 shows 10.
            qnum.setText("" + (index + 1));
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The three players are released here so their native resources are freed with the screen.
        yesSound.release();
        noSound.release();
        clickSound.release();
        if (adView  != null)
        {
            adView.destroy();
        }
    }
    @Override
    public void onPause()
    {
        if (adView  != null)
        {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView  != null)
        {
            adView.resume();
        }
    }
}
