/*
 * Mutable holder for one maneuver: a type code, a timestamp, and four integer-ID lists for lanes,
 * lights, turns and crosses.
 */
package navi.route;

import java.util.List;

public class ManeuverInfo {

	public int type = 0;
	
	/**
	 * Stays 0 until setTimestamp is called.
	 */
	public long timestamp = 0L;
	
	/**
	 * All four lists start null, and the setters store the caller's list reference, so readers
	 * must check for null and will see later changes made to the source list.
	 */
	public List<Integer> lanes = null;
	
	public List<Integer> lightIds = null;
    
	public List<Integer> turnIds = null;
	
	public List<Integer> crossIds = null;
	
	public int getType(){
		
		return this.type;
	}
	
	public void setCrossIds(List<Integer> crossIds){
		
		this.crossIds = crossIds;
	}
	
	public List<Integer> getCrossIds(){
		
		return this.crossIds;
	}
	
	public void setTurnIds(List<Integer> turnIds){
		
		this.turnIds = turnIds;
	}
	
	public List<Integer> getTurnIds(){
		
		return this.turnIds;
	}
	
	public void setLightIds(List<Integer> lightIds){
		
		this.lightIds = lightIds;
	}
	
	public long getTimestamp(){
		
		return this.timestamp;
	}
	
	public void setLanes(List<Integer> lanes){
		
		this.lanes = lanes;
	}
	
	public List<Integer> getLightIds(){
		
		return this.lightIds;
	}
	
	public List<Integer> getLanes(){
		
		return this.lanes;
	}
	
	public void setType(int type){
		
		this.type = type;
	}
	
	public void setTimestamp(long timestamp){
		
		this.timestamp = timestamp;
	}
	
}
