package VelmeVo;

/**
 * Where a text sits in its box. Izquierda is left, Derecha right, Superior top; Centrado adds
 * vertical centring.
 */
public enum QualeLinAlign
{
	Center,
	Izquierda,
	IzquierdaCentrado,
	DerechaCentrado,
	SuperiorCentrado
}
