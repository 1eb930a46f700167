package AGVideoPlayer;

/**
 * The engine's hooks for full-screen video. This game plays no video of its own (video ads run
 * through QuavaNo_2), so there is nothing to pause, resume or update.
 */
public class AGVideoPlayer
{
	public static void onResume()
	{
	}

	public static void onPause()
	{
	}

	public static void update()
	{
	}
}
