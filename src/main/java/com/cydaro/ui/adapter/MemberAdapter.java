/*
 * Binds Participant rows to item_member: onBindViewHolder loads the avatar from the chat host,
 * shows an admin label, and, when the caller may manage the group, builds a popup menu on each tap
 * of the more button. Every click, on the row or in the menu, reaches the single
 * OnItemClickListener with the adapter position captured at bind time. The adapter itself changes
 * no data.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.Participant;
import com.cydaro.network.BuildConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Members of a group. A tap opens the member; when canDelete (the caller administers the group)
 * each row's menu removes the member or gives or takes admin rights. The host reloads after each.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Participant> arrayList;
    private boolean canDelete;
    private OnItemClickListener onItemClickListener;

    public MemberAdapter(Context context, ArrayList<Participant> arrayList, Boolean canDelete) {
        this.context = context;
        this.arrayList = arrayList;
        // canDelete may arrive as null; Boolean.TRUE.equals turns null and false alike into false,
        // which hides every more button.
        this.canDelete = Boolean.TRUE.equals(canDelete);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Participant participant = arrayList.get(position);
        // A null admin flag counts as not admin, so the row shows no label and its menu offers
        // set_admin.
        boolean admin = Boolean.TRUE.equals(participant.getAdmin());
        // The image path is appended to BuildConfig.chatHost() as it stands; the default avatar
        // shows while the image loads.
        Glide.with(context)
                .load(BuildConfig.chatHost() + participant.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar))
                .into(holder.imgAvatar);
        holder.txtName.setText(participant.getName());
        holder.txtAdmin.setVisibility(admin ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener must be called before the
                // user can tap a row.
                onItemClickListener.onClick(position);
            }
        });
        holder.btnMore.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is built anew on every tap, anchored to this row's more button.
                PopupMenu popup = new PopupMenu(context, holder.btnMore);
                popup.inflate(R.menu.member_menu);
                // Only one of set_admin and remove_admin is visible, chosen from the admin flag
                // read at bind time; delete keeps the visibility given in member_menu.
                popup.getMenu().findItem(R.id.set_admin).setVisible(!admin);
                popup.getMenu().findItem(R.id.remove_admin).setVisible(admin);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any other menu id is ignored but still reported as handled by returning
                        // true.
                        switch (item.getItemId()) {
                            case R.id.set_admin:
                                onItemClickListener.onSetAdmin(position);
                                break;
                            case R.id.remove_admin:
                                onItemClickListener.onRemoveAdmin(position);
                                break;
                            case R.id.delete:
                                onItemClickListener.onDelete(position);
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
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

    /**
     * Each callback takes the adapter position from bind time; the host maps it back to its own
     * list.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onDelete(int position);

        void onSetAdmin(int position);

        void onRemoveAdmin(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAvatar;
        TextView txtName;
        TextView txtAdmin;
        View btnMore;

        /**
         * Looks up the four views once per inflated row, so binds reuse them.
         */
        ViewHolder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.img_avatar);
            txtName = view.findViewById(R.id.txt_name);
            txtAdmin = view.findViewById(R.id.txt_admin);
            btnMore = view.findViewById(R.id.btn_more);
        }
    }
}
