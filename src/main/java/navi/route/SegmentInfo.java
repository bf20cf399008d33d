package navi.route;

/**
 * A segment of a navigation route, an element of NaviRoute's segment list.
 * NaviRoute only stores and forwards these lists; nothing in the app reads their content.
 */
public class SegmentInfo {
}
