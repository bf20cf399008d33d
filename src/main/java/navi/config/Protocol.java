/*
 * Enum mapping HTTP and HTTPS to the integer codes 0 and 1.
 */
package navi.config;

public enum Protocol {

	HTTP(0), HTTPS(1);
	
	public int value;
	
	private Protocol(int value){
		
		this.value = value;
	}
	
	public final int getValue(){
		
		return this.value;
	}
}
