/*
 * Shows comments as rows and picks one of three layouts from the number of attached images. Each
 * row loads the author's avatar and name, the creation time reformatted for display, the text, and
 * up to three thumbnails. Tapping a thumbnail opens SlideImageMessage with every image name of the
 * comment and the tapped index. Tapping the avatar or the name opens ProfileActivity with the
 * author's id. A long press on a comment whose author id equals the stored user's id shows a popup
 * menu whose delete entry reports the row position to the listener. Each holder also squares its
 * image area once it has a width.
 */
package com.cydaro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.Comment;
import com.cydaro.model.ImageMessage;
import com.cydaro.network.BuildConfig;
import com.cydaro.ui.activity.ProfileActivity;
import com.cydaro.util.PrefUtil;
import com.cydaro.widget.SlideImageMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Stored as given; both getItemViewType and onBindViewHolder index it directly by adapter
     * position.
     */
    ArrayList<Comment> arrayList;
    Context context;
    /**
     * Null until set, and the long-press menu is only built when it is set.
     */
    OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context, ArrayList<Comment> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns only 1, 2 or 3, so one of these cases always sets view.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_comment_1, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_comment_2, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_comment_3, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The long-click listener is replaced on each bind, so it uses the position passed to the
        // latest bind.
        holder.bind(arrayList.get(position), position);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the author of the comment may delete it
                if (PrefUtil.getDataUser(context).getUser().getId().intValue() == arrayList.get(position).getUserId().intValue()) {
                    // Ids are compared through intValue, so the two boxed numbers are compared by
                    // value and not by object identity.
                    if (onItemClickListener != null) {
                        PopupMenu popup = new PopupMenu(context, holder.itemView);
                        popup.inflate(R.menu.option_menu);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.delete:
                                        // Only the position is reported; removing the comment from
                                        // the list and notifying the adapter are left to the
                                        // listener.
                                        onItemClickListener.onDelete(position);
                                        break;
                                }
                                return false;
                            }
                        });
                        popup.show();
                    }
                }
                // Returns false on every path, so the long press is never marked as consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the image count to a layout. Null, 0 or 1 give 1, 2 gives 2, and 3 or more give 3;
        // a comment with 5 images therefore uses layout 3 and its "+2" label.
        int viewType = 0;

        if (arrayList.get(position).getImages() == null) {
            return 1;
        }

        switch (arrayList.get(position).getImages().size()) {
            case 0:
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            default:
                viewType = 3;
        }

        return viewType;
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAvatar;
        TextView txtName, txtTime, txtContent, txtNumberImage;
        ImageView img1, img2, img3;
        /**
         * The area holding the thumbnails, made square by the layout listener below.
         */
        LinearLayout viewImage;

        public ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtContent = itemView.findViewById(R.id.txt_content);
            img1 = itemView.findViewById(R.id.img_1);
            img2 = itemView.findViewById(R.id.img_2);
            img3 = itemView.findViewById(R.id.img_3);
            txtNumberImage = itemView.findViewById(R.id.txt_number_image);
            viewImage = itemView.findViewById(R.id.view_image);
            // Make the image area square once its width is known
            viewImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The width is zero while the area is hidden, so the height waits for a later pass.
                    if (viewImage.getWidth() == 0) {
                        return;
                    }
                    // Once the width is known the listener is removed first so it sets the height
                    // only once; setLayoutParams triggers another layout pass, which would
                    // otherwise call it again.
                    viewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewImage.getHeight();
                    // The cast requires the image area's parent to be a LinearLayout in every
                    // comment layout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewImage.getLayoutParams();
                    // Height is set to the measured width, so a width of 720 px gives a 720 px
                    // tall image area.
                    layoutParams.height = viewImage.getWidth();
                    viewImage.setLayoutParams(layoutParams);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        void bind(final Comment comment, final int position) {
            // The avatar URL is used as given, with no media host prefix, and is loaded at 100 px
            // with a default avatar shown while it loads.
            Glide.with(context)
                    .load(comment.getUser().getImage())
                    .apply(new RequestOptions()
                            .override(100).placeholder(R.drawable.icon_default_avatar))
                    .into(imgAvatar);

            txtName.setText(comment.getUser().getName());

            // Parses the stored time with the first pattern and shows it with the second, both in
            // the device's default time zone and locale. On a ParseException the stack trace is
            // printed and txtTime keeps whatever text it already had.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormatNew = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date;
            try {
                date = dateFormat.parse(comment.getCreatedAt());
                // A trailing space is appended after the formatted time.
                txtTime.setText(dateFormatNew.format(date) + " ");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            txtContent.setText(comment.getContent());

            // Collects the bare image names in the comment's order, without the media host prefix.
            // These names, including any beyond the third, are what SlideImageMessage receives,
            // and the position extras 0, 1 and 2 index into this list.
            ArrayList<String> images = new ArrayList<>();
            if (comment.getImages() != null) {
                for (ImageMessage item : comment.getImages()) {
                    images.add(item.getImage());
                }
            }

            // A null image list counts as zero images, which matches getItemViewType sending null
            // to layout 1.
            switch (comment.getImages() == null ? 0 : comment.getImages().size()) {
                case 0:
                    // Layout 1 serves zero images as well, so the image area is hidden instead of
                    // showing an empty thumbnail.
                    viewImage.setVisibility(View.GONE);
                    break;
                case 1:
                    viewImage.setVisibility(View.VISIBLE);

                    // Thumbnails, unlike the avatar, are loaded from the media host followed by
                    // the image name, scaled to 300 px with an empty-image placeholder.
                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(0).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img1);

                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 0);
                            context.startActivity(callingIntent);
                        }
                    });
                    break;
                case 2:
                    viewImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(0).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img1);

                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(1).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img2);

                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 0);
                            context.startActivity(callingIntent);
                        }
                    });

                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 1);
                            context.startActivity(callingIntent);
                        }
                    });
                    break;
                case 3:
                    viewImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(0).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img1);

                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(1).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img2);

                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(2).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img3);

                    // With exactly three images nothing is left over, so the count label is
                    // hidden.
                    txtNumberImage.setVisibility(View.GONE);
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 0);
                            context.startActivity(callingIntent);
                        }
                    });
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 1);
                            context.startActivity(callingIntent);
                        }
                    });
                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 2);
                            context.startActivity(callingIntent);
                        }
                    });
                    break;
                default:
                    // Four or more images: only the first three get thumbnails, while tapping any
                    // of them still opens the full list.
                    viewImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(0).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img1);

                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(1).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img2);

                    Glide.with(context)
                            .load(BuildConfig.mediaHost() + comment.getImages().get(2).getImage())
                            .apply(new RequestOptions()
                                    .override(300).placeholder(R.drawable.ic_empty_image))
                            .into(img3);

                    txtNumberImage.setVisibility(View.VISIBLE);
                    // Shows how many images have no thumbnail; 5 images give "+2".
                    txtNumberImage.setText("+" + (comment.getImages().size() - 3));

                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 0);
                            context.startActivity(callingIntent);
                        }
                    });
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 1);
                            context.startActivity(callingIntent);
                        }
                    });
                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callingIntent = SlideImageMessage.getCallingIntent(context);
                            callingIntent.putExtra("arrimg", images);
                            callingIntent.putExtra("position", 2);
                            context.startActivity(callingIntent);
                        }
                    });
                    break;
            }

            // The avatar and the name both open the author's profile with the same id extra.
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("id", comment.getUser().getId());
                    context.startActivity(intent);
                }
            });

            txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("id", comment.getUser().getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the comment chosen for deletion.
         */
        void onDelete(int position);
    }
}
