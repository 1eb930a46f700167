/*
 * Plays background music through one MediaPlayer and holds a five-stream SoundPool for effects,
 * with music and effect on/off flags saved through AGInformationManager under musicKey and sfxKey.
 * initialUpdateLoad reads both flags, defaulting to on, and starts the main-menu track. setMusic
 * switches tracks by reloading the existing player, while playMusic starts playback only when
 * musicStatus, isStopped, no ad stop and ElveVik.musicEnabled all allow it. stopMusic frees the
 * player and stops every AGSound and GMSound, so the next playMusic creates a new player for
 * selectedMusic.
 */
package SoldaDex;

import RalnoLix.AG;

import VelmeVo.AGMusic;
import VelmeVo.AGSound;

import AGInformationManager.AGInformationManager;

import ElveVik.ElveVik;

import NorleTix.GMSound;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;

public class SoldaDex_2 {
	public static final String sfxKey = "SFXStatus";
	public static final String musicKey = "MusicStatus";

	public SoundPool soundPool;

	public boolean stoppedByAd = false;
	public boolean sfxStatus;
	public boolean musicStatus;

	/**
	 * Null until created, and again after stopMusic or release.
	 */
	MediaPlayer mediaPlayer = null;
	/**
	 * Kept even while music is off, so a later playMusic can create the player for it.
	 */
	AGMusic selectedMusic = AGMusic.get(AGMusic.Constants.Null);
	boolean isInitiated;
	/**
	 * playMusic only starts the player while this is true, so an already started track is not
	 * started again.
	 */
	boolean isStopped = true;
	
	/**
	 * Last requested volume, stored even when no player exists.
	 */
	float musicVolume = 0;

	@TargetApi(21)
	public SoldaDex_2() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Five simultaneous effect streams either way; the builder path needs API 21.
			soundPool = createNewSoundPool(5);
		} else {
			soundPool = createOldSoundPool(5);
		}
	}

	/**
	 * Acts only after initialUpdateLoad; the SoundPool is released but not recreated here.
	 */
	public void release() {
		if (isInitiated) {
			AG.log("SoldaDex", "MediaPlayer Released");
			soundPool.release();
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
			mediaPlayer = null;
			isInitiated = false;
		}
	}

	public void initialUpdateLoad() {
		musicStatus = AGInformationManager.getBoolean(musicKey, true);
		sfxStatus = (AGInformationManager.getBoolean(sfxKey, true));
		isInitiated = false;
		isInitiated = true;
		mediaPlayer = null;
		initMusic(AGMusic.get(AGMusic.Constants.MainMenu));
	}

	public void initMusic(AGMusic music) {
		selectedMusic = music;

		// With a player already present, only selectedMusic changes.
		if (ElveVik.musicEnabled && mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(AG.context, music.identifier);
			mediaPlayer.setLooping(music.loop);
			// New players start at 0.675; switching tracks in setMusic uses 0.5.
			setMusicVolume(0.675f);
			playMusic();
		}
	}

	public void reload() {
		if (musicStatus)
			playMusic();
	}

	public void setMusic(AGMusic music) {
		boolean played = false;
		// Asking for the current track skips the switch and only calls playMusic.
		if (selectedMusic != music) {
			if (ElveVik.musicEnabled) {
				selectedMusic = music;

				if (mediaPlayer == null) {
					initMusic(music);
				} else {
					AssetFileDescriptor afd = AG.context.getResources().openRawResourceFd(music.identifier);

					try {
						// reset returns the player to its idle state, which setDataSource
						// requires.
						mediaPlayer.reset();
						mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
						mediaPlayer.setLooping(music.loop);
						mediaPlayer.prepare();

						if (musicStatus) {
							mediaPlayer.start();
							isStopped = false;
							setMusicVolume(0.5f);
						}

						// Set even when musicStatus is off, so the final playMusic call is
						// skipped.
						played = true;
					} catch (IllegalArgumentException e) {
						AG.log("SoldaDex", "Unable to play audio queue do to exception: " + e.getMessage());
					} catch (IllegalStateException e) {
						AG.log("SoldaDex", "Unable to play audio queue do to exception: " + e.getMessage());
					} catch (IOException e) {
						AG.log("SoldaDex", "Unable to play audio queue do to exception: " + e.getMessage());
					} finally {
						try {
							afd.close();
						} catch (IOException e) {
							AG.log("SoldaDex", "Unable to close audio file descriptor: " + e.getMessage());
						}
					}
				}
			}
		}

		// Also reached when music is disabled, the same track was requested, or loading threw.
		if (!played)
			playMusic();
	}

	public void playMusic() {
		// After an ad sets stoppedByAd, nothing plays until it is cleared, even with music on.
		if (musicStatus && isStopped && !stoppedByAd) {
			if (ElveVik.musicEnabled) {
				if (mediaPlayer == null)
					initMusic(selectedMusic);
				else {
					try {
						mediaPlayer.start();
						isStopped = false;
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void stopMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		// GMSound indexes continue after the AGSound ones, so with an AGSound.limit of 10 the
		// GMSound range starts at 10.
		for (int i = 0; i < AGSound.limit; i++)
			AGSound.getByNum(i).stop();
		
		for (int i = 0; i < GMSound.limit; i++)
			GMSound.getByNum(i + AGSound.limit).stop();
		
		isStopped = true;
	}

	public void setMusicVolume(float volume) {
		if (ElveVik.musicEnabled) {
			if (mediaPlayer != null)
				mediaPlayer.setVolume(volume, volume);
		}
		musicVolume = volume;
	}
	
	public float getMusicVolume() {
		return musicVolume;
	}

	public void soundSfxStatus() {
		// Saved at once so the choice persists; initialUpdateLoad reads it back with a default of
		// true.
		sfxStatus = !sfxStatus;
		AGInformationManager.saveBoolean(sfxKey, sfxStatus);
	}

	public void soundMusicStatus() {
		musicStatus = !musicStatus;

		if (musicStatus)
			playMusic();
		else
			stopMusic();

		AGInformationManager.saveBoolean(musicKey, musicStatus);
	}

	@TargetApi(21)
	protected SoundPool createNewSoundPool(int maxStreams) {
		AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		return new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attr).build();
	}

	@SuppressWarnings("deprecation")
	protected SoundPool createOldSoundPool(int maxStreams) {
		// The last argument is the source quality, where 0 is the default.
		return new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}
}
