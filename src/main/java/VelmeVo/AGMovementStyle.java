package VelmeVo;

/**
 * How a value approaches its objective in GarraRel_2.aproximaValores.
 */
public enum AGMovementStyle
{
	Constant,
	FastToSlow,
	SlowToFast
}
