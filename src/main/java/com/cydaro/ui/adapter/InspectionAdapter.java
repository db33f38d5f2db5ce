/*
 * Shows a list of Inspection objects as RecyclerView rows built from item_inspection.
 * onCreateViewHolder inflates a row and wraps it in ItemAdapter, which binds its views through
 * ButterKnife. onBindViewHolder fills the name, inspector, region, department and checklist count
 * for one position. It also routes a tap on the row to the OnClickItem listener with that
 * position. The list passed to the constructor is kept by reference and read on every bind and
 * count.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Inspection;

import java.util.ArrayList;

public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.ItemAdapter> {
    private Context context;
    private OnClickItem onClickItem;
    /**
     * Must be called before any row can be tapped, because the click handler calls this listener
     * without a null check.
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
    private ArrayList<Inspection> inspections;

    public InspectionAdapter(ArrayList<Inspection> inspections, Context context) {
        this.inspections = inspections;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection, viewGroup, false);
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        itemAdapter.tvName.setText(inspections.get(i).getName());
        // With no inspector the text becomes a single space, so the view is never left showing
        // text from a recycled row.
        itemAdapter.txtUserCreate.setText(" " +(inspections.get(i).getInspector()==null?"":inspections.get(i).getInspector().getName()));
        // Visibility is set in both branches because holders are reused: a row with no region that
        // reuses a holder which showed one would otherwise keep the old region visible.
        if (inspections.get(i).getRegion()==null){
            itemAdapter.viewRegion.setVisibility(View.GONE);
        }else {
            itemAdapter.viewRegion.setVisibility(View.VISIBLE);
            itemAdapter.txtRegion.setText(" " + inspections.get(i).getRegion().getName());
        }
        if (inspections.get(i).getDepartment()==null){
            itemAdapter.viewDepartment.setVisibility(View.GONE);
        }else {
            itemAdapter.viewDepartment.setVisibility(View.VISIBLE);
            itemAdapter.txtDepartment.setText(" " + inspections.get(i).getDepartment().getName());
        }

        // A count of 3 is shown as "3 checklist".
        itemAdapter.tvChecklistCount.setText(inspections.get(i).getChecklistCount()  +" checklist");
        // A new listener replaces the old one on every bind, so a reused holder never reports the
        // position of its previous row.
        itemAdapter.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return inspections.size();
    }

    /**
     * Row holder whose fields are filled by the ButterKnife binding when it is built.
     */
    public class ItemAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.txt_user_create)
        TextView txtUserCreate;
        @BindView(R.id.txt_region)
        TextView txtRegion;
        @BindView(R.id.view_region)
        LinearLayout viewRegion;
        @BindView(R.id.txt_department)
        TextView txtDepartment;
        @BindView(R.id.view_department)
        LinearLayout viewDepartment;
        @BindView(R.id.tv_checklist_count)
        TextView tvChecklistCount;
        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the adapter position of the tapped row, as captured at bind time.
     */
    public interface OnClickItem{
        void onClick(int i);
    }
}
