/*
 * Enum giving the single and multiple route modes the codes 1000 and 1001.
 */
package navi.config;

public enum RouteCountMode {

	SINGLE(1000),
	MULTIPLE(1001);
	
	public int value;
	
	private RouteCountMode(int value){
		
		this.value = value;
	}
	
	public final int getValue(){
		
		return this.value;
	}
}
