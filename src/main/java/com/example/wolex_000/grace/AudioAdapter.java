/*
 * Shows a list of JcAudio items in a RecyclerView, one row per item with a numbered title, a
 * delete button and a two-part progress bar. The host passes in the list and registers a listener,
 * which receives row taps and delete taps as adapter positions. Playback progress comes in through
 * updateProgress, which stores it per position in progressMap and refreshes the affected rows.
 * onBindViewHolder then reads that map and turns the fraction into layout weights. The listener
 * field is static, so every AudioAdapter instance shares it.
 */
package com.example.wolex_000.grace;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adediranife.cachymn.R;
import com.example.jean.jcplayer.JcAudio;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link JcAudio}
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioAdapterViewHolder> {
    public static final String TAG = "AudioAdapter";
    private List<JcAudio> jcAudioList;
    /**
     * Static: the most recent setOnItemClickListener call on any instance replaces the listener
     * for all holders of every adapter.
     */
    private static OnItemClickListener mListener;
    /**
     * Maps adapter position to a progress fraction. A position with no entry reads as 0 when
     * bound.
     */
    private SparseArray<Float> progressMap = new SparseArray<>();

    public AudioAdapter(List<JcAudio> items) {
        jcAudioList = items;
        // With stable ids on, RecyclerView keys rows by getItemId, so each JcAudio id must be
        // unique within the list.
        setHasStableIds(true);
    }

    public static interface OnItemClickListener {
        public void onSongItemDeleteClicked(int position);
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        AudioAdapter.mListener = listener;
    }

    /**
     * This method take the position of current item and return the item id
     *
     * @param position position of current item to be bind to {@link RecyclerView}
     * @return id of current item
     *
     */
    @Override
    public long getItemId(int position) {
        // Throws IndexOutOfBoundsException if position is outside the list.
        return jcAudioList.get(position).getId();
    }

    @Override
    public AudioAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_item, parent, false);
        return new AudioAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AudioAdapterViewHolder holder, int position) {
        int pos = position + 1;
        // Position 0 with title "Intro" shows "1    Intro": the 1-based number, four spaces, then
        // the title.
        String p = pos+"    "+jcAudioList.get(position).getTitle();
        holder.audioTitle.setText(p);
        holder.itemView.setTag(jcAudioList.get(position));

        applyProgressPercentage(holder, progressMap.get(position,0f));
    }

    /**
     * percentage is expected in 0..1. A value of 0.3 gives the progress view weight 0.3 and the
     * anti-progress view 0.7, so the two views split the row width in that ratio. A value of 0
     * leaves the whole width to the anti-progress view.
     */
    private void applyProgressPercentage(AudioAdapterViewHolder holder, float percentage) {
        Log.d(TAG, "applyProgressPercentage() with percentage = "+percentage);
        LinearLayout.LayoutParams paramsProgress = (LinearLayout.LayoutParams) holder.viewProgress.getLayoutParams();
        LinearLayout.LayoutParams paramsAntiProgress = (LinearLayout.LayoutParams) holder.viewAntiProgress.getLayoutParams();
        paramsProgress.weight = percentage;
        holder.viewProgress.setLayoutParams(paramsProgress);
        paramsAntiProgress.weight = 1.0f - percentage;
        holder.viewAntiProgress.setLayoutParams(paramsAntiProgress);
    }

    @Override
    public int getItemCount() {
        return jcAudioList == null ? 0 : jcAudioList.size();
    }

    /**
     * Keeps an entry only for the item now playing. Every other stored position is notified and
     * removed, so its bar rebinds at 0, and then the current row is redrawn. indexOf relies on
     * JcAudio.equals and returns -1 when the item is not in the list.
     */
    public void updateProgress(JcAudio jcAudio, float progress) {
        int index = jcAudioList.indexOf(jcAudio);
        Log.d(TAG, "Progress = "+progress);
        progressMap.put(index, progress);
        if(progressMap.size()>1) {
            for (int i=0; i<progressMap.size(); i++) {
                if (progressMap.keyAt(i) != index) {
                    Log.d(TAG, "KeyAt("+i+") = "+progressMap.keyAt(i));
                    notifyItemChanged(progressMap.keyAt(i));
                    progressMap.delete(progressMap.keyAt(i));
                }
            }
        }

        notifyItemChanged(index);
    }

    static class AudioAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView audioTitle;
        private Button btnDelete;
        private View viewProgress;
        private View viewAntiProgress;

        public AudioAdapterViewHolder(View itemView) {
            super(itemView);
            audioTitle = itemView.findViewById(R.id.audio_title);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            viewProgress = itemView.findViewById(R.id.song_progress_view);
            viewAntiProgress = itemView.findViewById(R.id.song_anti_progress_view);

            // Both click handlers report getAdapterPosition() at the moment of the tap, not the
            // position at bind time, so they stay correct after items move.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSongItemDeleteClicked(getAdapterPosition());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
