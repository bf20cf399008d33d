/*
 * Holds lane arrays and a lane count copied from a LaneInfo, plus a flags value that is tested in
 * hex form.
 */
package navi.route;

import com.autonavi.ae.guide.LaneInfo;

public class LaneData {

	public int[] backLanes;

	public int[] frontLanes;

	/** 车道总数 */
	public int laneCount;

	public int flags = 0;
	
	public char[] toHexChars() {
		
		try{
			return String.format("%1$02X", flags).toCharArray();
			
		}catch(Throwable e){
			
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Formats flags as at least two uppercase hex digits and returns false when the last digit is
	 * F. For example, 0x1F gives "1F" and false, while 0x12 gives "12" and true.
	 */
	public boolean isValid(){
		
		boolean result = false;
		
		try{
			
			result = !String.valueOf(this.toHexChars()).endsWith("F");
			
		}catch(Throwable e){
			
			e.printStackTrace();
		}
		
		return result;
	}
	
	public LaneData() {
	}
	
	public LaneData(LaneInfo laneInfo){
		
		backLanes = laneInfo.backLane;
		
		frontLanes = laneInfo.frontLane;
		
		laneCount = laneInfo.laneCount;
	}
	
	public void setFlags(int flags) {
		this.flags = flags;
	}
}
