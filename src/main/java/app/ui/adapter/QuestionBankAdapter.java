package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import java.util.List;

import g7.BankQuestion;

/**
 * Shows question bank rows with a remote image, question and answer. Rows take no clicks.
 */
public class QuestionBankAdapter extends RecyclerView.d_2 {

    public Context context;
    public List<BankQuestion> questions;

    public QuestionBankAdapter(Context context, List<BankQuestion> questions) {
        this.context = context;
        this.questions = questions;
    }

    public class QuestionViewHolder extends RecyclerView.z_2 {
        public ImageView imageView;
        public TextView questionView;
        public TextView answerView;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.signimg);
            questionView = (TextView) itemView.findViewById(R.id.questxt);
            answerView = (TextView) itemView.findViewById(R.id.anstxt);
        }
    }

    @Override
    public RecyclerView.z_2 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.questinbankitem, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void d(final RecyclerView.z_2 holder, final int position) {
        QuestionViewHolder vh = (QuestionViewHolder) holder;
        final BankQuestion question = questions.get(position);
        // load the question's image into the ImageView
        p2.h_2 requestManager = p2.b_2.d(context);
        String imageUrl = question.imageUrl;
        // A new builder is made on every bind, so nothing from the previous row held by this view
        // carries over.
        p2.g_2 requestBuilder = new p2.g_2(requestManager.c, requestManager, Drawable.class, requestManager.d);
        // H and K are assigned directly on the builder, and only after that is s given the target
        // view.
        requestBuilder.H = imageUrl;
        requestBuilder.K = true;
        requestBuilder.s(vh.imageView);
        // Text is set after the image call, so both fields are filled whatever the image load
        // does.
        vh.questionView.setText(question.questionText);
        vh.answerView.setText(question.answerText);
    }

    @Override
    public int a() {
        // Read live from questions.
        return questions.size();
    }

}
