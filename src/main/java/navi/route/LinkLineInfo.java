/*
 * Converts a core link-line status into a status code and a list of NaviLatLng points built from
 * its GeoPoints.
 */
package navi.route;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.guide.LinkLineStatus;
import com.autonavi.ae.route.GeoPoint;

import java.util.ArrayList;

public class LinkLineInfo {
	
	public int status;
	public ArrayList<NaviLatLng> points;

	/**
	 * Points are added in source order. If conversion throws, the error is printed, status stays 0
	 * because it is set last, and points keeps whatever was added before the failure.
	 */
	public LinkLineInfo(LinkLineStatus linkLineStatus) {
		
		try {
			
			this.points = new ArrayList<NaviLatLng>();
			for (GeoPoint point : linkLineStatus.points) {
				this.points.add(new NaviLatLng(point.getLatitude(), point
						.getLongitude()));
			}
			this.status = linkLineStatus.status;
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	public int getStatus() {
		return status;
	}
	
	public ArrayList<NaviLatLng> getPoints() {
		return points;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
}
