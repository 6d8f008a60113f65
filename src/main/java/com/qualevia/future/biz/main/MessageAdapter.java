/*
 * Shows push messages in a RecyclerView where each row can be swiped open to reveal delete and
 * mark-read actions. The adapter keeps its own list of PushCommandModel items, which setData
 * replaces and appendData extends. A single ViewBinderHelper tracks each row's swipe state by key
 * and keeps at most one row open. Row actions never change the list directly. Delete and mark-read
 * post a MessageEvent through EventBusUtils. Opening a message serializes the model to JSON with
 * Gson and hands it to PushDispatcher.
 */
package com.qualevia.future.biz.main;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.EventBusUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * Owned by the adapter. The caller's elements are copied in, so later changes to the caller's
     * list do not show until setData or appendData runs again.
     */
    private ArrayList<PushCommandModel> items = new ArrayList<>();

    /**
     * Only one row/item can be opened at a time.
     */
    private final ViewBinderHelper viewBinder = new ViewBinderHelper();

    /**
     * A null argument empties the list. notifyDataSetChanged rebinds every row, because the whole
     * content may differ.
     */
    public void setData(ArrayList<PushCommandModel> models) {
        items.clear();
        if (models != null) {
            items.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null or empty input is ignored. Otherwise only the new range is announced: 10 existing items
     * plus 5 new ones report an insertion at index 10 with count 5.
     */
    public void appendData(ArrayList<PushCommandModel> models) {
        if (items==null||models==null||models.size()<=0) {
            return;
        }
        int startIndex = items.size();
        items.addAll(models);
        notifyItemRangeInserted(startIndex, models.size());
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MessageViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Holds a row's views. They are looked up once per inflated row and reused for every model
     * bound to it.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private SwipeRevealLayout swipeLayout;
        private TextView warnView;
        private TextView timeView;
        private TextView contentView, deleteView, remarkView;
        private LinearLayout msgLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeRevealLayout) itemView.findViewById(R.id.layout_swipe);
            warnView = (TextView) itemView.findViewById(R.id.tv_warn);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
            msgLayout = (LinearLayout) itemView.findViewById(R.id.layout_msg);
        }

        /**
         * Every text and listener is set again here, because a recycled holder still carries the
         * previous row's state.
         */
        void bind(PushCommandModel model) {
            // The adapter position, as a string, is the key under which the helper stores this
            // row's open state. Closing it right after binding makes every freshly bound row start
            // closed.
            viewBinder.bind(swipeLayout, "" + getAdapterPosition());
            viewBinder.setOpenOnlyOne(true);
            viewBinder.closeLayout("" + getAdapterPosition());
            swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout view) {
                    // The row is marked selected while closed and unselected while its actions show.
                    msgLayout.setSelected(true);
                }

                @Override
                public void onOpened(SwipeRevealLayout view) {
                    msgLayout.setSelected(false);
                }


                @Override
                public void onSlide(SwipeRevealLayout view, float slideOffset) {
                }


            });
            // Only 0 and 1 are handled. Any other value keeps the remark visibility and text color
            // left by the last model bound to this holder.
            int status = model.isRead;
            if (status == 0) {
                // 0 未读，1 已读
                remarkView.setVisibility(View.VISIBLE);
                contentView.setTextColor(Color.parseColor("#4a4a4a"));
            } else if (status == 1) {
                remarkView.setVisibility(View.GONE);
                contentView.setTextColor(Color.parseColor("#ababab"));
            }
            // Types 21 and 31 get a fixed heading. All other types show data.title, so data must
            // be non-null.
            switch (model.type) {
                case 21:
                    warnView.setText("新作业提醒");
                    break;
                case 31:
                    warnView.setText("新预习提醒");
                    break;
                default:
                    warnView.setText(model.data.title);
                    break;
            }
            timeView.setText(model.time);
            // Type 22 renders data.msg as HTML through RichText and makes the content open the
            // detail view. Other types show plain text. Their listener is removed and clicks
            // turned off, so a recycled holder does not keep a type-22 click handler.
            switch (model.type) {
                case 22:
                    String html = model.data.msg;
                    if (html != null) {
                        RichText.fromHtml(html).into(contentView);
                    }
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(model);
                        }
                    });
                    break;
                default:
                    contentView.setText(model.data.msg);
                    contentView.setOnClickListener(null);
                    contentView.setClickable(false);
                    break;
            }
            switch (model.type) {
                case 12:
                    remarkView.setText("标为已读");
                    break;
                default:
                    remarkView.setText("标为已读");
                    break;
            }
            // Deleting only posts an event carrying the model. Removing the row is left to whoever
            // handles that event.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.DELETE_MSG, null, model));
                }
            });
            // Closes the swipe layout first, then opens the detail view and posts the mark-read
            // event.
            remarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinder.closeLayout("" + getAdapterPosition());
                    openDetail(model);
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MARK_READ_MSG, null, model));
                }
            });
            msgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(model);
                }
            });


        }

        /**
         * Serializes the model to JSON with a new Gson instance and passes it, with the row's
         * context, to PushDispatcher.dispatchCommand.
         */
        public void openDetail(PushCommandModel model) {
            Gson g = new Gson();
            PushDispatcher.dispatchCommand(itemView.getContext(), g.toJson(model));
        }
    }
}
