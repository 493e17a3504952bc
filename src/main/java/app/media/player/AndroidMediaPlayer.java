/*
 * Adapts android.media.MediaPlayer to the PlaybackEngine interface by extending BasePlayer2. The
 * constructor creates the MediaPlayer at once. Each listener setter stores the listener in an
 * inherited field and, while a player exists, registers an anonymous MediaPlayer callback that
 * reads that field when the event fires and passes this wrapper as the source. Every control and
 * query call goes to the player only when it is non-null, so after release() control calls do
 * nothing and queries return 0 or false.
 */
package app.media.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.io.IOException;

import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlaybackEngine;

public class AndroidMediaPlayer extends BasePlayer2 {

	/**
	 * Set by the constructor and set to null only by release(); every method checks it for null
	 * before use.
	 */
	public MediaPlayer player;

	@Override
	public void setOnVideoSizeChangedListener(PlaybackEngine.OnVideoSizeChangedListener listener) {
		this.videoSizeListener = listener;
		// After release() the listener is only stored, because there is no player to register a
		// callback on.
		if (this.player != null) {
			this.player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

				@Override
				public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
					if (AndroidMediaPlayer.this.videoSizeListener != null) {
						// MediaPlayer supplies only width and height, so the two trailing values
						// are always 0 here.
						AndroidMediaPlayer.this.videoSizeListener.onVideoSizeChanged(AndroidMediaPlayer.this, width, height, 0, 0);
					}
				}
			});
		}
	}

	@Override
	public void setAudioSessionId(int sessionId) {
	}

	@Override
	public void setOnPreparedListener(PlaybackEngine.OnPreparedListener listener) {
		this.preparedListener = listener;
		if (this.player != null) {
			this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					if (AndroidMediaPlayer.this.preparedListener != null) {
						AndroidMediaPlayer.this.preparedListener.onPrepared(AndroidMediaPlayer.this);
					}
				}
			});
		}
	}

	@Override
	public void setOnInfoListener(PlaybackEngine.OnInfoListener listener) {
		this.infoListener = listener;
		if (this.player != null) {
			this.player.setOnInfoListener(new MediaPlayer.OnInfoListener() {

				@Override
				public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
					if (AndroidMediaPlayer.this.infoListener != null) {
						// The boolean goes back to MediaPlayer as the handled flag; with no
						// listener set, the callback reports false.
						return AndroidMediaPlayer.this.infoListener.onInfo(AndroidMediaPlayer.this, what, extra);
					}
					return false;
				}
			});
		}
	}

	@Override
	public void setOnBufferingUpdateListener(PlaybackEngine.BufferingListener listener) {
		this.bufferingListener = listener;
		if (this.player != null) {
			this.player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

				@Override
				public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
					if (AndroidMediaPlayer.this.bufferingListener != null) {
						AndroidMediaPlayer.this.bufferingListener.onBufferingUpdate(AndroidMediaPlayer.this, percent);
					}
				}
			});
		}
	}

	@Override
	public void setOnCompletionListener(PlaybackEngine.CompletionListener listener) {
		this.completionListener = listener;
		if (this.player != null) {
			this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					if (AndroidMediaPlayer.this.completionListener != null) {
						AndroidMediaPlayer.this.completionListener.onCompletion(AndroidMediaPlayer.this);
					}
				}
			});
		}
	}

	@Override
	public long getCurrentPosition() {
		// MediaPlayer reports milliseconds as an int, which is widened to long; a released player
		// reports 0.
		if (this.player != null) {
			return player.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public long getDuration() {
		if (this.player != null) {
			return player.getDuration();
		}
		return 0;
	}

	@Override
	public void setOnSeekCompleteListener(PlaybackEngine.OnSeekCompleteListener listener) {
		this.seekCompleteListener = listener;
		if (this.player != null) {
			this.player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

				@Override
				public void onSeekComplete(MediaPlayer mediaPlayer) {
					if (AndroidMediaPlayer.this.seekCompleteListener != null) {
						AndroidMediaPlayer.this.seekCompleteListener.onSeekComplete(AndroidMediaPlayer.this);
					}
				}
			});
		}
	}

	@Override
	public boolean isPlaying() {
		if (this.player != null) {
			return this.player.isPlaying();
		}
		return false;
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.O)
	@SuppressLint({ "WrongConstant" })
	public void seekTo(long position, boolean fastMode) throws IllegalStateException {
		if (this.player != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// WrongConstant is suppressed because raw ints are passed in place of the named
				// seek modes. 1 is SEEK_NEXT_SYNC, which lands on a sync frame, and 3 is
				// SEEK_CLOSEST, which lands on the closest frame.
				this.player.seekTo(position, fastMode ? 1 : 3);
			}
			else {
				// The cast keeps the low 32 bits, so only positions up to Integer.MAX_VALUE ms,
				// about 24.8 days, reach the player unchanged.
				this.player.seekTo((int) position);
			}
		}
	}

	@Override
	public void setOnErrorListener(PlaybackEngine.OnErrorListener listener) {
		this.errorListener = listener;
		if (this.player != null) {
			this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
					if (AndroidMediaPlayer.this.errorListener != null) {
						// If this returns false, as it also does with no listener, MediaPlayer
						// goes on to call its completion callback, which reaches
						// completionListener.
						return AndroidMediaPlayer.this.errorListener.onError(AndroidMediaPlayer.this, what, extra);
					}
					return false;
				}
			});
		}
	}

	@Override
	public void pause() {
		if (this.player != null) {
			this.player.pause();
		}
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		if (this.player != null) {
			// Preparation finishes later on MediaPlayer's own callback, which reaches
			// preparedListener only if setOnPreparedListener ran while the player existed, so set
			// that listener before calling this.
			this.player.prepareAsync();
		}
	}

	@Override
	public void release() {
		// Any failure from release is swallowed so that listeners are always cleared afterwards.
		// The player reference is cleared.
		if (this.player != null) {
			try {
				this.player.release();
			}
			catch (Throwable e) {
				e.printStackTrace();
			}
			this.player = null;
		}
		// Runs even when the player was already null, so calling release() twice also clears the
		// listeners twice.
		super.releaseListeners();
	}

	@Override
	public void reset() {
		// Unlike release(), the player is kept, so the same instance can take setDataSource and
		// prepareAsync again; a failure is printed and ignored.
		if (this.player != null) {
			try {
				this.player.reset();
			}
			catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException,
			IllegalStateException {
		if (this.player != null) {
			// MediaPlayer accepts a data source only in its idle state, so after playback call
			// reset() first or this throws IllegalStateException.
			this.player.setDataSource(path);
		}
	}

	@Override
	public void setLooping(boolean isLooping) {
		if (this.player != null) {
			this.player.setLooping(isLooping);
		}
	}

	@Override
	public void setSurface(Surface surface) {
		if (this.player != null) {
			this.player.setSurface(surface);
		}
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		if (this.player != null) {
			this.player.setVolume(leftVolume, rightVolume);
		}
	}

	@Override
	public void start() {
		if (this.player != null) {
			this.player.start();
		}
	}

	@Override
	public void stop() {
		if (this.player != null) {
			this.player.stop();
		}
	}

	@Override
	public void setVideoScalingMode(int mode, int view) {

	}

	@Override
	public void setPlaybackSpeed(float speed) {

	}

	/**
	 * Creating the player here lets the listener setters register their callbacks right after
	 * construction.
	 */
	public AndroidMediaPlayer(Context context) {
		super(context);
		this.player = new MediaPlayer();

	}

}
