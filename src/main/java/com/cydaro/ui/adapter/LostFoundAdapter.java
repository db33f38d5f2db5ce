/*
 * Shows lost and found items as rows with a picture, labelled fields and a status, and reports row
 * taps by position. The list passed in is used directly, with no copy and no filtering, so changes
 * the caller makes appear once it notifies the adapter. Each row's holder fills its views from one
 * LostFound in bind.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.LostFound;
import com.cydaro.network.BuildConfig;
import com.cydaro.ui.fragment.LostFoundFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LostFoundAdapter extends RecyclerView.Adapter<LostFoundAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, read by position. Its size is the row count.
     */
    private ArrayList<LostFound> arrayList;
    private OnItemClickListener onItemClickListener;

    public LostFoundAdapter(Context context, ArrayList<LostFound> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lost_found, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_position)
        TextView txtPosition;
        @BindView(R.id.txt_user)
        TextView txtUser;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_code)
        TextView txtCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(LostFound lostFound) {

            // Only the first image is shown, its path appended to the media host setting, with the
            // logo as placeholder while it loads.
            if (lostFound.getImages() != null && lostFound.getImages().size() > 0) {
                Glide.with(context)
                        .load(BuildConfig.mediaHost() + lostFound.getImages().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.logo_60))
                        .into(image);
            } else {
                // With no images the logo itself is loaded, so a reused view does not keep the
                // picture of the item it showed before.
                Glide.with(context)
                        .load(R.drawable.logo_60)

                        .into(image);
            }
            // Each label is a string resource followed by the value, run through Html.fromHtml, so
            // markup in either one is rendered rather than shown as text.
            txtName.setText(Html.fromHtml(context.getString(R.string.ten_vat_pham) + lostFound.getItemName()));
            // The person line shows the owner's name under its label when that name is set.
            // Otherwise it shows the finder's name under the other label.
            if (lostFound.getUserLostName() != null) {
                txtUser.setText(Html.fromHtml(context.getString(R.string.nguoi_mat) + lostFound.getUserLostName()));
            } else {
                txtUser.setText(Html.fromHtml(context.getString(R.string.nguoi_nhat_duoc) + lostFound.getUserPickName()));

            }
            txtPosition.setText(Html.fromHtml(context.getString(R.string.khu_vuc) + lostFound.getLocation()));
            txtCode.setText(Html.fromHtml(context.getString(R.string.ma_item) + lostFound.getCode()));
            // Status is matched against four LostFoundFragment constants, each mapped to its own
            // label. Any other value leaves txtStatus as it was.
            switch (lostFound.getStatus()) {
                case LostFoundFragment.STATUS_RECEIVED:
                    txtStatus.setText(Html.fromHtml(context.getString(R.string.trang_thai) + context.getString(R.string.da_tiep_nhan)));
                    break;
                case LostFoundFragment.STATUS_STORAGE:
                    txtStatus.setText(Html.fromHtml(context.getString(R.string.trang_thai) + context.getString(R.string.luu_kho)));
                    break;
                case LostFoundFragment.STATUS_RETURN_LOST:
                    txtStatus.setText(Html.fromHtml(context.getString(R.string.trang_thai) + context.getString(R.string.da_tra_nguoi_mat)));
                    break;
                case LostFoundFragment.STATUS_RETURN_PICK:
                    txtStatus.setText(Html.fromHtml(context.getString(R.string.trang_thai) + context.getString(R.string.da_tra_nguoi_nhat_duoc)));
                    break;
            }
        }
    }
}
