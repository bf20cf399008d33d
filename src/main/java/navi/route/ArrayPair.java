/*
 * Holds a names array and a labels array, keeping the array references that the setters receive.
 */
package navi.route;

public class ArrayPair {
	
	public String[] names;
	
	public String[] labels;

	public String[] getLabels() {
		return labels;
	}

	public String[] getNames() {
		
		return names;
	}

	public void setLabels(String[] labels) {
		
		this.labels = labels;
	}

	public void setNames(String[] names) {
		
		this.names = names;
	}
	
	
}
