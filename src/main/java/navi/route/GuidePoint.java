package navi.route;

/**
 * A guidance point of a navigation route, an element of NaviRoute's guide point list.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class GuidePoint {
}
