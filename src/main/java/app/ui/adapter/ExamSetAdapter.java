/*
 * Lists a fixed set of quiz sets, each row titled by its number, and opens QuizexamActivity on any
 * tap. No data list backs it: getItemCount fixes the row count, and onBindViewHolder builds each
 * title from the position alone.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.QuizexamActivity;
import com.garraria.easytofind.R;

public class ExamSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public ExamSetAdapter(Context context) {
        this.context = context;
    }

    public class ExamSetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ExamSetViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.quittxt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The intent carries no extras, so every row starts the same screen with nothing
            // telling it which set was chosen.
            Intent intent = new Intent(context, QuizexamActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.examitem, parent, false);
        return new ExamSetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ExamSetViewHolder vh = (ExamSetViewHolder) holder;
        // Positions are zero-based, so one is added for the label: position 0 shows "Quiz Set - 1"
        // and position 9 shows "Quiz Set - 10".
        vh.titleView.setText("Quiz Set - " + (position + 1));
    }

    @Override
    public int getItemCount() {
        // A constant row count: changing it changes both the number of sets listed and the highest
        // label.
        return 10;
    }

}
