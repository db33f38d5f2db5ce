/*
 * Shows one row per QuarterYearReport in a RecyclerView: row number, name, weight and up to twelve
 * month columns. Each month column holds that month's cntError as a percentage of its cnt.
 * onCreateViewHolder inflates a row whose views ButterKnife binds. onBindViewHolder passes the
 * item to ViewHolder.bind, sets the 1-based row number and sends taps, by position, to the
 * listener given to setOnItemClickListener. Because rows are recycled, bind first resets all month
 * columns and then shows only those the item has data for.
 */
package com.cydaro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.QuarterYearReport;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * State is the context used for inflation, the tap listener and the report list; nothing computed
 * is cached between binds.
 */
public class QuarterTaskYearReportAdapter extends RecyclerView.Adapter<QuarterTaskYearReportAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so the caller's later changes appear after the next notify call;
     * getItemCount and onBindViewHolder index straight into it.
     */
    private ArrayList<QuarterYearReport> arrayList;


    public QuarterTaskYearReportAdapter(Context context, ArrayList<QuarterYearReport> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QuarterTaskYearReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_quarter_task_year_report, parent, false);
        return new QuarterTaskYearReportAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuarterTaskYearReportAdapter.ViewHolder holder, int position) {
        // bind fills the data columns; the row number is set afterwards from the position because
        // the item carries none.
        holder.bind(arrayList.get(position));
        holder.txtStt.setText((position + 1) + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check: a listener must be set before the user can tap a row.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(QuarterTaskYearReportAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int pos);
    }

    /**
     * Inner, not static, so each holder is tied to the adapter instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stt)
        TextView txtStt;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_weight)
        TextView txtWeight;
        @BindView(R.id.txt_t1)
        TextView txtT1;
        @BindView(R.id.txt_t2)
        TextView txtT2;
        @BindView(R.id.txt_t3)
        TextView txtT3;
        @BindView(R.id.txt_t4)
        TextView txtT4;
        @BindView(R.id.txt_t5)
        TextView txtT5;
        @BindView(R.id.txt_t6)
        TextView txtT6;
        @BindView(R.id.txt_t7)
        TextView txtT7;
        @BindView(R.id.txt_t8)
        TextView txtT8;
        @BindView(R.id.txt_t9)
        TextView txtT9;
        @BindView(R.id.txt_t10)
        TextView txtT10;
        @BindView(R.id.txt_11)
        TextView txt11;
        @BindView(R.id.txt_12)
        TextView txt12;

        MonthAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(QuarterYearReport item) {
            txtName.setText(item.getName());
            // Unlike the monthly report, the weight is shown as the bare number with no percent
            // sign.
            txtWeight.setText(item.getScore() + "");
            // Two decimal places with at least one integer digit, so 0 prints as 0.00 and 200/3
            // prints as 66.67.
            NumberFormat formatter = new DecimalFormat("#0.00");
            // Clear every column first so a recycled row shows no month from its previous entry.
            for (TextView column : new TextView[]{txtT1, txtT2, txtT3, txtT4, txtT5, txtT6, txtT7, txtT8, txtT9, txtT10, txt11, txt12}) {
                column.setText("");
                // INVISIBLE rather than GONE keeps the hidden column's width, so month columns
                // stay aligned across rows with different numbers of months.
                column.setVisibility(View.INVISIBLE);
            }
            // one column per month
            for (int i = 0; i < item.getItems().size(); i++) {
                // Reset for each month, so a zero count shows 0.00% instead of the previous
                // month's value.
                float reality = 0;
                // The index picks the column: item 0 goes to txtT1, item 9 to txtT10, and items 10
                // and 11 go to txt11 and txt12.
                switch (i) {
                    case 0: {
                        // Columns are made visible here. Columns without a month item stay hidden
                        // and empty from the reset above.
                        txtT1.setVisibility(View.VISIBLE);
                        // Only a positive count is divided, so a zero or negative cnt leaves the
                        // value at 0.
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        // Example: cntError 6 and cnt 8 give 6 * 100 / 8 = 75, shown as 75.00%.
                        txtT1.setText(formatter.format(reality) + "%");
                        break;
                    }
                    // Same steps as case 0, writing the second month into txtT2.
                    case 1: {
                        txtT2.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT2.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 2: {
                        txtT3.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT3.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 3: {
                        txtT4.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT4.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 4: {
                        txtT5.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT5.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 5: {
                        txtT6.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT6.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 6: {
                        txtT7.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT7.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 7: {
                        txtT8.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT8.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 8: {
                        txtT9.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT9.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 9: {
                        txtT10.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txtT10.setText(formatter.format(reality) + "%");
                        break;
                    }
                    case 10: {
                        txt11.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txt11.setText(formatter.format(reality) + "%");
                        break;
                    }
                    // Twelfth and last column, computed with the same formula as every case above.
                    case 11: {
                        txt12.setVisibility(View.VISIBLE);
                        if (item.getItems().get(i).getCnt() > 0)
                            reality = (float) item.getItems().get(i).getCntError() * 100 / (float) item.getItems().get(i).getCnt();
                        txt12.setText(formatter.format(reality) + "%");
                        break;
                    }
                }
            }
        }
    }
}
