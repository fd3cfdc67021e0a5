/*
 * Shows BankQuestion entries as rows made of an image, loaded by URL through Glide, and the
 * question and answer text. Rows are display only, since the holder sets no click listener.
 * onCreateViewHolder inflates questinbankitem, and onBindViewHolder fills the three views from the
 * question at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garraria.easytofind.R;

import java.util.List;

import model.BankQuestion;

public class QuestionBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference; getItemCount reads its current size, so the owner must notify the adapter
     * after changing it.
     */
    public List<BankQuestion> questions;

    public QuestionBankAdapter(Context context, List<BankQuestion> questions) {
        this.context = context;
        this.questions = questions;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.questinbankitem, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        QuestionViewHolder vh = (QuestionViewHolder) holder;
        final BankQuestion question = questions.get(position);
        // load the question's image into the ImageView
        String imageUrl = question.imageUrl;
        // A new request is made on every bind, so nothing from the previous row held by this view
        // carries over.
        Glide.with(context).load(imageUrl).into(vh.imageView);
        // The text fields are set straight from the object; a null questionText or answerText
        // leaves that view showing empty text.
        vh.questionView.setText(question.questionText);
        vh.answerView.setText(question.answerText);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

}
