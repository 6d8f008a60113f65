/*
 * Shows a chat stream in which each ItemModel carries a view-type code and a data object.
 * getItemViewType returns that code. onCreateViewHolder maps it to one of five holder classes and
 * layouts, and onBindViewHolder hands only the data object to the holder's bind. Every holder
 * casts that data to ChatModel. Image holders treat the message content as an image address for
 * Glide and post MOVE_ZOOM_IMAGE with it on tap. Text and image holders show the send time, or the
 * current clock time when it is empty.
 */
package com.qualevia.future.biz.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ChatModel;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.BubbleImageView;
import com.calnelin.keyboard.ChatTextView;

import java.util.ArrayList;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.ChatViewHolder> {

    /**
     * These codes are compared directly with ItemModel.type. Items must be created with one of
     * these five values, or no holder is chosen for them.
     */
    private static final int TYPE_IMAGE = 10011;
    private static final int TYPE_CHAT = 10012;
    private static final int TYPE_MY_CHAT = 10022;

    private static final int TYPE_SYSTEM = 10013;
    private static final int TYPE_MY_IMAGE = 10023;
    /**
     * This list is the single source for count, view type and binding. The adapter only ever
     * appends to it.
     */
    private ArrayList<ItemModel> items = new ArrayList<>();

    /**
     * A null item is ignored. Otherwise the item is appended and the whole list is rebound, not
     * just the new row, so every visible holder runs bind again.
     */
    public void addItem(ItemModel item) {
        if (item == null) return;
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so it doubles as the view-type key for
        // onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return new ChatImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_image, parent, false));
            // Each holder looks up its views by id in its constructor. The layout paired with it
            // here must therefore define the ids that holder reads.
            case TYPE_MY_CHAT:
                return new MyChatHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_chat_image, parent, false));
            case TYPE_CHAT:
                return new ChatHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat, parent, false));
            case TYPE_SYSTEM:
                return new SystemChatHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_system, parent, false));
            case TYPE_MY_IMAGE:
                return new MyChatImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_chat, parent, false));
        }
        // Reached only for a view type not among the five constants.
        return null;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // Only the data payload is passed to the holder; the type code has already been used to
        // pick the holder class.
        holder.bind(items.get(position).data);
    }

    /**
     * Base holder for all chat rows. Its bind does nothing, so a subclass that does not override
     * it shows the layout unfilled.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public ChatViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Object object) {

        }
    }

    /**
     * Text message row showing sender name, content and time, with a bubble background chosen by
     * the message's own type.
     */
    private class ChatHolder extends ChatViewHolder {
        private TextView nameView;
        private TextView timeView;
        private ChatTextView contentView;

        public ChatHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.contentView = (ChatTextView) itemView.findViewById(R.id.tv_content);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        void bind(Object object) {
            ChatModel message = (ChatModel) object;
            String role = message.name;
            int type = message.type;

            // Message types 1 and 2 get the same bubble and type 3 gets another. Any other value
            // keeps the background the recycled view already had.
            switch (type) {
                case 1:
                    contentView.setBackgroundResource(R.drawable.duihuakuang_05);
                    break;
                case 2:
                    contentView.setBackgroundResource(R.drawable.duihuakuang_05);
                    break;
                case 3:
                    contentView.setBackgroundResource(R.drawable.zhiboke_duihuakuang_03);
                    break;
            }

            nameView.setText(role);

            contentView.setText(message.content);
            // The fallback is computed at bind time. A message with no send time can therefore
            // show a different clock each time it is rebound, for example after every addItem.
            if (StringUtils.isEmpty(message.sendtime)) {
                timeView.setText(DateUtils.formatClockTime(System.currentTimeMillis()));
            } else {
                timeView.setText(message.sendtime);
            }
        }
    }

    /**
     * Image message row bound with a drawable load. Tapping the image asks for a zoomed view of
     * the same content address.
     */
    private class MyChatImageHolder extends ChatViewHolder {
        private TextView nameView;
        private TextView timeView;
        private BubbleImageView imageView;

        public MyChatImageHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            imageView = (BubbleImageView) itemView.findViewById(R.id.iv_chat_image);
        }

        @Override
        void bind(Object object) {
            final ChatModel message = (ChatModel) object;

            nameView.setText(message.name);

            // The bubble's progress indicator is switched off before the load starts.
            imageView.setProgressVisible(false);
            // The message content is used as the image source. The placeholder and error image are
            // set on this builder before into() starts the load.
            DrawableRequestBuilder imageRequest = Glide.with(itemView.getContext()).load(message.content);
            imageRequest.placeholder(R.drawable.moren_course);
            imageRequest.error(R.drawable.moren_course);
            imageRequest.into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries the content string, which is the same address that was
                    // loaded, so the zoom view can load it again.
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_ZOOM_IMAGE, null,message.content));

                }
            });

            if (StringUtils.isEmpty(message.sendtime)) {
                timeView.setText(DateUtils.formatClockTime(System.currentTimeMillis()));
            } else {
                timeView.setText(message.sendtime);
            }
        }
    }

    /**
     * System notice row that shows only the content text, with no name or time.
     */
    private class SystemChatHolder extends ChatViewHolder {
        private ChatTextView contentView;

        public SystemChatHolder(View itemView) {
            super(itemView);
            contentView = (ChatTextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        void bind(Object object) {
            ChatModel message = (ChatModel) object;
            contentView.setText(message.content);
        }
    }

    /**
     * Image row for other senders. It reads tv_chat_name and tv_chat_time, not the tv_name and
     * tv_time ids used by the other holders.
     */
    private class ChatImageHolder extends ChatViewHolder {
        private TextView nameView;
        private TextView timeView;
        private BubbleImageView imageView;

        public ChatImageHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_chat_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_chat_time);
            imageView = (BubbleImageView) itemView.findViewById(R.id.iv_chat_image);
        }

        @Override
        void bind(Object object) {
            final ChatModel message = (ChatModel) object;
            nameView.setText(message.name);
            imageView.setProgressVisible(false);

            // Loaded as a bitmap into the bubble view
            BitmapTypeRequest<String> bitmapRequest = Glide.with(itemView.getContext()).load(message.content).asBitmap();
            bitmapRequest.placeholder(R.drawable.moren_course);
            bitmapRequest.error(R.drawable.moren_course);
            // The view target replaces any earlier load for this row when the view is recycled.
            bitmapRequest.into(imageView);

            if (StringUtils.isEmpty(message.sendtime)) {
                timeView.setText(DateUtils.formatClockTime(System.currentTimeMillis()));
            } else {
                timeView.setText(message.sendtime);

            }
            // The click listener is set after the load so it captures this bind's message. A
            // recycled view gets a new listener for its current content.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_ZOOM_IMAGE, null,message.content));
                }
            });
        }
    }

    /**
     * Shows one of the user's own text messages.
     */
    private class MyChatHolder extends ChatViewHolder {
        private TextView nameView;
        private ChatTextView contentView;
        private TextView timeView;

        public MyChatHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (ChatTextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        void bind(Object object) {
            ChatModel message = (ChatModel) object;
            nameView.setText(message.name);
            contentView.setText(message.content);
            // Empty send times are filled with the current clock time, the same way the other
            // timed rows do it.
            if (StringUtils.isEmpty(message.sendtime)) {
                timeView.setText(DateUtils.formatClockTime(System.currentTimeMillis()));
            } else {
                timeView.setText(message.sendtime);
            }
        }
    }
}
