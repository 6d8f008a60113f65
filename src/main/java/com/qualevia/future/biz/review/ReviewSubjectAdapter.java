/*
 * Shows textbooks as a grid of tiles and reports the one that is tapped. setSubjects replaces the
 * held list. Each SubjectViewHolder starts a Glide load for the cover image, then fills the
 * subject label, grade line and icon by subject id. When the cover loads, the text and icon are
 * hidden so the image stands alone; when the load fails, they are shown instead. A tap posts
 * MOVE_REVIEW_SUBJECT with the book on the event bus, where ReviewSubjectFragment picks it up.
 */
package com.qualevia.future.biz.review;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.view.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;

public class ReviewSubjectAdapter extends RecyclerView.Adapter<ReviewSubjectAdapter.BaseItemViewHolder> {

    /**
     * The adapter owns this list: setSubjects copies entries into it rather than keeping the
     * caller's list.
     */
    private ArrayList<TextBookModel> subjects = new ArrayList<>();

    public void setSubjects(ArrayList<TextBookModel> list) {
        // An empty list clears the data but sends no change notice; the fragment hides the grid in
        // that case.
        subjects.clear();
        if (list.size() > 0) {
            subjects.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_review_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        // Items that are not a TextBookModel are skipped inside bind, which leaves the tile as it
        // was.
        holder.bind(subjects.get(position));
    }


    private class SubjectViewHolder extends BaseItemViewHolder {

        private TextView subjectName;
        private TextView gradeName;
        private RoundImageView bgImage;
        private ImageView typeIcon;

        public SubjectViewHolder(final View itemView) {
            super(itemView);
            subjectName = (TextView) itemView.findViewById(R.id.tv_subject);
            gradeName = (TextView) itemView.findViewById(R.id.tv_grade);
            bgImage = (RoundImageView) itemView.findViewById(R.id.iv_bg);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
        }

        @Override
        void bind(Object object) {
            super.bind(object);
            if (object instanceof TextBookModel) {
                final TextBookModel book = (TextBookModel) object;
                // The URL is resourceBaseUrl followed by the book's IMG_PATH. These callbacks and
                // the code further down both set visibility, and whichever runs last decides.
                Glide.with(itemView.getContext()).load(AppConfig.resourceBaseUrl + book.getIMG_PATH()).into(new GlideDrawableImageViewTarget(bgImage) {

                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // With a cover showing, the subject, grade and icon views are hidden.
                        subjectName.setVisibility(View.GONE);
                        gradeName.setVisibility(View.GONE);
                        typeIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure all three are shown again, since a recycled tile may have
                        // hidden them.
                        subjectName.setVisibility(View.VISIBLE);
                        gradeName.setVisibility(View.VISIBLE);
                        typeIcon.setVisibility(View.VISIBLE);
                    }
                });
                bindSubject(book);
                // The icon is picked from the numeric subject id; an id with no case leaves the
                // icon as it was.
                switch (book.getSUBJECT_ID()) {
                    case 79:
                        typeIcon.setImageResource(R.drawable.zuoyeben_21);
                        break;
                    case 80:
                        typeIcon.setImageResource(R.drawable.zuoyeben_23);
                        break;
                    case 81:
                        typeIcon.setImageResource(R.drawable.zuoyeben_25);
                        break;
                    case 82:
                        typeIcon.setImageResource(R.drawable.zuoyeben_71);
                        break;
                    case 83:
                        typeIcon.setImageResource(R.drawable.zuoyeben_69);
                        break;
                    case 84:
                        typeIcon.setImageResource(R.drawable.zuoyeben_841);
                        break;
                    case 86:
                        typeIcon.setImageResource(R.drawable.zuoyeben_861);
                        break;
                    case 87:
                        typeIcon.setImageResource(R.drawable.zuoyeben_871);
                        break;
                    case 85:
                        typeIcon.setImageResource(R.drawable.zuoyeben_851);
                        break;
                }

                // With no image path the subject and grade labels become INVISIBLE, so they keep
                // their space in the layout, while the icon is left as it is.
                if (TextUtils.isEmpty(book.getIMG_PATH())) {
                    subjectName.setVisibility(View.INVISIBLE);
                    gradeName.setVisibility(View.INVISIBLE);
                }

                // A new listener on each bind, so a recycled tile posts its current book.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_REVIEW_SUBJECT, null, book));
                    }
                });

            }
        }

        /**
         * Sets label text and color for the nine handled ids; an unhandled id keeps the previous
         * label.
         */
        void bindSubject(TextBookModel book) {
            switch (book.getSUBJECT_ID()) {
                case 79:
                    subjectName.setText("语文");
                    subjectName.setTextColor(Color.parseColor("#f98070"));
                    break;
                case 80:
                    subjectName.setText("数学");
                    subjectName.setTextColor(Color.parseColor("#f8ba51"));
                    break;
                case 81:
                    subjectName.setText("英语");
                    subjectName.setTextColor(Color.parseColor("#0cc0b5"));
                    break;
                case 82:
                    subjectName.setText("物理");
                    subjectName.setTextColor(Color.parseColor("#ef6498"));
                    break;
                case 83:
                    subjectName.setText("化学");
                    subjectName.setTextColor(Color.parseColor("#6560c1"));
                    break;
                case 84:
                    subjectName.setText("生物");
                    subjectName.setTextColor(Color.parseColor("#f98070"));
                    break;
                case 85:
                    subjectName.setText("政治");
                    subjectName.setTextColor(Color.parseColor("#6560c1"));
                    break;
                case 86:
                    subjectName.setText("历史");
                    subjectName.setTextColor(Color.parseColor("#f8ba51"));
                    break;
                case 87:
                    subjectName.setText("地理");
                    subjectName.setTextColor(Color.parseColor("#0cc0b5"));
                    break;
            }
            // A TERM of 1 gets one term suffix after the grade name; every other value, 0
            // included, gets the other suffix.
            if (book.getTERM() == 1) {
                gradeName.setText(book.getGradeName() + "上学期");
            } else {
                gradeName.setText(book.getGradeName() + "下学期");
            }
        }
    }

    /**
     * Base holder with an empty bind, letting onBindViewHolder call bind on any holder type.
     */
    public class BaseItemViewHolder extends RecyclerView.ViewHolder {
        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Object object) {

        }
    }

}
