/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the dynamic area.
 */
package standin.routes;

import standin.StandInServer;

public class DynamicRoutes {

    public static void register(StandInServer server) {
    }
}
