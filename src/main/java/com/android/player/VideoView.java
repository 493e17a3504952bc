package com.android.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A small looping video surface: a MediaPlayer drawing into this TextureView once prepared.
 */
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public MediaPlayer player;
    public String dataSource;
    public boolean loop;
    public boolean soundMute;
    public int zoomModel;
    private Surface surface;
    private boolean prepared;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setZoomModel(int zoomModel) {
        this.zoomModel = zoomModel;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSoundMute(boolean soundMute) {
        this.soundMute = soundMute;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void start() {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(getContext(), Uri.parse(dataSource));
            player.setLooping(loop);
            float volume = soundMute ? 0f : 1f;
            player.setVolume(volume, volume);
            if (surface != null) player.setSurface(surface);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public void startPlay() {
        start();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    /**
     * Plays on from where pause left off; before the player is prepared, prepare starts it anyway.
     */
    public void resume() {
        if (player != null && prepared) player.start();
    }

    public void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
