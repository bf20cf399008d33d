package navi.route;

/**
 * A protocol entry of a navigation route, an element of NaviRoute's protocol list.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class RouteProtocol {
}
