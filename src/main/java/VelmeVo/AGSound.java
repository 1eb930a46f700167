package VelmeVo;

import RalnoLix.AG;

import android.media.SoundPool;

import java.util.HashMap;
import java.util.Locale;

/**
 * A sound effect. key names its file, res/raw/sfx_ plus the key in lower case (PopupClick is
 * sfx_popup_click.wav), loaded into SM().soundPool the first time it plays. At most voices
 * copies of it play at once. GMSound adds the game's sounds after limit.
 */
public class AGSound extends AGEnumBaseWithKey
{
	public enum Constants
	{
		Null,
		PopupClick,
		PopupCancel,
		LIMIT;

		public int value = this.ordinal();
	}

	public static final int limit = Constants.LIMIT.value;

	/**
	 * Entries follow the Constants order, because get and getByNum index by value.
	 */
	public static AGSound[] engineSounds = new AGSound[]{
		new AGSound(Constants.Null.value, null, 1),
		new AGSound(Constants.PopupClick.value, "popup_click", 3),
		new AGSound(Constants.PopupCancel.value, "popup_cancel", 3),
	};

	/**
	 * Sounds whose sample is still loading, by sample id; each plays once its load completes.
	 */
	static final HashMap<Integer, AGSound> waitingForLoad = new HashMap<Integer, AGSound>();
	static final SoundPool.OnLoadCompleteListener playWhenLoaded = new SoundPool.OnLoadCompleteListener()
	{
		@Override
		public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
		{
			AGSound sound = waitingForLoad.remove(sampleId);
			if (sound != null && status == 0 && sound.loadedPool == soundPool)
			{
				sound.startStream();
			}
		}
	};

	public int voices;
	SoundPool loadedPool;
	int soundID;
	int[] streams;
	int nextStream;

	public AGSound(int _value, String _key, int _voices)
	{
		super(_value, _key);
		voices = _voices;
		streams = new int[_voices];
	}

	public static AGSound get(Constants c)
	{
		return engineSounds[c.value];
	}

	public static AGSound getByNum(int num)
	{
		return engineSounds[num];
	}

	/**
	 * Plays while sound effects are on. The Null sound plays nothing.
	 */
	public void playSound()
	{
		if (AG.EM().SM().sfxStatus)
		{
			play();
		}
	}

	/**
	 * For a sound that is part of the music, such as a jingle: it plays while the music is on and
	 * stops with it.
	 */
	public void playSoundMusic()
	{
		if (AG.EM().SM().musicStatus)
		{
			play();
		}
	}

	/**
	 * Stops every copy of this sound that is playing.
	 */
	public void stop()
	{
		if (loadedPool != null)
		{
			for (int i = 0; i < streams.length; i++)
			{
				if (streams[i] != 0)
				{
					loadedPool.stop(streams[i]);
					streams[i] = 0;
				}
			}
		}
	}

	/**
	 * The sample is loaded again when SM() has a new pool. When all voices are busy the oldest
	 * copy is stopped to make room.
	 */
	void play()
	{
		if (key.get() == null)
		{
			return;
		}
		SoundPool pool = AG.EM().SM().soundPool;
		if (pool != loadedPool)
		{
			loadedPool = pool;
			streams = new int[voices];
			pool.setOnLoadCompleteListener(playWhenLoaded);
			int resource = AG.context.getResources().getIdentifier("sfx_" + key.get().toLowerCase(Locale.ROOT), "raw", AG.context.getPackageName());
			soundID = pool.load(AG.context, resource, 1);
			waitingForLoad.put(soundID, this);
		}
		else if (!waitingForLoad.containsKey(soundID))
		{
			startStream();
		}
	}

	void startStream()
	{
		if (streams[nextStream] != 0)
		{
			loadedPool.stop(streams[nextStream]);
		}
		streams[nextStream] = loadedPool.play(soundID, 1.0f, 1.0f, 1, 0, 1.0f);
		nextStream = (nextStream + 1) % voices;
	}
}
