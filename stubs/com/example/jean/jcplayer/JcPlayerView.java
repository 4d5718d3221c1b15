// Stand-in for the JcPlayer library's JcPlayerView: a player bar built in code, showing the
// playlist's title and a Play/Pause button. It plays app assets through android.media.MediaPlayer.
package com.example.jean.jcplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {

    /** Told when an audio's asset cannot be opened. */
    public interface OnInvalidPathListener {
        void onPathError(JcAudio jcAudio);
    }

    /** Told of the player's status changes. */
    public interface JcPlayerViewStatusListener {
        void onPausedStatus(JcStatus jcStatus);

        void onContinueAudioStatus(JcStatus jcStatus);

        void onPlayingStatus(JcStatus jcStatus);

        void onTimeChangedStatus(JcStatus jcStatus);

        void onCompletedAudioStatus(JcStatus jcStatus);

        void onPreparedAudioStatus(JcStatus jcStatus);
    }

    private final TextView titleView;
    private final Button playButton;
    private final List<JcAudio> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                } else if (mediaPlayer != null) {
                    mediaPlayer.start();
                    playButton.setText("Pause");
                } else if (!playlist.isEmpty()) {
                    playAudio(playlist.get(0));
                }
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the audios the Play button plays, and shows the first one's title. */
    public void initPlaylist(List<JcAudio> audios) {
        playlist.clear();
        playlist.addAll(audios);
        titleView.setText(audios.isEmpty() ? "" : audios.get(0).getTitle());
    }

    /** Stops what was playing and plays the audio's asset from its start. */
    public void playAudio(JcAudio audio) {
        kill();
        titleView.setText(audio.getTitle());
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(audio.getPath())) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
        } catch (IOException | IllegalArgumentException e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setText("Play");
            }
        });
        mediaPlayer = player;
        player.start();
        playButton.setText("Pause");
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setText("Play");
        }
    }

    /** Stops and releases the player; safe to call when nothing plays. */
    public void kill() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playButton.setText("Play");
    }
}
