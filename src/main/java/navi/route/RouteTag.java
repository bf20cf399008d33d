package navi.route;

/**
 * A tag of a navigation route (toll, highway, ...), an element of NaviRoute's tag list.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class RouteTag {
}
