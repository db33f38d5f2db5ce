/*
 * Shows inspections grouped by month. Each row has a date heading and a nested RecyclerView whose
 * InspectionAdapter lists that month's inspections. Tapping an inspection in a nested list starts
 * CheckDetailActivity with the inspection's id under the extra "inspectionId". The month list is
 * kept by reference and read again when a nested row is tapped.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Inspection;
import com.cydaro.model.InspectionMonth;
import com.cydaro.ui.activity.CheckDetailActivity;
import com.cydaro.util.Toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InspectionMonthAdapter extends RecyclerView.Adapter<InspectionMonthAdapter.ItemAdapter>{
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    private Context context;
    private ArrayList<InspectionMonth> inspectionMonths;


    public InspectionMonthAdapter(ArrayList<InspectionMonth> inspectionMonths, Context context) {
        this.inspectionMonths = inspectionMonths;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without being attached, because RecyclerView attaches it itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_inspection_month,viewGroup,false);
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        // getTime must be in dd/MM/yyyy form. If parsing fails, the trace is printed and tvMonth
        // shows the unparsed time string.
        SimpleDateFormat month_date = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // A value such as "15/03/2024" parses as 15 March 2024, and Toolbox.formatDate then
            // turns it into the heading text.
            Date date = month_date.parse(inspectionMonths.get(i).getTime());
            itemAdapter.tvMonth.setText(Toolbox.formatDate(context,date));
        } catch (ParseException e) {
            e.printStackTrace();
            itemAdapter.tvMonth.setText(inspectionMonths.get(i).getTime());
        }
        // A new nested adapter is built on every bind, so a reused row always shows the
        // inspections of its current month.
        InspectionAdapter inspectionAdapter=new InspectionAdapter(inspectionMonths.get(i).getInspections(),context);
        itemAdapter.recyclerView.setAdapter(inspectionAdapter);
        // Each nested list gets its own vertical LinearLayoutManager.
        itemAdapter.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        inspectionAdapter.setOnClickItem(new InspectionAdapter.OnClickItem() {
            @Override
            public void onClick(int position) {
                // The month index i is captured at bind time and the inspection is looked up when
                // the tap happens, so the lookup uses the list's contents at that moment.
                Inspection inspection = inspectionMonths.get(i).getInspections().get(position);
                Intent intent=new Intent(context, CheckDetailActivity.class);
                intent.putExtra("inspectionId",inspection.getId());
                context.startActivity(intent);
                Log.d("111111111", "onClick: "+inspection.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per month entry; an empty list shows nothing.
        return inspectionMonths.size();
    }

    public class ItemAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.rcv)
        RecyclerView recyclerView;
        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
