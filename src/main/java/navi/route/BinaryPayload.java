/*
 * Wraps a byte array and stores the reference it is given without copying it.
 */
package navi.route;

public class BinaryPayload {

	public byte[] data;
	
	public BinaryPayload(byte[] data) {
		
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
