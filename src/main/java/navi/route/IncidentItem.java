package navi.route;

/**
 * An incident item of a navigation route, an element of the list NaviRoute.setIncidents passes on.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class IncidentItem {
}
