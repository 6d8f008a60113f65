/*
 * Recycler adapter for audio items that mirrors the playback state the music service broadcasts
 * over the event bus. It registers itself on the bus when constructed. Each MusicEvent rewrites
 * progress, duration and the playing flag on the items in place and redraws the whole list.
 * bindItem sets padding by layout type, a status icon, a play/pause icon, time labels and a seek
 * bar. Taps on the icon post an AUDIO_LISTENER MessageEvent carrying the item, and seek-bar drags
 * go to the SeekListener, which PlayMusicService installs through attachAdapter.
 */
package com.qualevia.future.biz.audio;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.MusicEvent;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.MySeekBar;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class AudioAdapter extends BaseRecyclerAdapter<NewPptModel> {


    private SeekListener seekListener;
    /**
     * Values 1, 2 and 3 pick a padding variant in bindItem, and any other value leaves the padding
     * unchanged; AudioListFragment passes its action value here.
     */
    private int layoutType;

    public AudioAdapter(int layoutType) {
        this.layoutType = layoutType;
        EventBusUtils.register(this);
    }

    public void onEventMainThread(MusicEvent event) {
        if(items == null){
            return;
        }
        // Every item first takes the event's numbers, and any item whose url differs is then
        // zeroed and marked not playing, so only the matching item keeps progress. For example,
        // with event url "a" and state 2, item a keeps the progress and stops playing, while item
        // b becomes 0, 0 and not playing. A state other than 1 or 2 leaves a matching item's flag
        // as it was.
        for (int i = 0; i < items.size(); i++) {
            NewPptModel pptModel = items.get(i);
            pptModel.progress = event.progress;
            pptModel.duration = event.duration;
            if (event.url.equals(pptModel.url)) {
                switch (event.playState) {
                    case 1:
                        pptModel.isPlaying = true;

                        break;
                    case 2:
                        pptModel.isPlaying = false;
                        break;
                }
            } else {
                pptModel.progress = 0;
                pptModel.duration = 0;
                pptModel.isPlaying = false;
            }
        }
        notifyDataSetChanged();
    }


    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_new_audio;
    }


    @Override
    protected void bindItem(ItemViewHolder holder, int position, final NewPptModel item) {


        ViewGroup layoutAudio =  (ViewGroup) holder.getView(R.id.layout_audio);

        if(layoutType == 1){
            ViewUtils.setPadding(layoutAudio, 0, 0, ResourceUtils.getDimen(R.dimen.d330), ResourceUtils.getDimen(R.dimen.d16));
        }else if(layoutType == 2){
            ViewUtils.setPadding(layoutAudio, ResourceUtils.getDimen(R.dimen.d250), 0, ResourceUtils.getDimen(R.dimen.d250), ResourceUtils.getDimen(R.dimen.d16));
        }else if(layoutType == 3){
            ViewUtils.setPadding(layoutAudio, ResourceUtils.getDimen(R.dimen.d200), 0, ResourceUtils.getDimen(R.dimen.d200), ResourceUtils.getDimen(R.dimen.d16));
        }

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(item.name);
        // Status 1 shows an icon to the right of the name; setCompoundDrawables draws by the
        // drawable's bounds, so they are set first. The else branch clears the icon because
        // holders are reused for other items.
        if (item.status == 1) {
            Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.ic_status_comp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable,null);
            tvName.setCompoundDrawablePadding(8);
        }else{
            tvName.setCompoundDrawables(null,null,null,null);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_audio_start);
        if (item.isPlaying) {
            imageView.setImageResource(R.drawable.ic_audio_pause1);
        } else {
            imageView.setImageResource(R.drawable.ic_audio_start1);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is posted as an event rather than sent to the service directly;
                // AudioListFragment receives it and decides between play and pause.
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.AUDIO_LISTENER, null, item));
                ApiClient.reportOnlineStatus();
            }
        });

        holder.setText(R.id.tv_progress, DateUtils.formatDuration(item.progress));
        holder.setText(R.id.tv_duration, DateUtils.formatDuration(item.duration));
        MySeekBar seekBar = (MySeekBar) holder.getView(R.id.seekbar);
        LogUtil.logError("dfadfaa  " + item.duration + "  " + item.progress);
        // Max and progress are in seconds, because the service divides positions by 1000 before
        // posting them. The tag stores the duration so the drag listener can tell an idle item (0)
        // from a loaded one.
        seekBar.setMax(item.duration);
        seekBar.setProgress(item.progress);
        seekBar.setTag(item.duration);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.logError("sadad    onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag on an item with zero duration does not pause the service's progress
                // timer, but the release below still sends a seek. seekListener must already be
                // set by attachAdapter before the user drags.
                if ((int) seekBar.getTag() != 0) {
                    seekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is sent in seconds, and the service multiplies it by 1000 before
                // seeking.
                seekListener.onSeekTo(seekBar.getProgress());
            }
        });
    }


    /**
     * Implemented by PlayMusicService; onSeekStart fires when a drag begins and onSeekTo when it
     * ends.
     */
    public interface SeekListener {
        void onSeekTo(int progress);

        void onSeekStart();
    }
}
