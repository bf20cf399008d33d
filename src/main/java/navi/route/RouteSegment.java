/*
 * Mutable segment record with a name, a label, an index, a count and an int values array.
 */
package navi.route;

public class RouteSegment {
 
	public String name;
	/**
	 * The label starts non-null, while name and values start null and count and index start at 0
	 * unless the index constructor is used.
	 */
	public String label = "";
	public int index = 0;
	public int count = 0;
	public int values[];
	
	public  RouteSegment(){
		
	}
	
	public RouteSegment(int index){
		
		this.index = index;
	}

	public void setName(String name){
		this.name = name;
	}
	
	public void setLabel(String label){
		this.label = label;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getLabel(){
		return this.label;
	}
	
	public int[] getValues() {
		return values;
	}


	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	
	public void setCount(int count) {
		this.count = count;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setValues(int[] values) {
		this.values = values;
	}
}
