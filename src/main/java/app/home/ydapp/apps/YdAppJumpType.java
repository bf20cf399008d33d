/*
 * Maps an app entry's integer jump code to a navigation kind, and returns Unknown for codes that
 * match no constant.
 */
package app.home.ydapp.apps;

public enum YdAppJumpType {
    /**
     * For example, createByType(10) returns MoreApps, and createByType(5) matches nothing, so it
     * returns Unknown.
     */
    H5Token(1), H5(2), WxApplet(3), Native(4), MoreApps(10), Unknown(-1);

    public int type;

    /**
     * 构造方法，初始化跳转类型
     *
     * @param type 跳转类型
     */
    YdAppJumpType(int type) {
        this.type = type;
    }

    /**
     * 根据类型创建对应的YdAppJumpType枚举实例
     *
     * @param type 外部传入的类型
     * @return 如果找到匹配类型，则返回对应的枚举实例，否则返回Unknown
     */
    public static YdAppJumpType createByType(int type) {
        // 遍历所有枚举实例
        for (YdAppJumpType ydAppJumpType : YdAppJumpType.values()) {
            // 如果找到匹配类型，则返回
            if (ydAppJumpType.type == type) {
                return ydAppJumpType;
            }
        }
        // 如果未找到匹配类型，则返回Unknown
        return Unknown;
    }

    public int getType() {
        return type;
    }
}
