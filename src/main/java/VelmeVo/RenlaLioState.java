package VelmeVo;

/**
 * The navigation button a managed view shows: a close button or a back button.
 */
public enum RenlaLioState
{
	Close,
	Previous
}
