package navi.route;

/**
 * A kind of guidance given on a navigation route, an element of NaviRoute's guide type list.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class GuideType {
}
