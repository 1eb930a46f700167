package GameManager;

/**
 * The level manager GM owns and frees with itself. The challenge levels live in NorleTix.Levels,
 * so it holds nothing yet.
 */
public class GMLevelManager
{
	public GMLevelManager()
	{
	}
	
	public void release()
	{
	}
}
