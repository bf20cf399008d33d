/*
 * Enum mapping none, pickup and transport to the integer codes 0, 1 and 2.
 */
package navi.config;

public enum TransportType {

	NONE(0),
	PICKUP(1),
	
	TRANSPORT(2);
	
	public int value;
	
	private TransportType(int value) 
	{
		this.value = value;
	}
	
	public final int getValue(){
		
		return this.value;

	}
}
