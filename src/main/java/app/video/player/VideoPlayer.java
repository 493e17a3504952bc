/*
 * Adapts Android's MediaPlayer to the BasePlayer2 player interface. The constructor creates the
 * MediaPlayer only for a non-null context; without one, every playback call does nothing and the
 * queries return 0 or false. Each listener setter stores the listener in an inherited field and
 * installs an adapter on MediaPlayer. When the event fires, the adapter reads that field and
 * forwards the event with this wrapper as the source. Calls follow MediaPlayer's own state order:
 * setDataSource, then prepareAsync, then start once the prepared listener fires; reset returns to
 * the idle state and release ends use.
 */
package app.video.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlaybackEngine.BufferingListener;
import app.media.player.engine.PlaybackEngine.CompletionListener;
import app.media.player.engine.PlaybackEngine.OnErrorListener;
import app.media.player.engine.PlaybackEngine.OnInfoListener;
import app.media.player.engine.PlaybackEngine.OnVideoSizeChangedListener;
import app.media.player.engine.PlaybackEngine.PreparedListener;
import app.media.player.engine.PlaybackEngine.SeekCompleteListener;

import java.io.IOException;

/**
 * 视频播放
 *
 */
public class VideoPlayer extends BasePlayer2 {
    /**
     * Public and possibly null; it stays null when the constructor gets a null context.
     */
    public MediaPlayer mediaPlayer;

    public VideoPlayer(Context ctx) {
        super(ctx);
        if (ctx != null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        // The field is set even when there is no MediaPlayer. The adapter passes the reported
        // width and height on and fixes the last two arguments at 0.
        videoSizeListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    if (videoSizeListener != null) {
                        videoSizeListener.onVideoSizeChanged(VideoPlayer.this, width, height, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void setOnPreparedListener(final PreparedListener listener) {
        preparedListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // This callback is the signal that start may be called after prepareAsync.
                    if (preparedListener != null) {
                        preparedListener.onPrepared(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        infoListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // With no listener, the info event is reported as not handled.
                    return infoListener != null
                            ? infoListener.onInfo(VideoPlayer.this, what, extra)
                            : false;
                }
            });
        }
    }

    @Override
    public void setOnBufferingUpdateListener(final BufferingListener listener) {
        bufferingListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // percent is MediaPlayer's buffered share of the stream, 0 to 100, passed on
                    // unchanged.
                    if (bufferingListener != null) {
                        bufferingListener.onBufferingUpdate(VideoPlayer.this, percent);
                    }
                }
            });
        }
    }

    @Override
    public void setOnCompletionListener(final CompletionListener listener) {
        this.completionListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (completionListener != null) {
                        completionListener.onCompletion(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        // MediaPlayer reports milliseconds as an int, which is widened to long; 0 is returned when
        // there is no player.
        return mediaPlayer != null
                ? mediaPlayer.getCurrentPosition()
                : 0;
    }

    @Override
    public long getDuration() {
        // MediaPlayer returns -1 when no duration is available, for example for a live stream, and
        // that value passes through.
        return mediaPlayer != null
                ? mediaPlayer.getDuration()
                : 0;
    }

    @Override
    public void setOnSeekCompleteListener(final SeekCompleteListener listener) {
        seekCompleteListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null
                ? mediaPlayer.isPlaying()
                : false;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void seekTo(long time, boolean close) throws IllegalStateException {
        if (mediaPlayer != null) {
            // The seek-mode overload exists only from API 26. On older versions the plain seek is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // As in AndroidMediaPlayer, 1 is SEEK_NEXT_SYNC, which lands on a sync frame, and 3
                // is SEEK_CLOSEST, which lands on the closest frame.
                mediaPlayer.seekTo(time, close ? 1 : 3);
            } else {
                // The cast keeps only the low 32 bits, so a time above Integer.MAX_VALUE
                // milliseconds, about 24.8 days, wraps to a different position.
                mediaPlayer.seekTo((int) time);
            }
        }
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        errorListener = listener;

        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false marks the error as unhandled, and MediaPlayer then calls its
                    // completion listener. With no error listener set, an error can therefore
                    // surface as completion.
                    return errorListener != null
                            ? errorListener.onError(VideoPlayer.this, what, extra)
                            : false;
                }
            });
        }

    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (mediaPlayer != null) {
            // The result arrives through the prepared adapter, so setOnPreparedListener should be
            // called before this.
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            try {
                // Any Throwable from the native release is printed and swallowed so that the base
                // resources are still released next.
                mediaPlayer.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not a MediaPlayer exists and whether or not its release threw.
        super.releaseResources();
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            try {
                // Failures are printed and swallowed, so the caller gets no signal that the reset
                // failed. After a successful reset, the data source must be set again.
                mediaPlayer.reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(String data_media_url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer != null) {
            // Must come before prepareAsync; MediaPlayer throws IllegalStateException if it is not
            // in the idle state.
            mediaPlayer.setDataSource(data_media_url);
        }
    }

    @Override
    public void setLooping(boolean isLot) {
        if (mediaPlayer != null) {
            // While looping is on, MediaPlayer restarts at the end instead of reporting
            // completion.
            mediaPlayer.setLooping(isLot);
        }
    }

    @Override
    public void setRate(float rate) {
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            // A null surface detaches video output while audio can continue to play.
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVideoSize(int width, int height) {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            // After stop, MediaPlayer needs prepareAsync again before start.
            mediaPlayer.stop();
        }
    }
}
