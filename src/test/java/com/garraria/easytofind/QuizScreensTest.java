/*
 * Covers the quiz flow from end to end: the list of sets, a quiz of ten questions drawn from the
 * rtoexamquestions.json asset, scoring and option colouring, the result screen and the question
 * bank. Three static helpers are also used by other tests: row binds the view holder for a
 * RecyclerView position, colorOf reads a GradientDrawable fill, and assetQuestions reads the
 * asset's "data" array to compare against. Each test builds its own activity, and the @Before hook
 * makes every MediaPlayer source playable.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Scanner;

import model.QuizQuestion;

@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

    @Before
    public void sounds() {
        // Robolectric's MediaPlayer plays only sources it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * The recycler is measured and laid out at a fixed 1080x4000 px. After scrollToPosition a
     * second layout pass is needed to bind the target row; without it
     * findViewHolderForAdapterPosition can return null and itemView throws.
     */
    public static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        recycler.scrollToPosition(position);
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static int colorOf(View view) {
        // Throws ClassCastException unless the background is a GradientDrawable; the fill is read
        // as the default colour of its ColorStateList.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    static JSONArray assetQuestions() throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("rtoexamquestions.json");
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token.
        return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
    }

    @Test
    public void quizSetsListTenSetsAndASetOpensAQuizOfTenQuestions() throws Exception {
        QExamActivity sets = Robolectric.buildActivity(QExamActivity.class).setup().get();
        // The last of the ten rows reads "Quiz Set - 10", so set labels are numbered from 1.
        assertEquals(10, sets.recycler.getAdapter().getItemCount());
        TextView last = row(sets.recycler, 9).findViewById(R.id.quittxt);
        assertEquals("Quiz Set - 10", last.getText().toString());

        row(sets.recycler, 0).performClick();
        Intent opened = shadowOf(sets).getNextStartedActivity();
        assertEquals(QuizexamActivity.class.getName(), opened.getComponent().getClassName());

        QuizexamActivity quiz = Robolectric.buildActivity(QuizexamActivity.class, opened).setup().get();
        // Every asset entry is loaded, while the selected ten are distinct as judged by
        // QuizQuestion's equals and hashCode.
        assertEquals(assetQuestions().length(), quiz.allQuestions.size());
        assertEquals(10, quiz.selectedQuestions.size());
        HashSet<QuizQuestion> distinct = new HashSet<>(quiz.selectedQuestions);
        assertEquals(10, distinct.size());
        QuizQuestion first = quiz.selectedQuestions.get(0);
        assertEquals("1", quiz.qnum.getText().toString());
        assertEquals(first.question, quiz.question.getText().toString());
        assertEquals(first.option1, quiz.ans1.getText().toString());
        assertEquals(first.option3, quiz.ans3.getText().toString());
    }

    @Test
    public void onlyTheFirstTapIsScoredAndColoursTheOptions() {
        QuizexamActivity quiz = Robolectric.buildActivity(QuizexamActivity.class).setup().get();
        TextView[] options = {quiz.ans1, quiz.ans2, quiz.ans3};
        int white = colorOf(quiz.ans1);
        int right = quiz.selectedQuestions.get(0).correctAnswer;
        // correctAnswer is an index 0 to 2 into options, and (right + 1) % 3 is always another
        // one; for example right 2 gives wrong 0.
        int wrong = (right + 1) % 3;

        options[wrong].performClick();
        // A wrong tap fills the chosen option with one colour and also reveals the correct option
        // with the other.
        assertEquals(0xFFEF9A9A, colorOf(options[wrong]));
        assertEquals(0xFFA5D6A7, colorOf(options[right]));
        // A second tap, even on the right option, is not scored, so correctCount stays 0.
        options[right].performClick();
        assertEquals(0, quiz.correctCount);

        // next moves to index 1, shows "2", and returns all three options to the fill read before
        // any tap.
        quiz.next.performClick();
        assertEquals(1, quiz.currentIndex);
        assertEquals("2", quiz.qnum.getText().toString());
        for (TextView option : options) {
            assertEquals(white, colorOf(option));
        }
        right = quiz.selectedQuestions.get(1).correctAnswer;
        options[right].performClick();
        assertEquals(0xFFA5D6A7, colorOf(options[right]));
        assertEquals(1, quiz.correctCount);
    }

    @Test
    public void nextWithoutAChoiceToastsAndStays() {
        QuizexamActivity quiz = Robolectric.buildActivity(QuizexamActivity.class).setup().get();
        // With no option chosen, next only shows a toast and the index stays 0.
        quiz.next.performClick();
        assertEquals("Choose Your Answer.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.currentIndex);
    }

    @Test
    public void afterTheTenthTheResultShowsRightAndWrongAndRestartOpensANewQuiz() {
        QuizexamActivity quiz = Robolectric.buildActivity(QuizexamActivity.class).setup().get();
        TextView[] options = {quiz.ans1, quiz.ans2, quiz.ans3};
        for (int i = 0; i < 10; i++) {
            int right = quiz.selectedQuestions.get(i).correctAnswer;
            // The first seven questions are answered correctly. The last three use (right + 2) %
            // 3, which is never the right index, so the expected score is 7 right and 3 wrong.
            options[i < 7 ? right : (right + 2) % 3].performClick();
            quiz.next.performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QresultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("right", -1));
        // After the tenth next, the quiz starts the result screen with "right" set to 7 and
        // finishes itself.
        assertTrue(quiz.isFinishing());

        // Only the right count is checked in the intent, yet the screen is expected to show 3
        // wrong.
        QresultActivity shown = Robolectric.buildActivity(QresultActivity.class, result).setup().get();
        assertEquals("7", shown.rightans.getText().toString());
        assertEquals("3", shown.wrongans.getText().toString());
        shown.restart.performClick();
        assertEquals(QuizexamActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void questionBankShowsEveryQuestionWithItsAnswerAndImage() throws Exception {
        QuestionbankActivity bank = Robolectric.buildActivity(QuestionbankActivity.class).setup().get();
        JSONArray asset = assetQuestions();
        assertEquals(asset.length(), bank.recyclerView.getAdapter().getItemCount());

        View first = row(bank.recyclerView, 0);
        // Question numbers in rows start at 1, so the last row is labelled with the asset length.
        assertEquals("Que.1 : " + asset.getJSONObject(0).getString("Question"),
                ((TextView) first.findViewById(R.id.questxt)).getText().toString());
        assertEquals("Ans : " + asset.getJSONObject(0).getString("Answer"),
                ((TextView) first.findViewById(R.id.anstxt)).getText().toString());
        View last = row(bank.recyclerView, asset.length() - 1);
        assertEquals("Que." + asset.length() + " : " + asset.getJSONObject(asset.length() - 1).getString("Question"),
                ((TextView) last.findViewById(R.id.questxt)).getText().toString());

        ImageView image = first.findViewById(R.id.signimg);
        // The image arrives later, so this polls up to 50 times at 100 ms, about 5 s in all, and
        // idles the main looper each time so posted callbacks run.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }
}
